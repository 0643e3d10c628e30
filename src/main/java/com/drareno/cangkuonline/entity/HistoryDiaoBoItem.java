/*
 * Holds one record as a mutable bean, with a private field and a public getter and setter pair for
 * each value, and no logic or validation of its own. Many of its fields share names with
 * HistoryDJItem's (sckName, dckName, mvdh, jbr, hpnames and more), but hpzjz is an int here and
 * TransTypeID can hold any object.
 */
package com.drareno.cangkuonline.entity;

public class HistoryDiaoBoItem {
    private int id;
    private String sckName;
    private int sckid;
    private String dckName;
    private int dckid;
    private String mvdh;
    private String mvdt;
    private String jbr;
    private String hpnames;
    private String bz;
    /**
     * Declared int, so assigning a fractional value needs a cast that drops the fraction, e.g.
     * (int) 12.9 stores 12.
     */
    private int hpzjz;
    /**
     * The field starts with a capital A, while the accessors are getActStatus and setActStatus; an
     * unset value reads as 0.
     */
    private int ActStatus;
    private String shyj;
    private String shr;
    /**
     * Object-typed, so it may hold null, a number or a string; callers must check the type before
     * casting.
     */
    private Object TransTypeID;
    /**
     * A plain int with no link to any other field; nothing in the class sets it automatically.
     */
    private int row;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSckName() {
        return sckName;
    }

    public void setSckName(String sckName) {
        this.sckName = sckName;
    }

    public int getSckid() {
        return sckid;
    }

    public void setSckid(int sckid) {
        this.sckid = sckid;
    }

    public String getDckName() {
        return dckName;
    }

    public void setDckName(String dckName) {
        this.dckName = dckName;
    }

    public int getDckid() {
        return dckid;
    }

    public void setDckid(int dckid) {
        this.dckid = dckid;
    }

    public String getMvdh() {
        return mvdh;
    }

    public void setMvdh(String mvdh) {
        this.mvdh = mvdh;
    }

    public String getMvdt() {
        return mvdt;
    }

    public void setMvdt(String mvdt) {
        this.mvdt = mvdt;
    }

    public String getJbr() {
        return jbr;
    }

    public void setJbr(String jbr) {
        this.jbr = jbr;
    }

    public String getHpnames() {
        return hpnames;
    }

    public void setHpnames(String hpnames) {
        this.hpnames = hpnames;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public int getHpzjz() {
        return hpzjz;
    }

    public void setHpzjz(int hpzjz) {
        this.hpzjz = hpzjz;
    }

    public int getActStatus() {
        return ActStatus;
    }

    public void setActStatus(int actStatus) {
        ActStatus = actStatus;
    }

    public String getShyj() {
        return shyj;
    }

    public void setShyj(String shyj) {
        this.shyj = shyj;
    }

    public String getShr() {
        return shr;
    }

    public void setShr(String shr) {
        this.shr = shr;
    }

    public Object getTransTypeID() {
        return TransTypeID;
    }

    public void setTransTypeID(Object transTypeID) {
        TransTypeID = transTypeID;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }
}
