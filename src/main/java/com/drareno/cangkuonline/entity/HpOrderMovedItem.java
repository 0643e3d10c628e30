/*
 * Read-only row that combines dirc, orderIndex, mvdt, status, the people, ck, dw and project
 * fields with msl, zxsl, wzxsl, dj, zj, taxRate, taxdj, taxzj, return fields and a note. It also
 * carries the spare res, resd, resf, dres and dresf slots. Nothing here assigns a field or
 * computes one value from another, so each getter returns exactly what was filled in reflectively,
 * or the Java default.
 */
package com.drareno.cangkuonline.entity;

public class HpOrderMovedItem {
    private int dirc;
    private String orderIndex;
    private String mvdt;
    private int status;
    private String creater;
    private String createTime;
    private String ckmc;
    private String sqr;
    private String depName;
    private String reqDate;
    private String dwName;
    private String lxr;
    private String tel;
    private String projectName;
    /**
     * msl, zxsl and wzxsl are Strings, so callers must parse them before doing arithmetic; a null
     * one makes Double.parseDouble throw NullPointerException.
     */
    private String msl;
    private String zxsl;
    private String wzxsl;
    private String dj;
    private String zj;
    /**
     * taxRate alone is a primitive double and defaults to 0.0, while taxdj and taxzj next to it
     * are Strings.
     */
    private double taxRate;
    private String taxdj;
    private String taxzj;
    /**
     * The boolean field isReturn is read through isReturn(); an absent value reads as false.
     */
    private boolean isReturn;
    /**
     * returnNum and needReturnNum are also text, and nothing here compares them.
     */
    private String returnNum;
    private String needReturnNum;
    private String returnTime;
    private String expireWarnTime;
    private String note;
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
    private String resd3;
    private String resd4;
    /**
     * resf1 and resf2 are boxed Double and can be null; assigning a null getResf1() to a double
     * throws NullPointerException.
     */
    private Double resf1;
    private Double resf2;
    /**
     * dres1 to dres6 with dresf1 and dresf2 form a second set of spare slots with the same types,
     * Strings and nullable Doubles.
     */
    private String dres1;
    private String dres2;
    private String dres3;
    private String dres4;
    private String dres5;
    private String dres6;
    private Double dresf1;
    private Double dresf2;

    /**
     * An absent dirc reads as 0, since the field is a bare int.
     */
    public int getDirc() {
        return dirc;
    }

    public String getOrderIndex() {
        return orderIndex;
    }

    public String getMvdt() {
        return mvdt;
    }

    public int getStatus() {
        return status;
    }

    public String getCreater() {
        return creater;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCkmc() {
        return ckmc;
    }

    public String getSqr() {
        return sqr;
    }

    public String getDepName() {
        return depName;
    }

    public String getReqDate() {
        return reqDate;
    }

    public String getDwName() {
        return dwName;
    }

    public String getLxr() {
        return lxr;
    }

    public String getTel() {
        return tel;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getMsl() {
        return msl;
    }

    public String getZxsl() {
        return zxsl;
    }

    public String getWzxsl() {
        return wzxsl;
    }

    public String getDj() {
        return dj;
    }

    public String getZj() {
        return zj;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public String getTaxdj() {
        return taxdj;
    }

    public String getTaxzj() {
        return taxzj;
    }

    public boolean isReturn() {
        return isReturn;
    }

    public String getReturnNum() {
        return returnNum;
    }

    public String getNeedReturnNum() {
        return needReturnNum;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public String getExpireWarnTime() {
        return expireWarnTime;
    }

    public String getNote() {
        return note;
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

    public String getResd3() {
        return resd3;
    }

    public String getResd4() {
        return resd4;
    }

    public Double getResf1() {
        return resf1;
    }

    public Double getResf2() {
        return resf2;
    }

    public String getDres1() {
        return dres1;
    }

    public String getDres2() {
        return dres2;
    }

    public String getDres3() {
        return dres3;
    }

    public String getDres4() {
        return dres4;
    }

    public String getDres5() {
        return dres5;
    }

    public String getDres6() {
        return dres6;
    }

    public Double getDresf1() {
        return dresf1;
    }

    public Double getDresf2() {
        return dresf2;
    }
}
