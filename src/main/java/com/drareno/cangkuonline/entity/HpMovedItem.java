/*
 * Carries one stock movement as a mutable bean whose getters and setters only read or write their
 * fields, with no checks or computed values. Fields prefixed m and d are kept side by side. The
 * amounts msl, dj, cbzj and zj are primitive doubles that default to 0.0, while dresf1 and dresf2
 * are boxed and stay null until set. Several accessors are named unlike their fields, such as
 * getDirection for mddirect, getMvdh for mvddh, getMnote for note and getKWS for kws.
 * Property-based mapping sees those accessor names.
 */
package com.drareno.cangkuonline.entity;

public class HpMovedItem {
    //mddirect  1入库  -1出库
    private int id, mddirect, mdtype;
    /**
     * Exposed as the bean property startBatch through isStartBatch and setStartBatch, and false
     * until set.
     */
    private boolean isStartBatch;
    private String mvddh, mres1, mres2, mres3, batchcode;
    private String mvddt;
    private String mres4, mres5, mres6, mres7, mres8,
            dres3, dres4, dres5, dres6, dres7, dres8;

    /**
     * An unset amount reads as 0.0 rather than as missing, and nothing here keeps zj or cbzj
     * consistent with msl and dj.
     */
    private double msl, dj, cbzj, zj;
    private String note, dnote;
    /**
     * These are reached as KWS and dactType through their accessors, not by their lowercase field
     * names.
     */
    private String kws, dactype;
    private String lyr;
    private String lrsj, lrr;
    /**
     * ckname, dwname and depname are reached through getCkName, getDwName and getDepName, so the
     * mapped property names are ckName, dwName and depName.
     */
    private String ckname, dwname, depname, jbr, tel;
    private String projectname;//项目名称
    private String dres1, dres2;
    /**
     * Boxed, so these can hold null. Unboxing a null result of getDresf1 or getDresf2 into a
     * double throws NullPointerException.
     */
    private Double dresf1, dresf2;
    private String orderindex;//排期编号

    public String getMres4() {
        return mres4;
    }

    public void setMres4(String mres4) {
        this.mres4 = mres4;
    }

    public String getMres5() {
        return mres5;
    }

    public void setMres5(String mres5) {
        this.mres5 = mres5;
    }

    public String getMres6() {
        return mres6;
    }

    public void setMres6(String mres6) {
        this.mres6 = mres6;
    }

    public String getMres7() {
        return mres7;
    }

    public void setMres7(String mres7) {
        this.mres7 = mres7;
    }

    public String getMres8() {
        return mres8;
    }

    public void setMres8(String mres8) {
        this.mres8 = mres8;
    }

    public String getDres3() {
        return dres3;
    }

    public void setDres3(String dres3) {
        this.dres3 = dres3;
    }

    public String getDres4() {
        return dres4;
    }

    public void setDres4(String dres4) {
        this.dres4 = dres4;
    }

    public String getDres5() {
        return dres5;
    }

    public void setDres5(String dres5) {
        this.dres5 = dres5;
    }

    public String getDres6() {
        return dres6;
    }

    public void setDres6(String dres6) {
        this.dres6 = dres6;
    }

    public String getDres7() {
        return dres7;
    }

    public void setDres7(String dres7) {
        this.dres7 = dres7;
    }

    public String getDres8() {
        return dres8;
    }

    public void setDres8(String dres8) {
        this.dres8 = dres8;
    }

    public String getLyr() {
        return lyr;
    }

    public void setLyr(String lyr) {
        this.lyr = lyr;
    }

    public int getMdtype() {
        return mdtype;
    }

