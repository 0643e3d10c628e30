/*
 * Holds one goods row as a mutable bean whose getters and setters only read or write their fields,
 * with no checks, conversion or derived values. Quantity and price fields such as kcsl,
 * canUseKcsl, cklimitmsl, remaincklimit, msl, dj and limitdj are Strings, so any arithmetic must
 * parse them and cope with null, which is their default. BigNum is the one double quantity. Some
 * accessor names differ from their fields: getSccs for SCCS, getJldw2 for JLDW2, and isBuquan and
 * isStartBatch for the two booleans. Anything that maps by bean property name therefore sees the
 * accessor names, not the field names.
 */
package com.drareno.cangkuonline.entity;

public class HpListItem {

    /**
     * These three int keys default to 0 until set, so 0 cannot be told apart from a value that was
     * never filled in.
     */
    private int hpd_id,id,LBID;
    /**
     * kcsl is text rather than a number, so comparing or summing stock needs parsing first, with a
     * fallback for null or non-numeric text.
     */
    private String HPBM,HPMC,GGXH,kcsl,HPTM,JLDW,JLDW2, RKCKJ, CKCKJ;
    private String SCCS;
    /**
     * Exposed as the bean property startBatch through isStartBatch and setStartBatch, and false
     * until set.
     */
    private boolean isStartBatch;// 是否开启批次管理
    private String dj;// 单价
    private String LBS;//类别s
    private String bz, res1, res2, res3, res4, res5, res6, resd1, resd2, batchcode;

    private String HPSX,HPXX;
    /**
     * These three limit fields are independent Strings; setting one never updates another.
     */
    private String canUseKcsl;// 可出物料数量
    private String cklimitmsl;// 设置的物料出库数量
    /**
     * Stored as given: nothing in this class subtracts, so whoever fills it must keep it in step
     * with cklimitmsl, e.g. a limit of "10" with 4 already out must be set as "6".
     */
    private String remaincklimit;// 剩余可出数量 = 设置的物料出库数量 - 已出物料数量
    /**
     * Each hpresN value sits beside an hpresNName label, and only the shared number pairs them;
     * the class does not link them.
     */
    private String hpres1Name, hpres2Name, hpres3Name, hpres1, hpres2, hpres3;

    /**
     * A double defaulting to 0.0, unlike the text quantities; setBigNum stores it with no unit
     * conversion against kcsl.
     */
    private double BigNum;//大的单位数量

    /**
     * Held as text, separately from the int LBID; neither is derived from the other.
     */
    private String LBIndex;
    private int movedId;//出入库编号
    /**
     * Exposed as the bean property buquan through isBuquan and setBuquan, and false until set.
     */
    private boolean isBuquan;
    private String limitdj;//成本
    private int yxq;
    /**
     * Text here, while the other entities in this package hold msl as a double, so copying between
     * them needs a conversion.
     */
    private String msl;//库位的数量
    private String boxingcode;


    /**
     * The underscore carries into the bean property name, so mapped data must use hpd_id exactly.
     */
    public int getHpd_id() {

        return hpd_id;
    }

    public void setHpd_id(int hpd_id) {
        this.hpd_id = hpd_id;
    }

    public int getMovedId() {
        return movedId;
    }

    public void setMovedId(int movedId) {
        this.movedId = movedId;
    }

    /**
     * The accessor pair is spelled Sccs while the field is SCCS, so the bean property seen by
     * mappers is sccs.
     */
    public String getSccs() {
        return SCCS;
    }

    public void setSccs(String SCCS) {
        this.SCCS = SCCS;
    }

    public String getHPSX() {
        return HPSX;
    }

    public void setHPSX(String HPSX) {
        this.HPSX = HPSX;
    }

    public String getHPXX() {
        return HPXX;
    }

    public void setHPXX(String HPXX) {
        this.HPXX = HPXX;
    }

    public String getCanUseKcsl() {
        return canUseKcsl;
    }

    public void setCanUseKcsl(String canUseKcsl) {
        this.canUseKcsl = canUseKcsl;
    }

    public String getCklimitmsl() {
        return cklimitmsl;
    }

    public void setCklimitmsl(String cklimitmsl) {
        this.cklimitmsl = cklimitmsl;
    }

    public String getRemaincklimit() {

        return remaincklimit;
    }

    public void setRemaincklimit(String remaincklimit) {
        this.remaincklimit = remaincklimit;
    }

    public String getHpres1Name() {
        return hpres1Name;
    }

    public void setHpres1Name(String hpres1Name) {
        this.hpres1Name = hpres1Name;
    }

