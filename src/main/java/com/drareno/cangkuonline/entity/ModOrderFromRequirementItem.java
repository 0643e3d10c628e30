/*
 * Carries one line of data as a plain mutable bean. It holds identifiers, quantity and price
 * values, goods descriptors, three custom attribute pairs and image references. Each field has its
 * own getter and setter, and no method computes, validates or links one field to another, so every
 * value reads back exactly as last set. Unset int and double fields read as 0 and unset String
 * fields as null, so a zero id cannot be told apart from one never set. The class implements
 * Serializable, and every field is a primitive or a String.
 */
package com.drareno.cangkuonline.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure;
 * adding, removing or retyping a field changes that value, and instances serialized before the
 * change then fail to deserialize.
 */
public class ModOrderFromRequirementItem implements Serializable {
    private String applicationMan; // 申请人
    private int requireDetailid; // 需求单详情id
    private int relatedetailid; // 关联详情id
    /**
     * requireno and requireOrderNo, declared further down, are two independent fields; setting one
     * leaves the other unchanged, so a caller must know which of the two its data uses.
     */
    private String requireno; // 需求单号
    private String reqDate; // 需求日期
    private String note; // 需求单备注
    /**
     * kcsl, requiremsl, remianmsl and canuuekcsl are stored separately; no method derives one from
     * the others or keeps them in step.
     */
    private double kcsl; // 货品库存数量
    private double requiremsl; // 货品需求的数量
    private double remianmsl; // 货品剩余数量
    private double canuuekcsl; // 可用库存数量
    private int relatehpid; // 货品在详情里的id

    /**
     * Each setter below stores its value as given: no method recomputes zj when msl or dj changes,
     * and none rejects negative or NaN values.
     */
    private double msl; // 数量
    private double dj; // 单价
    private double zj; // 总价

    /**
     * taxdj and taxzj are independent of dj, zj and taxrate; nothing here applies taxrate to
     * produce them, so callers set each one themselves.
     */
    private double taxdj;
    private double taxzj;

    private double taxrate; // 税率
    /**
     * The accessors isComplete, setComplete, isReplace and setReplace follow the JavaBeans boolean
     * pattern, so introspection sees properties named complete and replace while the fields keep
     * the is prefix; binding by field name and binding by accessor therefore use different keys.
     */
    private boolean isComplete;
    private boolean isReplace;

    private int projectid; // 项目id
    private String orderdetailguid; // 明细guid
    private String projectname; // 项目名称

    private String hpbm; // 货品编码
    private String hpmc; // 货品名称

    /**
     * jldW2 and jldw are separate String fields, and bigNum is a double with no link to msl;
     * nothing converts between them.
     */
    private String jldW2;
    private String jldw; // 货品单位
    private String ggxh; // 货品规格型号
    private String sccs; // 货品生产厂商

    private double bigNum; // 大单位数量
    /**
     * setLbs accepts any string, including null or a code outside those listed; nothing here
     * checks the value.
     */
    private String lbs; // 货品类别：F-非序列号批号产品,P-批号管理;S-序列号管理
    /**
     * Two pairs of image fields exist, imageurl with compressurl and imageURL with
     * compressImageURL; each has its own accessors, and writing one pair never updates the other.
     */
    private String imageurl; // 货品图片
    private String compressurl; // 货品压缩图片

    private String hpres1; // 货品自定义属性1
    private String hpres1Name; // 货品自定义属性1名称
    private String hpres2; // 货品自定义属性2
    private String hpres2Name; // 货品自定义属性2名称
    private String hpres3; // 货品自定义属性3
    private String hpres3Name; // 货品自定义属性3名称

    private String compressImageURL;
    private String imageURL;

    /**
     * No check keeps hpxx at or below hpsx; any pair of values is stored as given.
     */
    private double hpsx; // 货品上限
    private double hpxx; // 货品下限

    private double rkckj; // 入库参考价
    private double ckckj; // 出库参考价

    /**
     * hpid and relatehpid are separate ints; both read as 0 when never set.
     */
    private int hpid; // 货品ID

