/*
 * Read-only header of one stock movement order: int ids, names, dates and times kept as strings,
 * one money amount, a return flag and spare text slots. There are no setters or constructor, so
 * the fields can only be filled by reflection, and a bare new instance holds 0, 0.0, false and
 * null.
 */
package com.drareno.cangkuonline.entity;

public class OrderCopyMovemItem {
    /**
     * An int field that was never filled reads as 0, which looks the same as a real 0.
     */
    private int id;
    private int dirc;
    private String orderIndex;
    /**
     * Dates and times are plain strings, and nothing in this class parses or checks their format.
     */
    private String sqdt;
    private String reqdate;
    private String inact;
    private String outact;
    private int depid;
    private String depname;
    private int ckid;
    private String ckname;
    private int dwid;
    private String dwname;
    private String sqr;
    private String lxr;
    private String tel;
    /**
     * Boxed Integer, unlike the other ids, so an unset value reads as null rather than 0. Callers
     * that unbox it must check for null first.
     */
    private Integer projectid;
    private String projectName;
    /**
     * The money amount is a double and reads as 0.0 when unset.
     */
    private double yfje;
    /**
     * Primitive boolean, so an unset value reads as false. Its getter is isIsreturn because the is
     * prefix goes in front of the field name unchanged.
     */
    private boolean isreturn;
    private String returntime;
    private String expirewarntime;
    private String bz;
    /**
     * There are eight slots, res1 to res8, then two resd and two resf slots. Every one is a
     * String, so any conversion falls to the caller.
     */
    private String res1;
    private String res2;
    private String res3;
    private String res4;
    private String res5;
    private String res6;
    private String res7;
    private String res8;
    private String resd1;
    private String resd2;
    private String resf1;
    private String resf2;

    public int getId() {
        return id;
    }

    public int getDirc() {
        return dirc;
    }

    public String getOrderIndex() {
        return orderIndex;
    }

    public String getSqdt() {
        return sqdt;
    }

    public String getReqdate() {
        return reqdate;
    }

    public String getInact() {
        return inact;
    }

    public String getOutact() {
        return outact;
    }

    public int getDepid() {
        return depid;
    }

    public String getDepname() {
        return depname;
    }

    public int getCkid() {
        return ckid;
    }

    public String getCkname() {
        return ckname;
    }

    public int getDwid() {
        return dwid;
    }

    public String getDwname() {
        return dwname;
    }

    public String getSqr() {
        return sqr;
    }

    public String getLxr() {
        return lxr;
    }

    public String getTel() {
        return tel;
    }

    /**
     * Returns the boxed value as stored, which may be null.
     */
    public Integer getProjectid() {
        return projectid;
    }

    public String getProjectName() {
        return projectName;
    }

    public double getYfje() {
        return yfje;
    }

    public boolean isIsreturn() {
        return isreturn;
    }

    public String getReturntime() {
        return returntime;
    }

    public String getExpirewarntime() {
        return expirewarntime;
    }

    public String getBz() {
        return bz;
    }

    public String getRes1() {
        return res1;
    }

    public String getRes2() {
        return res2;
    }

    public String getRes3() {
        return res3;
    }

    public String getRes4() {
        return res4;
    }

    public String getRes5() {
        return res5;
    }

    public String getRes6() {
        return res6;
    }

    public String getRes7() {
        return res7;
    }

    public String getRes8() {
        return res8;
    }

    public String getResd1() {
        return resd1;
    }

    public String getResd2() {
        return resd2;
    }

    public String getResf1() {
        return resf1;
    }

    public String getResf2() {
        return resf2;
    }
}
