/*
 * Holds one detail line as a mutable bean: private fields with public getter and setter pairs, no
 * explicit constructor and no computed values. Quantities and prices are doubles, several cost
 * fields are Object, resf1 and resf2 are nullable Double, and requireInfo keeps raw Gson JSON.
 * Nothing keeps related values consistent: each setter writes only its own field, so any totals or
 * tax figures are exactly what the caller stored.
 */
package com.drareno.cangkuonline.entity;

import com.google.gson.JsonArray;

public class HistoryOrderDetailsItem {

    /**
     * id, orderId and hpid are primitive ints that read 0 until set, so 0 also stands for "not
     * set".
     */
    private int id;
    private int orderId;
    private int hpid;
    private String hpbm;
    private String hpmc;
    private String ggxh;
    private String JLDW;
    private String JLDW2;
    private double BigNum;
    private String ImageURL;
    private String CompressImageURL;
    /**
     * sl, dj and zj, along with taxdj and taxzj, are independent doubles; the class never
     * multiplies or sums them, so any relation between them must be kept by the code that sets
     * them.
     */
    private double sl;
    private double dj;
    private double zj;
    private double taxdj;
    private double taxzj;
    private double taxrate;
    /**
     * Stored separately from taxrate; setting one does not update the other, so a change to either
     * must be mirrored by the caller.
     */
    private String taxrateStr;
    /**
     * A plain int with no ordering applied here; any sorting by it is up to callers.
     */
    private int ord;
    private double zxsl;
    private String notes;
    private int ddirc;
    /**
     * yjCbdj, sjCbdj, lrje and yjCbzj are typed Object, so they may hold null or any runtime type;
     * reading one as a number needs a type check, for example instanceof Number and then
     * doubleValue().
     */
    private Object yjCbdj;
    private Object sjCbdj;
    private Object lrje;
    private Object yjCbzj;
    /**
     * needreturnnum and returnnum are primitive doubles that default to 0.0, so an unset value
     * cannot be told apart from a stored zero.
     */
    private double needreturnnum;
    private double returnnum;
    /**
     * Kept as a Gson JsonArray rather than typed objects, so callers walk its JsonElement entries
     * themselves; it is null until set.
     */
    private JsonArray requireInfo;
    private String res1;
    private String res2;
    private String res3;
    private String res4;
    private String res5;
    private String res6;
    /**
     * Boxed Double, so unlike the double fields these can be null; unboxing a null, as in double v
     * = getResf1(), throws NullPointerException.
     */
    private Double resf1;
    private Double resf2;
    /**
     * hpdres1 to hpdres3 each pair with an hpdresNName string; the pairs are set separately, and
     * nothing checks that a name is present when its value is.
     */
    private String hpdres1;
    private String hpdres1Name;
    private String hpdres2;
    private String hpdres2Name;
    private String hpdres3;
    private String hpdres3Name;
    private String projectname;
    private int projectid;

    public int getProjectid() {
        return projectid;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

    /**
     * Named with a capital N although the field is all lower case; callers must use
     * getProjectName, not getProjectname as in HistoryDJItem.
     */
    public String getProjectName() {
        return projectname;
    }

    public void setProjectName(String projectname) {
        this.projectname = projectname;
    }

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

    public double getBigNum() {
        return BigNum;
    }

    public void setBigNum(double bigNum) {
        BigNum = bigNum;
    }

    public String getJLDW2() {
        return JLDW2;
    }

    public void setJLDW2(String JLDW2) {
        this.JLDW2 = JLDW2;
    }

    public String getJLDW() {
        return JLDW;
    }

    public void setJLDW(String JLDW) {
        this.JLDW = JLDW;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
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

    public double getSl() {
        return sl;
    }

    public void setSl(double sl) {
        this.sl = sl;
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

    public double getTaxdj() {
        return taxdj;
    }

    public void setTaxdj(double taxdj) {
        this.taxdj = taxdj;
    }

    public double getTaxzj() {
        return taxzj;
    }

    public void setTaxzj(double taxzj) {
        this.taxzj = taxzj;
    }

    public double getTaxrate() {
        return taxrate;
    }

    public void setTaxrate(double taxrate) {
        this.taxrate = taxrate;
    }

    public String getTaxrateStr() {
        return taxrateStr;
    }

    public void setTaxrateStr(String taxrateStr) {
        this.taxrateStr = taxrateStr;
    }

    public int getOrd() {
        return ord;
    }

    public void setOrd(int ord) {
        this.ord = ord;
    }

    public double getZxsl() {
        return zxsl;
    }

    public void setZxsl(double zxsl) {
        this.zxsl = zxsl;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getDdirc() {
        return ddirc;
    }

    public void setDdirc(int ddirc) {
        this.ddirc = ddirc;
    }

    public Object getYjCbdj() {
        return yjCbdj;
    }

    public void setYjCbdj(Object yjCbdj) {
        this.yjCbdj = yjCbdj;
    }

    public Object getSjCbdj() {
        return sjCbdj;
    }

    public void setSjCbdj(Object sjCbdj) {
        this.sjCbdj = sjCbdj;
    }

    public Object getLrje() {
        return lrje;
    }

    public void setLrje(Object lrje) {
        this.lrje = lrje;
    }

    public Object getYjCbzj() {
        return yjCbzj;
    }

    public void setYjCbzj(Object yjCbzj) {
        this.yjCbzj = yjCbzj;
    }

    public double getNeedreturnnum() {
        return needreturnnum;
    }

    public void setNeedreturnnum(double needreturnnum) {
        this.needreturnnum = needreturnnum;
    }

    public double getReturnnum() {
        return returnnum;
    }

    public void setReturnnum(double returnnum) {
        this.returnnum = returnnum;
    }

    /**
     * Returns the stored array itself, so adding to it changes this object.
     */
    public JsonArray getRequireInfo() {
        return requireInfo;
    }

    /**
     * Keeps the given array reference without copying.
     */
    public void setRequireInfo(JsonArray requireInfo) {
        this.requireInfo = requireInfo;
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

    /**
     * Returns the boxed value, which may be null.
     */
    public Double getResf1() {
        return resf1;
    }

    public void setResf1(Double resf1) {
        this.resf1 = resf1;
    }

    public Double getResf2() {
        return resf2;
    }

    public void setResf2(Double resf2) {
        this.resf2 = resf2;
    }
}
