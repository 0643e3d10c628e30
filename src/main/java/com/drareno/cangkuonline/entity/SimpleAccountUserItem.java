/*
 * Read-only account user row: an int id, userName, a separate userId string, an isStart flag and a
 * list of group names.
 */
package com.drareno.cangkuonline.entity;

import java.util.List;

public class SimpleAccountUserItem {
    private int id;
    private String userName;
    private String userId;
    private boolean isStart;
    /**
     * Reads as null, not as an empty list, when unset.
     */
    private List<String> groupNames;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isStart() {
        return isStart;
    }

    public List<String> getGroupNames() {
        return groupNames;
    }
}
