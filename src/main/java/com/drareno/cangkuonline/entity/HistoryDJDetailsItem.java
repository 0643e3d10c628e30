/*
 * Mutable holder for one history line, with quantities, prices and stock as doubles and reserve
 * and dimension fields as Strings, each exposed through plain getters and setters with no checks.
 * Nothing computes one field from others, so keeping quantities, prices and stock consistent rests
 * with the code that fills the object. Quantities here are double where DjCopyMovedItem keeps msl
 * as a String, so moving values between the two needs explicit conversion.
 */
package com.drareno.cangkuonline.entity;

public class HistoryDJDetailsItem {
    private int id;
    private String HPMC;
    private String HPBM;
    private String GGXH;
    private String JLDW;
    private double msl;
    private double dj;
    /**
     * mdType is a plain int and setMdType accepts any value, so code that switches on it must
     * handle numbers outside the listed cases.
     */
    private int mdType;// 0出库 1入库 2 调拨单（调拨的现在在新的这个功能时  是未入库的是0，已入库是1）
    /**
     * Zmsl and Yksl are stored separately; no difference between them is computed here.
     */
    private double Zmsl;//总毛数量
    private double Yksl;//已扣数量
    private double zj;
    private String Res1;
    private String Res2;
    /**
     * Resf1 and Resf2 are Strings here but Double in DjCopyMovedItem, so copying between the
     * classes needs conversion. A null or non-numeric String throws when parsed to a number.
     */
    private String Resf1;//已挂接数量
    private String Resf2;//调整数
    private String ordIndex;
    private String note;
    private String KWS;
    /**
     * Atkc is a primitive double, so an unset value reads as 0.0 and cannot be told apart from a
     * real zero.
     */
    private double Atkc;//剩余库存

    /**
     * hpdres1 to hpdres3 are distinct from hpres1 and hpres2 below. The getters differ only by the
     * letter d, so calling the wrong one silently returns another field.
     */
    private String hpdres1;//项目id
    private String hpdres2;//客户id
    private String hpdres3;//部门id

    private String hpdres1Name;//项目名称
    private String hpdres2Name;//客户名称
    private String hpdres3Name;//部门名称

    private String hpres1;
    private String hpres2;
    private String projectname;
    private String projectcode;
    private String Res3;
    private String Res4;
    private String Res5;
    private String Res6;
    private String batchcode;// 批次编号
    /**
     * The getter isStartBatch and the setter setStartBatch give the bean property startBatch,
     * matching DjCopyMovedItem.
     */
    private boolean isStartBatch;// 启用批次

    public String getRes3() {
        return Res3;
    }

    public void setRes3(String res3) {
        Res3 = res3;
    }

    public String getRes4() {
        return Res4;
    }

    public void setRes4(String res4) {
        Res4 = res4;
    }

    public String getRes5() {
        return Res5;
    }

    public void setRes5(String res5) {
        Res5 = res5;
    }

    public String getRes6() {
        return Res6;
    }

    public void setRes6(String res6) {
        Res6 = res6;
    }

    /**
     * getProjectname yields the bean property projectname, whereas DjCopyMovedItem exposes
     * projectName, so name-based mapping between them does not line up.
     */
    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }

    public String getProjectcode() {
        return projectcode;
    }

    public void setProjectcode(String projectcode) {
        this.projectcode = projectcode;
    }

    public String getHpdres1Name() {
        return hpdres1Name;
    }

    public void setHpdres1Name(String hpdres1Name) {
        this.hpdres1Name = hpdres1Name;
    }

    public String getHpdres2Name() {
        return hpdres2Name;
    }

    public void setHpdres2Name(String hpdres2Name) {
        this.hpdres2Name = hpdres2Name;
    }

    public String getHpdres3Name() {
        return hpdres3Name;
    }

    public void setHpdres3Name(String hpdres3Name) {
        this.hpdres3Name = hpdres3Name;
    }

    public String getHpdres1() {
        return hpdres1;
    }

    public void setHpdres1(String hpdres1) {
        this.hpdres1 = hpdres1;
    }

    public String getHpdres2() {
        return hpdres2;
    }

    public void setHpdres2(String hpdres2) {
        this.hpdres2 = hpdres2;
    }

    public String getHpdres3() {
        return hpdres3;
    }

    public void setHpdres3(String hpdres3) {
        this.hpdres3 = hpdres3;
    }

    public double getAtkc() {
        return Atkc;
    }

    public void setAtkc(double atkc) {
        Atkc = atkc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Upper-case accessor names like getHPMC keep the property name HPMC under JavaBeans rules,
     * since a name starting with two capitals is not decapitalised.
     */
    public String getHPMC() {
        return HPMC;
    }

    public void setHPMC(String HPMC) {
        this.HPMC = HPMC;
    }

    public String getHPBM() {
        return HPBM;
    }

    public void setHPBM(String HPBM) {
        this.HPBM = HPBM;
    }

    public String getGGXH() {
        return GGXH;
    }

    public void setGGXH(String GGXH) {
        this.GGXH = GGXH;
    }

    public String getJLDW() {
        return JLDW;
    }

    public void setJLDW(String JLDW) {
        this.JLDW = JLDW;
    }

    public double getMsl() {
        return msl;
    }

    public void setMsl(double msl) {
        this.msl = msl;
    }

    public double getDj() {
        return dj;
    }

    public void setDj(double dj) {
        this.dj = dj;
    }

    public int getMdType() {
        return mdType;
    }

    public void setMdType(int mdType) {
        this.mdType = mdType;
    }

    public double getZmsl() {
        return Zmsl;
    }

    public void setZmsl(double zmsl) {
        Zmsl = zmsl;
    }

    public double getYksl() {
        return Yksl;
    }

    public void setYksl(double yksl) {
        Yksl = yksl;
    }

    public double getZj() {
        return zj;
    }

    public void setZj(double zj) {
        this.zj = zj;
    }

    public String getRes1() {
        return Res1;
    }

    public void setRes1(String res1) {
        Res1 = res1;
    }

    public String getRes2() {
        return Res2;
    }

    public void setRes2(String res2) {
        Res2 = res2;
    }

    public String getResf1() {
        return Resf1;
    }

    public void setResf1(String resf1) {
        Resf1 = resf1;
    }

    public String getResf2() {
        return Resf2;
    }

    public void setResf2(String resf2) {
        Resf2 = resf2;
    }

    public String getOrdIndex() {
        return ordIndex;
    }

    public void setOrdIndex(String ordIndex) {
        this.ordIndex = ordIndex;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getKWS() {
        return KWS;
    }

    public void setKWS(String KWS) {
        this.KWS = KWS;
    }

    public String getHpres1() {
        return hpres1;
    }

    public void setHpres1(String hpres1) {
        this.hpres1 = hpres1;
    }

    public String getHpres2() {
        return hpres2;
    }

    public void setHpres2(String hpres2) {
        this.hpres2 = hpres2;
    }

    public String getBatchcode() {
        return batchcode;
    }

    public void setBatchcode(String batchcode) {
        this.batchcode = batchcode;
    }

    public boolean isStartBatch() {
        return isStartBatch;
    }

    public void setStartBatch(boolean isStartBatch) {
        this.isStartBatch = isStartBatch;
    }
}
