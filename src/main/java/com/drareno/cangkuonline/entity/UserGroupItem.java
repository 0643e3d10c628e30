/*
 * Read-only pair of an int group id and gname, which read as 0 and null when unset.
 */
package com.drareno.cangkuonline.entity;

public class UserGroupItem {
    private int id;
    private String gname;

    public int getId() {
        return id;
    }

    public String getGname() {
        return gname;
    }
}
