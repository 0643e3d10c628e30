/*
 * Holds one detail line of a loss report as a mutable bean whose getters and setters only read or
 * write their fields. The int fields lossId, hpid and movedId default to 0. The quantity and money
 * fields bckkc, lyMsl, msl, cbdj and cbje are doubles defaulting to 0.0. Field and accessor names
 * here are lower camel case, unlike the capitalized ones in HpListItem, so the same data maps
 * under different property names.
 */
package com.drareno.cangkuonline.entity;

public class LossReportDetailsMovedItem {

    private int id;
    /**
     * An int that reads 0 until set, so a detail not yet tied to a report cannot be told apart
     * from one tied to id 0.
     */
    private int lossId;
    private int hpid;
    private String hpbm;
    private String hpmc;
    private String ggxh;
    private String jldw;
    /**
     * Stored independently: nothing in this class recomputes cbje when msl or cbdj changes, so
     * whoever sets one must update the others.
     */
    private double bckkc;
    /**
     * lyMsl and msl are separate fields, and setting either never touches the other.
     */
    private double lyMsl;
    private double msl;//领用数量
    private double cbdj;//成本单价
    private double cbje;//成本金额
    private String note;
    private int movedId;
    /**
     * Each hpresN value sits beside an hpresNName label, and only the shared number pairs them.
     */
    private String hpres1;
    private String hpres1Name;
    private String hpres2;
    private String hpres2Name;
    private String hpres3;
    private String hpres3Name;
    /**
     * Both addresses are set separately; the thumbnail is never derived from the full image
     * address.
     */
    private String compressImageURL;
    private String imageURL;


    //批次的编号
    private String batchcode;
    /**
     * Exposed as the bean property startBatch through isStartBatch and setStartBatch, and false
     * until set.
     */
    private boolean isStartBatch;// 是否开启批次管理

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLossId() {
        return lossId;
    }

    public void setLossId(int lossId) {
        this.lossId = lossId;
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

    public double getBckkc() {
        return bckkc;
    }

    public void setBckkc(double bckkc) {
        this.bckkc = bckkc;
    }

    public double getLyMsl() {
        return lyMsl;
    }

    public void setLyMsl(double lyMsl) {
        this.lyMsl = lyMsl;
    }

    public double getMsl() {
        return msl;
    }

    public void setMsl(double msl) {
        this.msl = msl;
    }

    public double getCbdj() {
        return cbdj;
    }

    public void setCbdj(double cbdj) {
        this.cbdj = cbdj;
    }

    public double getCbje() {
        return cbje;
    }

    public void setCbje(double cbje) {
        this.cbje = cbje;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getMovedId() {
        return movedId;
    }

    public void setMovedId(int movedId) {
        this.movedId = movedId;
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

    public String getCompressImageURL() {
        return compressImageURL;
    }

    public void setCompressImageURL(String compressImageURL) {
        this.compressImageURL = compressImageURL;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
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

    public void setStartBatch(boolean startBatch) {
        isStartBatch = startBatch;
    }
}
