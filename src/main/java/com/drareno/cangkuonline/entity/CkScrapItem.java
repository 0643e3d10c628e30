/*
 * Read-only holder of an id plus ckmc, fzr, tel and bz text; the fields have no setters, so only
 * reflection-based mapping can fill them.
 */
package com.drareno.cangkuonline.entity;

public class CkScrapItem {
    private int id;
    private String ckmc;
    private String fzr;
    private String tel;
    private String bz;

    public int getId() {
        return id;
    }

    public String getCkmc() {
        return ckmc;
    }

    public String getFzr() {
        return fzr;
    }

    public String getTel() {
        return tel;
    }

    public String getBz() {
        return bz;
    }
}
