/*
 * Holds one line of a purchase requirement as plain data. It carries item identifiers and
 * descriptive text, several Double quantities, status text, links to a related detail and to a
 * purchase order, image locations and three hpres code/name pairs. Each getter returns its field
 * as stored and each setter overwrites it. Nothing here computes one quantity from another, checks
 * ranges or keeps fields consistent, so whatever fills the object owns those rules. The class is
 * Serializable without a declared serialVersionUID, so the runtime derives one from the class
 * shape: adding, removing or retyping a field makes earlier serialized instances unreadable.
 */
package com.drareno.cangkuonline.entity;

import java.io.Serializable;

/**
 * PurchaseRequirementDetailsMovedItem.
 */
public class PurchaseRequirementDetailsMovedItem implements Serializable {

    /**
     * id
     */
    private int id;
    /**
     * hpid
     */
    private int hpid;
    /**
     * hpbm
     */
    private String hpbm;
    /**
     * hpmc
     */
    private String hpmc;
    /**
     * ggxh
     */
    private String ggxh;
    /**
     * jldw
     */
    private String jldw;
    /**
     * sccs
     */
    private String sccs;
    /**
     * kcmsl
     */
    private Double kcmsl;
    /**
     * canusekc
     */
    private Double canusekc;
    /**
     * msl
     */
    private Double msl;
    /**
     * dj
     */
    private Double dj;
    /**
     * zj
     */
    private Double zj;
    /**
     * remainmsl
     */
    private Double remainmsl;
    /**
     * lymsl
     */
    private Double lymsl;
    /**
     * purmsl
     */
    private Double purmsl;
    /**
     * transmmsl
     */
    private Double transmmsl;
    /**
     * purstatuscontent
     */
    private String purStatusContion;
    /**
     * notes
     */
    private String notes;
    /**
     * checkMsg
     */
    private String checkMsg;
    /**
     * modifytime
     */
    private String modifytime;
    /**
     * relatedetailid
     */
    private int relatedetailid;

    /**
     * isAllowSkip
     */
    private Boolean isAllowSkip;


    /**
     * purNo
     */
    private String purNo;

    /**
     * Plain int, so an unset purchase id reads as 0 rather than null, and callers cannot tell "not
     * set" from a real 0; the same holds for id, hpid, relatedetailid and projectid.
     */
    private int purId;

    /**
     * The full and compressed image locations are stored side by side with no link between them,
     * so setting one leaves the other unchanged and either may be null.
     */
    private String imageUrl;

    private String compressImageUrl;


    /**
     * Three hpres slots, each paired with a Name field. The six strings are independent, so
     * updating a code does not update its name, and any of them may be null.
     */
    private String hpres1 ;
    private String hpres1Name;
    private String hpres2 ;
    private String hpres2Name ;
    private String hpres3 ;
    private String hpres3Name;

    /**
     * Status text kept apart from purStatusContion; the two are set separately and never compared
     * or synced here.
     */
    private String statusContent;

    /**
     * Boxed Boolean flags, like isAllowSkip, have three states: true, false, and null when never
     * set. Code that unboxes them into a boolean throws NullPointerException on null.
     */
    private Boolean isComplete;
    private Boolean isReplace;

    /**
     * projectid and projectname are independent, so a name may be present while the id is still 0,
     * or the reverse.
     */
    private int projectid;
    private String projectname;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStatusContent() {
        return statusContent;
    }

    public void setStatusContent(String statusContent) {
        this.statusContent = statusContent;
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

    public void setJldw(String jldw) {
        this.jldw = jldw;
    }

    public String getSccs() {
        return sccs;
    }

    public void setSccs(String sccs) {
        this.sccs = sccs;
    }

    /**
     * Quantity and money fields are Double, so each may be null when absent. Arithmetic such as
     * getDj() * getMsl() unboxes both values and throws NullPointerException if either is null.
     */
    public Double getKcmsl() {
        return kcmsl;
    }

    public void setKcmsl(Double kcmsl) {
        this.kcmsl = kcmsl;
    }

    public Double getCanusekc() {
        return canusekc;
    }

    public void setCanusekc(Double canusekc) {
        this.canusekc = canusekc;
    }

    public Double getMsl() {
        return msl;
    }

    public void setMsl(Double msl) {
        this.msl = msl;
    }

    public Double getDj() {
        return dj;
    }

    public void setDj(Double dj) {
        this.dj = dj;
    }

    public Double getZj() {
        return zj;
    }

    public void setZj(Double zj) {
        this.zj = zj;
    }

    public Double getRemainmsl() {
        return remainmsl;
    }

    public void setRemainmsl(Double remainmsl) {
        this.remainmsl = remainmsl;
    }

    public Double getLymsl() {
        return lymsl;
    }

    public void setLymsl(Double lymsl) {
        this.lymsl = lymsl;
    }

    public Double getPurmsl() {
        return purmsl;
    }

    public void setPurmsl(Double purmsl) {
        this.purmsl = purmsl;
    }

    public Double getTransmmsl() {
        return transmmsl;
    }

    public void setTransmmsl(Double transmmsl) {
        this.transmmsl = transmmsl;
    }

    public String getPurStatusContion() {
        return purStatusContion;
    }

    public void setPurStatusContion(String purStatusContion) {
        this.purStatusContion = purStatusContion;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getCheckMsg() {
        return checkMsg;
    }

    public void setCheckMsg(String checkMsg) {
        this.checkMsg = checkMsg;
    }

    /**
     * Time kept as text; nothing parses or validates its format, so sorting or comparing these
     * values depends on the format used by whoever sets them.
     */
    public String getModifytime() {
        return modifytime;
    }

    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }

    /**
     * Plain int defaulting to 0; nothing here checks that it refers to an existing detail.
     */
    public int getRelatedetailid() {
        return relatedetailid;
    }

    public void setRelatedetailid(int relatedetailid) {
        this.relatedetailid = relatedetailid;
    }

    /**
     * The getter is getAllowSkip rather than getIsAllowSkip, so JavaBeans introspection names this
     * property allowSkip, not isAllowSkip.
     */
    public Boolean getAllowSkip() {
        return isAllowSkip;
    }

    public void setAllowSkip(Boolean allowSkip) {
        isAllowSkip = allowSkip;
    }

    /**
     * purNo and purId are stored independently; setting one never updates the other.
     */
    public String getPurNo() {
        return purNo;
    }

    public void setPurNo(String purNo) {
        this.purNo = purNo;
    }

    public int getPurId() {
        return purId;
    }

    public void setPurId(int purId) {
        this.purId = purId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCompressImageUrl() {
        return compressImageUrl;
    }

    public void setCompressImageUrl(String compressImageUrl) {
        this.compressImageUrl = compressImageUrl;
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

    /**
     * As with getAllowSkip, bean introspection sees these flags as the properties complete and
     * replace.
     */
    public Boolean getComplete() {
        return isComplete;
    }

    public void setComplete(Boolean complete) {
        isComplete = complete;
    }

    public Boolean getReplace() {
        return isReplace;
    }

    public void setReplace(Boolean replace) {
        isReplace = replace;
    }

    public int getProjectid() {
        return projectid;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }
}