    public void setMdtype(int mdtype) {
        this.mdtype = mdtype;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns dwname; the capital N exists only in the accessor name.
     */
    public String getDwName() {
        return dwname;
    }

    public void setDwName(String dwName) {
        this.dwname = dwName;
    }

    public String getLrsj() {
        return lrsj;
    }

    public void setLrsj(String lrsj) {
        this.lrsj = lrsj;
    }

    public String getLrr() {
        return lrr;
    }

    public void setLrr(String lrr) {
        this.lrr = lrr;
    }

    /**
     * The accessor adds an m prefix that the field note lacks, which mirrors getDnote for dnote.
     */
    public String getMnote() {
        return note;
    }

    public void setMnote(String note) {
        this.note = note;
    }

    public String getDnote() {
        return dnote;
    }

    public void setDnote(String dnote) {
        this.dnote = dnote;
    }

    public String getKWS() {
        return kws;
    }

    public void setKWS(String kws) {
        this.kws = kws;
    }

    /**
     * The accessor has one d where the field mvddh has two, so the bean property is mvdh.
     */
    public String getMvdh() {
        return mvddh;
    }

    public void setMvdh(String mvddh) {
        this.mvddh = mvddh;
    }

    public String getMvdt() {
        return mvddt;
    }

    public void setMvdt(String mvddt) {
        this.mvddt = mvddt;
    }

    /**
     * Returns the raw code as stored; callers testing for in or out should compare with 1 and -1
     * and treat 0 as unset.
     */
    public int getDirection() {
        return mddirect;
    }

    public void setDirection(int mddirect) {
        this.mddirect = mddirect;
    }

    public String getMres1() {
        return mres1;
    }

    public void setMres1(String mres1) {
        this.mres1 = mres1;
    }

    public String getMres2() {
        return mres2;
    }

    public void setMres2(String mres2) {
        this.mres2 = mres2;
    }

    public String getMres3() {
        return mres3;
    }

    public void setMres3(String mres3) {
        this.mres3 = mres3;
    }

    public String getDres1() {
        return dres1;
    }

    public void setDres1(String dres1) {
        this.dres1 = dres1;
    }

    public String getDres2() {
        return dres2;
    }

    public void setDres2(String dres2) {
        this.dres2 = dres2;
    }

    /**
     * May return null, unlike the primitive getters in this class.
     */
    public Double getDresf1() {
        return dresf1;
    }

    public void setDresf1(Double dresf1) {
        this.dresf1 = dresf1;
    }

    public Double getDresf2() {
        return dresf2;
    }

    public void setDresf2(Double dresf2) {
        this.dresf2 = dresf2;
    }

    /**
     * The field is all lowercase, but the property exposed is dactType.
     */
    public String getDactType() {
        return dactype;
    }

    public void setDactType(String dactType) {
        this.dactype = dactType;
    }

    public String getCkName() {
        return ckname;
    }

    public void setCkName(String ckName) {
        this.ckname = ckName;
    }

    /**
     * A double here, while HpListItem keeps msl as text.
     */
    public double getMsl() {
        return msl;
    }

    public void setMsl(double msl) {
        this.msl = msl;
    }

    public String getDepName() {
        return depname;
    }

    public void setDepName(String depName) {
        this.depname = depName;
    }

    public String getJbr() {
        return jbr;
    }

    public void setJbr(String jbr) {
        this.jbr = jbr;
    }

    public double getDj() {
        return dj;
    }

    public void setDj(double dj) {
        this.dj = dj;
    }

    public double getZj() {
        return zj;
    }

    public void setZj(double zj) {
        this.zj = zj;
    }

    public double getCbzj() {
        return cbzj;
    }

    public void setCbzj(double cbzj) {
        this.cbzj = cbzj;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }

    public String getOrderindex() {
        return orderindex;
    }

    public void setOrderindex(String orderindex) {
        this.orderindex = orderindex;
    }

    public boolean isStartBatch() {
        return isStartBatch;
    }

    public void setStartBatch(boolean startBatch) {
        isStartBatch = startBatch;
    }

    public String getBatchcode() {
        return batchcode;
    }

    public void setBatchcode(String batchcode) {
        this.batchcode = batchcode;
    }
}
