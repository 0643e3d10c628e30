/*
 * Read-only record of an int id and six text fields for one CkItem. With no setters or
 * constructor, fields keep their Java defaults, 0 for id and null for text, unless they are set by
 * reflection.
 */
package com.drareno.cangkuonline.entity;

public class CkItem {
    private int id;
    private String ckName;
    private String userName;
    private String phone;
    private String bz;
    private String inact;
    private String outact;

    public int getId() {
        return id;
    }

    public String getCkName() {
        return ckName;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getBz() {
        return bz;
    }

    public String getInact() {
        return inact;
    }

    public String getOutact() {
        return outact;
    }
}
