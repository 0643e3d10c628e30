/*
 * Mutable holder for one row of a confirmation, kept as separate fields. It holds a position
 * index; the goods values; two quantities with their units; a note; six scanned text values and
 * two scanned numbers; the kws, outkws and inkws strings; three custom values, each with a name;
 * image paths; and KwItem and BatchItem lists with a batch flag and a batch string. Getters and
 * setters pass values through unchanged. did is stored as a primitive int, while its accessors use
 * Integer.
 */
package com.drareno.cangkuonline.entity;

import java.util.List;

public class DiaoBoComfireItem {
    /**
     * position is a primitive int that reads 0 until set, so an unset position cannot be told
     * apart from the first entry.
     */
    private int position;//确认调拨的条目位置

    //调拨物品属性
    private Integer hpid;
    private String hpbm;
    private String hpmc;
    private String ggxh;
    private String jldw;
    private Double currKc;
    private Double msl;
    private String bz;//备注
    private Double msl2;
    private String jldW2;
    /**
     * Held as a primitive int even though getDid and setDid use Integer; see those accessors for
     * what that means on read and on null.
     */
    private int did;//主表的did
    /**
     * transmdetailid is a primitive int that reads 0 until set.
     */
    private int transmdetailid;

    /**
     * All six scanned values are strings, even the one noted as a purchase price, so numbers
     * arrive as text; only movedResf1 and movedResf2 are typed as Double.
     */
    private String movedRes1;//扫码名称（自定义模式时，这个就是品名）
    private String movedRes2;//扫码品牌
    private String movedRes3;//扫码规格
    private String movedRes4;//扫码型号
    private String movedRes5;//扫码采购价
    private String movedRes6;//扫码批号
    private Double movedResf1;
    private Double movedResf2;

    /**
     * bigNum is a boxed Double, null until set; nothing here derives it from msl or msl2.
     */
    private Double bigNum;


    /**
     * kws and outkws share the same note but are separate fields, and nothing here keeps them in
     * step: setting one leaves the other as it was.
     */
    private String kws;//出库库位
    private String outkws;//出库库位
    private String inkws;//入库库位
    /**
     * Each custom value hpresN pairs with hpresNName by number, but the two are set on their own,
     * so one can be filled while the other is still null.
     */
    private String hpres1;//自定义项1
    private String hpres1Name;
    private String hpres2;//自定义项2
    private String hpres2Name;
    private String hpres3;//自定义项3
    private String hpres3Name;
    private String imageURL;
    private String compressImageURL;

    //开启批号
    private List<KwItem> addedKwList;
    private boolean isStartBatch;//开启批号
    private List<BatchItem> addedBatchList;
    /**
     * batchStr is separate text and is not built from addedBatchList or isStartBatch here; each of
     * the three is set on its own.
     */
    private String batchStr;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Integer getHpid() {
        return hpid;
    }

    public void setHpid(Integer hpid) {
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

    public Double getCurrKc() {
        return currKc;
    }

    public void setCurrKc(Double currKc) {
        this.currKc = currKc;
    }

    public Double getMsl() {
        return msl;
    }

    public void setMsl(Double msl) {
        this.msl = msl;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public Double getMsl2() {
        return msl2;
    }

    public void setMsl2(Double msl2) {
        this.msl2 = msl2;
    }

    public String getJldW2() {
        return jldW2;
    }

    public void setJldW2(String jldW2) {
        this.jldW2 = jldW2;
    }

    /**
     * Boxes the int field, so the result is never null; an unset did reads as 0.
     */
    public Integer getDid() {
        return did;
    }

    /**
     * The Integer argument is unboxed into the int field, so passing null throws
     * NullPointerException.
     */
    public void setDid(Integer did) {
        this.did = did;
    }

    public int getTransmdetailid() {
        return transmdetailid;
    }

    public void setTransmdetailid(int transmdetailid) {
        this.transmdetailid = transmdetailid;
    }

    public String getMovedRes1() {
        return movedRes1;
    }

    public void setMovedRes1(String movedRes1) {
        this.movedRes1 = movedRes1;
    }

    public String getMovedRes2() {
        return movedRes2;
    }

    public void setMovedRes2(String movedRes2) {
        this.movedRes2 = movedRes2;
    }

    public String getMovedRes3() {
        return movedRes3;
    }

    public void setMovedRes3(String movedRes3) {
        this.movedRes3 = movedRes3;
    }

    public String getMovedRes4() {
        return movedRes4;
    }

    public void setMovedRes4(String movedRes4) {
        this.movedRes4 = movedRes4;
    }

    public String getMovedRes5() {
        return movedRes5;
    }

    public void setMovedRes5(String movedRes5) {
        this.movedRes5 = movedRes5;
    }

    public String getMovedRes6() {
        return movedRes6;
    }

    public void setMovedRes6(String movedRes6) {
        this.movedRes6 = movedRes6;
    }

    public Double getMovedResf1() {
        return movedResf1;
    }

    public void setMovedResf1(Double movedResf1) {
        this.movedResf1 = movedResf1;
    }

    public Double getMovedResf2() {
        return movedResf2;
    }

    public void setMovedResf2(Double movedResf2) {
        this.movedResf2 = movedResf2;
    }

    public Double getBigNum() {
        return bigNum;
    }

    public void setBigNum(Double bigNum) {
        this.bigNum = bigNum;
    }

    public String getKws() {
        return kws;
    }

    public void setKws(String kws) {
        this.kws = kws;
    }

    public String getOutkws() {
        return outkws;
    }

    public void setOutkws(String outkws) {
        this.outkws = outkws;
    }

    public String getInkws() {
        return inkws;
    }

    public void setInkws(String inkws) {
        this.inkws = inkws;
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

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getCompressImageURL() {
        return compressImageURL;
    }

    public void setCompressImageURL(String compressImageURL) {
        this.compressImageURL = compressImageURL;
    }

    public List<KwItem> getAddedKwList() {
        return addedKwList;
    }

    public void setAddedKwList(List<KwItem> addedKwList) {
        this.addedKwList = addedKwList;
    }

    public boolean isStartBatch() {
        return isStartBatch;
    }

    public void setStartBatch(boolean startBatch) {
        isStartBatch = startBatch;
    }

    public List<BatchItem> getAddedBatchList() {
        return addedBatchList;
    }

    public void setAddedBatchList(List<BatchItem> addedBatchList) {
        this.addedBatchList = addedBatchList;
    }

    public String getBatchStr() {
        return batchStr;
    }

    public void setBatchStr(String batchStr) {
        this.batchStr = batchStr;
    }
}