    public String getHpres2Name() {
        return hpres2Name;
    }

    public void setHpres2Name(String hpres2Name) {
        this.hpres2Name = hpres2Name;
    }

    public String getHpres3Name() {
        return hpres3Name;
    }

    public void setHpres3Name(String hpres3Name) {
        this.hpres3Name = hpres3Name;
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

    public String getHpres3() {

        return hpres3;
    }

    public void setHpres3(String hpres3) {
        this.hpres3 = hpres3;
    }

    public double getBigNum() {
        return BigNum;
    }

    /**
     * Assigning without this works because the parameter is bigNum and the field is BigNum, so the
     * names do not shadow each other.
     */
    public void setBigNum(double bigNum) {
        BigNum = bigNum;
    }

    /**
     * The bean property is jldw2 even though the field is JLDW2, and it is set independently of
     * JLDW.
     */
    public String getJldw2() {
        return JLDW2;
    }

    public void setJldw2(String JLDW2) {
        this.JLDW2 = JLDW2;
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

    public String getKcsl() {
        return kcsl;
    }

    public void setKcsl(String kcsl) {
        this.kcsl = kcsl;
    }

    public String getHPTM() {
        return HPTM;
    }

    public void setHPTM(String HPTM) {
        this.HPTM = HPTM;
    }

    public String getJLDW() {
        return JLDW;
    }

    public void setJLDW(String JLDW) {
        this.JLDW = JLDW;
    }

    public String getRKCKJ() {
        return RKCKJ;
    }

    public void setRKCKJ(String RKCKJ) {
        this.RKCKJ = RKCKJ;
    }

    public String getCKCKJ() {
        return CKCKJ;
    }

    public void setCKCKJ(String CKCKJ) {
        this.CKCKJ = CKCKJ;
    }

    public String getDj() {
        return dj;
    }

    public void setDj(String dj) {
        this.dj = dj;
    }

    public String getLBS() {
        return LBS;
    }

    public void setLBS(String LBS) {
        this.LBS = LBS;
    }

    // 图片地址、缩略图地址
    private String ImageURL, CompressImageURL;

    /**
     * Returns the full image address; the thumbnail address in CompressImageURL is set on its own
     * and is never derived from this one.
     */
    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public String getCompressImageURL() {
        return CompressImageURL;
    }

    public void setCompressImageURL(String compressImageURL) {
        CompressImageURL = compressImageURL;
    }

    public boolean isBuquan() {
        return isBuquan;
    }

    public void setBuquan(boolean buquan) {
        isBuquan = buquan;
    }

    public String getLBIndex() {
        return LBIndex;
    }

    /**
     * The parameter is named index, but it writes LBIndex, the only field of that name.
     */
    public void setLBIndex(String index) {
        this.LBIndex = index;
    }

    public String getRes1() {
        return res1;
    }

    public void setRes1(String res1) {
        this.res1 = res1;
    }

    public String getRes2() {
        return res2;
    }

    public void setRes2(String res2) {
        this.res2 = res2;
    }

    public String getRes3() {
        return res3;
    }

    public void setRes3(String res3) {
        this.res3 = res3;
    }

    public String getRes4() {
        return res4;
    }

    public void setRes4(String res4) {
        this.res4 = res4;
    }

    public String getRes5() {
        return res5;
    }

    public void setRes5(String res5) {
        this.res5 = res5;
    }

    public String getRes6() {
        return res6;
    }

    public void setRes6(String res6) {
        this.res6 = res6;
    }

    public String getResd1() {
        return resd1;
    }

    public void setResd1(String resd1) {
        this.resd1 = resd1;
    }

    public String getResd2() {
        return resd2;
    }

    public void setResd2(String resd2) {
        this.resd2 = resd2;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public int getLBID() {
        return LBID;
    }

    public void setLBID(int LBID) {
        this.LBID = LBID;
    }

    public int getYxq() {
        return yxq;
    }

    public void setYxq(int yxq) {
        this.yxq = yxq;
    }

    /**
     * Reads the batch flag that decides whether batchcode applies; the class itself does not clear
     * batchcode when the flag is false.
     */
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

    /**
     * Text like dj, so a cost comparison between the two needs both parsed.
     */
    public String getLimitdj() {
        return limitdj;
    }

    public void setLimitdj(String limitdj) {
        this.limitdj = limitdj;
    }

    public String getMsl() {
        return msl;
    }

    public void setMsl(String msl) {
        this.msl = msl;
    }

    public String getBoxingcode() {
        return boxingcode;
    }

    public void setBoxingcode(String boxingcode) {
        this.boxingcode = boxingcode;
    }
}
