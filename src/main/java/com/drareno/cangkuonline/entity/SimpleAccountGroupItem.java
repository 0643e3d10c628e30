/*
 * Read-only account group row: an int id, then name, groupName and ckName. Unset strings read as
 * null.
 */
package com.drareno.cangkuonline.entity;

public class SimpleAccountGroupItem {
    private int id;
    private String name;
    private String groupName;
    private String ckName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getCkName() {
        return ckName;
    }
}