    public int getRequireDetailid() {
        return requireDetailid;
    }

    public void setRequireDetailid(int requireDetailid) {
        this.requireDetailid = requireDetailid;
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

    public double getZj() {
        return zj;
    }

    /**
     * For example, after setMsl(2) and setDj(3.5), getZj() still returns 0.0 until setZj is called
     * with a value.
     */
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

    public String getRequireOrderNo() {
        return requireOrderNo;
    }

    public void setRequireOrderNo(String requireOrderNo) {
        this.requireOrderNo = requireOrderNo;
    }

    /**
     * Declaring the field after its accessors makes no difference in Java; it still starts as
     * null.
     */
    private String requireOrderNo; // 需求单号


    public String getRequireno() {
        return requireno;
    }

    public void setRequireno(String requireno) {
        this.requireno = requireno;
    }

    public String getApplicationMan() {
        return applicationMan;
    }

    public void setApplicationMan(String applicationMan) {
        this.applicationMan = applicationMan;
    }

    public String getReqDate() {
        return reqDate;
    }

    public void setReqDate(String reqDate) {
        this.reqDate = reqDate;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public double getKcsl() {
        return kcsl;
    }

    public void setKcsl(double kcsl) {
        this.kcsl = kcsl;
    }

    public int getRelatehpid() {
        return relatehpid;
    }

    public void setRelatehpid(int relatehpid) {
        this.relatehpid = relatehpid;
    }

    public double getRequiremsl() {
        return requiremsl;
    }

    public void setRequiremsl(double requiremsl) {
        this.requiremsl = requiremsl;
    }

    public double getRemianmsl() {
        return remianmsl;
    }

    public void setRemianmsl(double remianmsl) {
        this.remianmsl = remianmsl;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getCompressurl() {
        return compressurl;
    }

    public void setCompressurl(String compressurl) {
        this.compressurl = compressurl;
    }

    public String getLbs() {
        return lbs;
    }

    public void setLbs(String lbs) {
        this.lbs = lbs;
    }

    public double getBigNum() {
        return bigNum;
    }

    public void setBigNum(double bigNum) {
        this.bigNum = bigNum;
    }

    public String getJldW2() {
        return jldW2;
    }

    public void setJldW2(String jldW2) {
        this.jldW2 = jldW2;
    }

    public String getOrderdetailguid() {
        return orderdetailguid;
    }

    public void setOrderdetailguid(String orderdetailguid) {
        this.orderdetailguid = orderdetailguid;
    }

    public int getRelatedetailid() {
        return relatedetailid;
    }

    public void setRelatedetailid(int relatedetailid) {
        this.relatedetailid = relatedetailid;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public boolean isReplace() {
        return isReplace;
    }

    public void setReplace(boolean replace) {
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

    public String getJldw() {
        return jldw;
    }

    public void setJldw(String jldw) {
        this.jldw = jldw;
    }

    public String getGgxh() {
        return ggxh;
    }

    public void setGgxh(String ggxh) {
        this.ggxh = ggxh;
    }

    public String getSccs() {
        return sccs;
    }

    public void setSccs(String sccs) {
        this.sccs = sccs;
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

    public double getHpsx() {
        return hpsx;
    }

    public void setHpsx(double hpsx) {
        this.hpsx = hpsx;
    }

    public double getHpxx() {
        return hpxx;
    }

    public void setHpxx(double hpxx) {
        this.hpxx = hpxx;
    }

    public double getRkckj() {
        return rkckj;
    }

    public void setRkckj(double rkckj) {
        this.rkckj = rkckj;
    }

    public double getCkckj() {
        return ckckj;
    }

    public void setCkckj(double ckckj) {
        this.ckckj = ckckj;
    }

    public int getHpid() {
        return hpid;
    }

    public void setHpid(int hpid) {
        this.hpid = hpid;
    }

    public double getCanuuekcsl() {
        return canuuekcsl;
    }

    public void setCanuuekcsl(double canuuekcsl) {
        this.canuuekcsl = canuuekcsl;
    }
}
