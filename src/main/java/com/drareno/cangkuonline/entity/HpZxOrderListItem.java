/*
 * Holds one HpZxOrderListItem row: ids, hpbm, hpmc and ggxh text, units, a compressImageURL, batch
 * and yxq settings, boxed msl, dj, taxdj and taxrate, kcsl and limit values, hpres attributes,
 * project and spare fields. Setters exist for hpd_id, hpid, hpbm, hpmc, ggxh, compressImageURL,
 * kcsl, canusekc, hpsx, hpxx, ckckj, rkckj and the three hpres pairs, so code can fill or adjust
 * those after construction. The remaining fields have only getters. Gson reads jldw from either of
 * two JSON keys.
 */
package com.drareno.cangkuonline.entity;

import com.google.gson.annotations.SerializedName;

public class HpZxOrderListItem {
    /**
     * hpd_id, id, orderdetailid and hpid are all ints, so any missing one reads as 0; nothing here
     * checks that they are positive.
     */
    private int hpd_id;
    private int id;
    private int orderdetailid;
    private int hpid;
    private String hpbm;
    private String hpmc;
    private String ggxh;
    /**
     * Gson fills jldw from the key "jldw" or the alternate "JLDW", and writes only "jldw" when
     * serializing.
     */
    @SerializedName(value = "jldw", alternate = {"JLDW"})
    private String jldw;
    /**
     * jldw2 and bigNum are stored separately, and nothing here links bigNum to either unit.
     */
    private String jldw2;
    private double bigNum;
    private String compressImageURL;
    /**
     * isStartBatch is read through a getter of the same name and reads false when absent; yxq is
     * an int, so an absent value is 0.
     */
    private boolean isStartBatch;
    private int yxq;
    /**
     * msl, dj, taxdj and taxrate are boxed Double and may be null. For example, double p =
     * item.getDj() throws NullPointerException when dj was never supplied, so check for null
     * before unboxing.
     */
    private Double msl;
    private Double dj;
    private Double taxdj;
    private Double taxrate;
    /**
     * kcsl is a primitive double with a setter, while canusekc, cklimitmsl and remaincklimit are
     * Strings. No value is derived from another, so setKcsl leaves canusekc as it was.
     */
    private double kcsl;
    private String canusekc;
    private String cklimitmsl;
    private String remaincklimit;
    private String hpsx;
    private String hpxx;
    private String ckckj;
    private String rkckj;
    private String hpres1;
    private String hpres1Name;
    private String hpres2;
    private String hpres2Name;
    private String hpres3;
    private String hpres3Name;
    /**
     * projectid is an int here, so a missing project reads as 0 rather than null as it does in
     * DjCopyMovemItem.
     */
    private int projectid;
    private String projectname;
    private String bz;
    private String res1;
    private String res2;
    private String res3;
    private String res4;
    private String res5;
    private String res6;
    /**
     * resf1 and resf2 are nullable Double, unlike the String fields res1 to res6.
     */
    private Double resf1;
    private Double resf2;

    public int getHpd_id() {
        return hpd_id;
    }

    public void setHpd_id(int hpd_id) {
        this.hpd_id = hpd_id;
    }

    public int getId() {
        return id;
    }

    public int getOrderdetailid() {
        return orderdetailid;
    }

    public int getHpid() {
        return hpid;
    }

    public void setHpid(int hpid) {
        this.hpid = hpid;
    }

    public String getHpbm() {
        return hpbm;
    }

    public void setHpbm(String hpbm) {
        this.hpbm = hpbm;
    }

    public String getHpmc() {
        return hpmc;
    }

    public void setHpmc(String hpmc) {
        this.hpmc = hpmc;
    }

    public String getGgxh() {
        return ggxh;
    }

    public void setGgxh(String ggxh) {
        this.ggxh = ggxh;
    }

    public String getJldw() {
        return jldw;
    }

    /**
     * Same unit as getJldw(); the server sends it as "jldw" or "JLDW".
     */
    public String getJLDW() {
        return jldw;
    }

    public String getJldw2() {
        return jldw2;
    }

    public double getBigNum() {
        return bigNum;
    }

    public String getCompressImageURL() {
        return compressImageURL;
    }

    public void setCompressImageURL(String compressImageURL) {
        this.compressImageURL = compressImageURL;
    }

    public boolean isStartBatch() {
        return isStartBatch;
    }

    public int getYxq() {
        return yxq;
    }

    public Double getMsl() {
        return msl;
    }

    public Double getDj() {
        return dj;
    }

    public Double getTaxdj() {
        return taxdj;
    }

    public Double getTaxrate() {
        return taxrate;
    }

    public double getKcsl() {
        return kcsl;
    }

    public void setKcsl(double kcsl) {
        this.kcsl = kcsl;
    }

    public String getCanusekc() {
        return canusekc;
    }

    public void setCanusekc(String canusekc) {
        this.canusekc = canusekc;
    }

    public String getCklimitmsl() {
        return cklimitmsl;
    }

    public String getRemaincklimit() {
        return remaincklimit;
    }

    public String getHpsx() {
        return hpsx;
    }

    public void setHpsx(String hpsx) {
        this.hpsx = hpsx;
    }

    public String getHpxx() {
        return hpxx;
    }

    public void setHpxx(String hpxx) {
        this.hpxx = hpxx;
    }

    public String getCkckj() {
        return ckckj;
    }

    public void setCkckj(String ckckj) {
        this.ckckj = ckckj;
    }

    public String getRkckj() {
        return rkckj;
    }

    public void setRkckj(String rkckj) {
        this.rkckj = rkckj;
    }

    public String getHpres1() {
        return hpres1;
    }

    public void setHpres1(String hpres1) {
        this.hpres1 = hpres1;
    }

    public String getHpres1Name() {
        return hpres1Name;
    }

    public void setHpres1Name(String hpres1Name) {
        this.hpres1Name = hpres1Name;
    }

    public String getHpres2() {
        return hpres2;
    }

    public void setHpres2(String hpres2) {
        this.hpres2 = hpres2;
    }

    public String getHpres2Name() {
        return hpres2Name;
    }

    public void setHpres2Name(String hpres2Name) {
        this.hpres2Name = hpres2Name;
    }

    public String getHpres3() {
        return hpres3;
    }

    public void setHpres3(String hpres3) {
        this.hpres3 = hpres3;
    }

    public String getHpres3Name() {
        return hpres3Name;
    }

    public void setHpres3Name(String hpres3Name) {
        this.hpres3Name = hpres3Name;
    }

    public int getProjectid() {
        return projectid;
    }

    public String getProjectname() {
        return projectname;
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
