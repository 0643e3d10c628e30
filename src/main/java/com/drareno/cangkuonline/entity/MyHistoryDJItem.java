/*
 * Holds one record as a mutable bean: an int hpm_id, ckid and depId ints alongside their name
 * strings, a String dwid, a String hpDetails, an int hpzjz, a boolean bigJldw, many other String
 * fields, and seven fields typed Object. Each field has a getter and setter that store and return
 * values unchanged. The Object fields accept any value, so code reading them must check or cast
 * the runtime type itself. No method validates or derives anything, and nothing here fills
 * hpDetails or hpzjz from other fields.
 */
package com.drareno.cangkuonline.entity;

public class MyHistoryDJItem {

    private int hpm_id; // 单据id

    private String mvdh; // 单据单号
    private String mvdt; // 单据时间

    /**
     * isBigJldw and setBigJldw expose this as the property bigJldw; it reads false until set.
     */
    private boolean bigJldw;

    private String ckName; // 仓库名称
    private int ckid;
    private String depName;
    private int depId;
    private String dwName; // 单位名称
    /**
     * dwid is a String while ckid and depId are ints, so comparing or converting ids depends on
     * which field is used.
     */
    private String dwid;
    private String jbr;
    private String bz; // 备注

    /**
     * hpDetails is kept as one String; nothing here splits or parses it.
     */
    private String hpDetails; // 货品详情

    /**
     * hpzjz is an int, so it cannot hold a fractional total, and it is independent of Inhpzjz and
     * Outhpzjz.
     */
    private int hpzjz; // 总件数


    private String Res1;
    private String Res2;
    private String Res3;


    private String orderindex;
    private String lyr;

    /**
     * ColorTag is typed Object, so its getter returns whatever object was set, and a caller
     * casting it to the wrong type gets a ClassCastException.
     */
    private Object ColorTag;
    private String cgr;
    private String AssignCheckMan;
    private String shr;
    private String ysr;
    private String kgr;
    private String lrr;
    private Object xgr;
    private String tjsj;
    private String shsj;
    private String shyj;
    private String lrsj;

    /**
     * xgsj is Object while lrsj, tjsj and shsj are Strings; readers must handle the types
     * differently.
     */
    private Object xgsj;

    private String actType;
    private int mType;

    /**
     * Inhplxs, Outhplxs, Inhpzjz and Outhpzjz are Object as well, with no link to hpzjz.
     */
    private Object Inhplxs;
    private Object Outhplxs;
    private Object Inhpzjz;
    private Object Outhpzjz;

    public Object getColorTag() {
        return ColorTag;
    }

    /**
     * The parameter differs from the capitalised field only in case, so the unqualified assignment
     * writes the field; the same holds in setAssignCheckMan, setRes1 to setRes3 and the In and Out
     * setters.
     */
    public void setColorTag(Object colorTag) {
        ColorTag = colorTag;
    }

    public String getAssignCheckMan() {
        return AssignCheckMan;
    }

    public void setAssignCheckMan(String assignCheckMan) {
        AssignCheckMan = assignCheckMan;
    }

    public int getHpm_id() {
        return hpm_id;
    }

    public void setHpm_id(int hpm_id) {
        this.hpm_id = hpm_id;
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

    public String getCkName() {
        return ckName;
    }

    public void setCkName(String ckName) {
        this.ckName = ckName;
    }

    public int getCkid() {
        return ckid;
    }

    public void setCkid(int ckid) {
        this.ckid = ckid;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public int getDepId() {
        return depId;
    }

    public void setDepId(int depId) {
        this.depId = depId;
    }

    public String getDwName() {
        return dwName;
    }

    public void setDwName(String dwName) {
        this.dwName = dwName;
    }

    public String getJbr() {
        return jbr;
    }

    public void setJbr(String jbr) {
        this.jbr = jbr;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getHpDetails() {
        return hpDetails;
    }

    public void setHpDetails(String hpDetails) {
        this.hpDetails = hpDetails;
    }

    public int getHpzjz() {
        return hpzjz;
    }

    public void setHpzjz(int hpzjz) {
        this.hpzjz = hpzjz;
    }

    public String getCgr() {
        return cgr;
    }

    public void setCgr(String cgr) {
        this.cgr = cgr;
    }

    public String getYsr() {
        return ysr;
    }

    public void setYsr(String ysr) {
        this.ysr = ysr;
    }

    public String getKgr() {
        return kgr;
    }

    public void setKgr(String kgr) {
        this.kgr = kgr;
    }

    public String getActType() {
        return actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    /**
     * As with other two-capital names, introspection reports this property as MType.
     */
    public int getMType() {
        return mType;
    }

    public void setMType(int mType) {
        this.mType = mType;
    }

    public Object getInhplxs() {
        return Inhplxs;
    }

    public void setInhplxs(Object inhplxs) {
        Inhplxs = inhplxs;
    }

    public Object getOuthplxs() {
        return Outhplxs;
    }

    public void setOuthplxs(Object outhplxs) {
        Outhplxs = outhplxs;
    }

    public Object getInhpzjz() {
        return Inhpzjz;
    }

    public void setInhpzjz(Object inhpzjz) {
        Inhpzjz = inhpzjz;
    }

    public Object getOuthpzjz() {
        return Outhpzjz;
    }

    public void setOuthpzjz(Object outhpzjz) {
        Outhpzjz = outhpzjz;
    }

    public String getShr() {
        return shr;
    }

    public void setShr(String shr) {
        this.shr = shr;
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

    public String getRes3() {
        return Res3;
    }

    public void setRes3(String res3) {
        Res3 = res3;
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

    public Object getXgr() {
        return xgr;
    }

    public void setXgr(Object xgr) {
        this.xgr = xgr;
    }

    public Object getXgsj() {
        return xgsj;
    }

    public void setXgsj(Object xgsj) {
        this.xgsj = xgsj;
    }

    /**
     * getDwid returns the String exactly as stored; no conversion to a number happens.
     */
    public String getDwid() {
        return dwid;
    }

    public void setDwid(String dwid) {
        this.dwid = dwid;
    }

    public String getOrderindex() {
        return orderindex;
    }

    public void setOrderindex(String orderindex) {
        this.orderindex = orderindex;
    }

    public String getLyr() {
        return lyr;
    }

    public void setLyr(String lyr) {
        this.lyr = lyr;
    }

    public boolean isBigJldw() {
        return bigJldw;
    }

    public void setBigJldw(boolean bigJldw) {
        this.bigJldw = bigJldw;
    }

    public String getTjsj() {
        return tjsj;
    }

    public void setTjsj(String tjsj) {
        this.tjsj = tjsj;
    }

    public String getShsj() {
        return shsj;
    }

    public void setShsj(String shsj) {
        this.shsj = shsj;
    }

    public String getShyj() {
        return shyj;
    }

    public void setShyj(String shyj) {
        this.shyj = shyj;
    }

}
