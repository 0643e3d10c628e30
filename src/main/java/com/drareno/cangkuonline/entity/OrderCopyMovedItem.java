/*
 * Read-only line holder of hpid with hpbm, hpmc, ggxh, txm, jldw and sccs text, two image URLs,
 * three hpres value/name pairs and msl, dj, zj with their tax variants. It also holds an optional
 * project, bz and spare fields. Nothing here assigns a field, so every value comes from
 * reflection-based mapping or stays at its default.
 */
package com.drareno.cangkuonline.entity;

public class OrderCopyMovedItem {
    private int hpid;
    private String hpbm;
    private String hpmc;
    private String ggxh;
    private String txm;
    private String jldw;
    private String sccs;
    /**
     * imageURL and compressImageURL are independent strings; nothing derives one from the other,
     * so either can be null while the other is set.
     */
    private String imageURL;
    private String compressImageURL;
    private String hpres1;
    private String hpres1Name;
    private String hpres2;
    private String hpres2Name;
    private String hpres3;
    private String hpres3Name;
    /**
     * These six amounts are primitive doubles and none is computed from another here; an absent
     * one reads as 0.0, which cannot be told apart from a supplied 0.0.
     */
    private double msl;
    private double dj;
    private double zj;
    private double taxrate;
    private double taxdj;
    private double taxzj;
    /**
     * projectid is an int, so a missing project reads as 0 while projectName stays null.
     */
    private int projectid;
    private String projectName;
    private String bz;
    private String res1;
    private String res2;
    private String res3;
    private String res4;
    private String res5;
    private String res6;
    /**
     * resf1 and resf2 are boxed Double and can be null, unlike the primitive amounts above;
     * unboxing a null one throws NullPointerException.
     */
    private Double resf1;
    private Double resf2;

    public int getHpid() {
        return hpid;
    }

    public String getHpbm() {
        return hpbm;
    }

    public String getHpmc() {
        return hpmc;
    }

    public String getGgxh() {
        return ggxh;
    }

    public String getTxm() {
        return txm;
    }

    public String getJldw() {
        return jldw;
    }

    public String getSccs() {
        return sccs;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getCompressImageURL() {
        return compressImageURL;
    }

    public String getHpres1() {
        return hpres1;
    }

    public String getHpres1Name() {
        return hpres1Name;
    }

    public String getHpres2() {
        return hpres2;
    }

    public String getHpres2Name() {
        return hpres2Name;
    }

    public String getHpres3() {
        return hpres3;
    }

    public String getHpres3Name() {
        return hpres3Name;
    }

    public double getMsl() {
        return msl;
    }

    public double getDj() {
        return dj;
    }

    public double getZj() {
        return zj;
    }

    public double getTaxrate() {
        return taxrate;
    }

    public double getTaxdj() {
        return taxdj;
    }

    public double getTaxzj() {
        return taxzj;
    }

    public int getProjectid() {
        return projectid;
    }

    public String getProjectName() {
        return projectName;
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

    public Double getResf1() {
        return resf1;
    }

    public Double getResf2() {
        return resf2;
    }
}
