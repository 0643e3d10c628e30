/*
 * Read-only holder of a name, preix and describle text and a default flag; nothing in the class
 * assigns the fields, so unset ones read as null or false.
 */
package com.drareno.cangkuonline.entity;

public class ChurukuTypeItem {
    private String name;
    private String preix;
    private String describle;
    private boolean isDefault;

    public String getName() {
        return name;
    }

    public String getPreix() {
        return preix;
    }

    public String getDescrible() {
        return describle;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
