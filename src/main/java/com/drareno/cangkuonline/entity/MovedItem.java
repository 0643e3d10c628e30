/*
 * Holds one record as a mutable bean with HPMC, HPBM, GGXH, HPLX and JLDW strings, mType, ckname,
 * dwName and dwid, depName, jbr, mbz, dactType, mvddt, mvddh, the sl, dj, zj and Azkc doubles,
 * plus hpid, ckid and direction. Several accessor names do not match the fields they reach, so the
 * property names seen through getters and setters differ from the field names. Code that maps data
 * by field name and code that maps by accessor therefore expect different keys. No method computes
 * or checks any value, and the class does not implement Serializable.
 */
package com.drareno.cangkuonline.entity;

public class MovedItem {
    private int id;
    private String HPMC; // 货品名称
    private String HPBM; // 货品编码
    private String GGXH; // 货品规格型号
    private String HPLX; // 货品类型
    private String JLDW; // 货品单位
    private int mType;
    private String ckname;

    private String dwName;
    private int dwid;

    private String depName;
    private String jbr;

    private String mbz;

    private String dactType;
    private String mvddt;
    private String mvddh;

    private double sl;// 数量
    private double dj;// 单价
    private double zj;// 总价
    /**
     * Azkc, sl, dj and zj are independent; nothing derives zj or Azkc from the others.
     */
    private double Azkc;
    // 以下字段来自移库
    private int hpid;
    private int ckid;
    /**
     * direction is a free-form String; nothing here limits it to particular values.
     */
    private String direction;

    /**
     * getDnote and setDnote read and write mbz; no accessor is named after mbz itself.
     */
    public String getDnote() {
        return mbz;
    }

    public void setDnote(String dnote) {
        this.mbz = dnote;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHPMC() {
        return HPMC;
    }

    public void setHPMC(String hPMC) {
        this.HPMC = hPMC;
    }

    public String getHPBM() {
        return HPBM;
    }

    public void setHPBM(String hPBM) {
        this.HPBM = hPBM;
    }

    public String getGGXH() {
        return GGXH;
    }

    public void setGGXH(String gGXH) {
        this.GGXH = gGXH;
    }

    /**
     * getLBS and setLBS reach HPLX, so the bean property is LBS while the field is HPLX.
     */
    public String getLBS() {
        return HPLX;
    }

    public void setLBS(String lBS) {
        this.HPLX = lBS;
    }

    public String getJLDW() {
        return JLDW;
    }

    public void setJLDW(String jLDW) {
        this.JLDW = jLDW;
    }

    /**
     * Because the name after get starts with two capitals, JavaBeans introspection reports this
     * property as MType, not mType.
     */
    public int getMType() {
        return mType;
    }

    public void setMType(int mType) {
        this.mType = mType;
    }

    /**
     * The property ckName differs in case from the field ckname.
     */
    public String getCkName() {
        return ckname;
    }

    public void setCkName(String ckname) {
        this.ckname = ckname;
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

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public int getDwid() {
        return dwid;
    }

    public void setDwid(int dwid) {
        this.dwid = dwid;
    }

    /**
     * getActType and setActType read and write dactType.
     */
    public String getActType() {
        return dactType;
    }

    public void setActType(String actType) {
        this.dactType = actType;
    }

    /**
     * getMvdt and getMvdh map to mvddt and mvddh, one letter longer than the accessor names.
     */
    public String getMvdt() {
        return mvddt;
    }

    public void setMvdt(String mvddt) {
        this.mvddt = mvddt;
    }

    public String getMvdh() {
        return mvddh;
    }

    public void setMvdh(String mvddh) {
        this.mvddh = mvddh;
    }

    /**
     * getMsl and setMsl read and write the field sl.
     */
    public double getMsl() {
        return sl;
    }

    public void setMsl(double msl) {
        this.sl = msl;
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

    public double getAzkc() {
        return Azkc;
    }

    public void setAzkc(double azkc) {
        this.Azkc = azkc;
    }

    public int getHpid() {
        return hpid;
    }

    public void setHpid(int hpid) {
        this.hpid = hpid;
    }

    public int getCkid() {
        return ckid;
    }

    public void setCkid(int ckid) {
        this.ckid = ckid;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
