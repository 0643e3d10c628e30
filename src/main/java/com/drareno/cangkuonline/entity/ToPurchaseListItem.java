/*
 * Holds one detail line as plain private fields, each exposed through a getter and setter that
 * store or return the value without checks, conversion or side effects, plus an id alias onto the
 * detail id field. It extends the adapter library's BaseNode and reports no children, so every
 * instance is a node without children in a node-based list. Values appear as int, double, String,
 * untyped Object or nullable Boolean, so readers have to handle the type and null state of each
 * field separately.
 */
package com.drareno.cangkuonline.entity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ToPurchaseListItem extends BaseNode {

    /**
     * 请购明细ID
     */
    private int requiredetailid;
    /**
     * orderdetailguid (String) and orderdetailid (int, declared further down) are stored
     * independently; no accessor copies one into the other or checks them against each other.
     */
    private String orderdetailguid;
    private String ckckj;
    private String rkckj;

    /**
     * 仓库下库区
     */
    private Object kws;
    /**
     * Primitive double, so it reads 0.0 until setKcsl runs; StockItem keeps a field of the same
     * name as a String, so values moved between the two classes need converting.
     */
    private double kcsl;
    private String bz;


    /**
     * These ints default to 0 when never set, so a stored 0 cannot be told apart from a value that
     * was never assigned.
     */
    private int ord;
    private int hpd_id;
    private int hpid;
    private String hpbm;
    private String hpmc;

    /**
     * Stored as String, not double like dqkc, so it is null until set rather than 0.0.
     */
    private String canusekc;// 切记 这个是物料的剩余可用库存

    private String hpsx;

    private String hpxx;

    private String sccs;
    private String txm;

    private String ggxh;

    /**
     * hpRes1 to hpRes6 differ from hpres1 to hpres3 below only in letter case; Java treats them as
     * separate fields with separate accessors (getHpRes1 versus getHpres1), so setting one never
     * changes the other.
     */
    private String hpRes1;

    private String hpRes2;

    private String hpRes3;

    private String hpRes4;

    private String hpRes5;

    private String hpRes6;

    private String hpResd1;

    private String hpResd2;

    private String jldw;

    /**
     * requiremsl and remainmsl are set and read independently; nothing in this class derives
     * remainmsl from requiremsl or keeps the two consistent, so any relation between them must be
     * kept by callers.
     */
    private double requiremsl;

    private double remainmsl;


    /**
     * msl, dj and zj are each stored as given; zj is not computed here from dj and msl, so
     * changing one leaves the others untouched.
     */
    private double msl;

    /**
     * orderindex, index and lbIndex are three separate String fields, and none of them is kept in
     * sync with the int field ord.
     */
    private String orderindex;
    private double bckkc;

    private String hpbz;

    private String jldw2;

    /**
     * bigNum, msl2 and jldw2 are plain stored values; no conversion between msl and msl2 happens
     * in this class.
     */
    private double bigNum;

    private double msl2;



    private double dj;

    private double zj;

    /**
     * res1 to res8, resf1 and resf2 are typed Object, so they accept any value, including boxed
     * numbers or strings; a reader must check the runtime type before casting, or a
     * ClassCastException follows.
     */
    private Object res1;

    private Object res2;

    private Object res3;

    private Object res4;

    private Object res5;

    private Object res6;

    private Object res7;

    private Object res8;

    private Object resf1;

    private Object resf2;

    /**
     * dqkc and bckkc are plain doubles that read 0.0 before being set; neither is refreshed from
     * kcsl or canusekc.
     */
    private double dqkc;
    private String actype;

    /**
     * cbj is Object while cbzj below is String; they are separate fields and neither is computed
     * from the other.
     */
    private Object cbj;
    private int middrect;
    /**
     * Boxed Boolean that defaults to null, not false; unboxing getIscalculate() into a boolean
     * while it is unset throws NullPointerException.
     */
    private Boolean iscalculate;
    /**
     * These five annotated fields are Strings, so they are null until set, and no accessor here
     * checks one against another.
     */
    private String cbzj;/*成本价值*/
    private String alllymsl;/*累用量*/
    private String cklimitmsl;/*库存领料控制数量*/
    private String remaincklimit;/*余库存控制额度*/
    private String kwsmsl;/*可用余量*/
    private int orderdetailid;
    /**
     * Held as a single String; this class does not split or count it.
     */
    private String serialNos;
    /**
     * projectid defaults to 0; projectname and projectMsl are independent Strings that no method
     * here fills from projectid.
     */
    private int projectid;
    private String projectname;
    private String projectMsl;
    private String lbIndex;
    private String hplbName;
    private String kwzmsl;
    private String kwpdmsl;
    private String index;//扫码的序号
    private String hpres1;
    private String hpres1Name;
    private String hpres2;
    private String hpres2Name;
    private String hpres3;
    private String hpres3Name;
    /**
     * imageURL and compressImageURL are separate Strings, and neither is derived from the other
     * here.
     */
    private String imageURL;

    private String compressImageURL;

    /**
     * Also a boxed Boolean that defaults to null. Its accessors are named getNeedSerialNo and
     * setNeedSerialNo, so bean-style tools see a property called needSerialNo while the field
     * itself is isNeedSerialNo.
     */
    private Boolean isNeedSerialNo;//是否需要显示多选
    /**
     * Stored as raw text; nothing in this class parses it, so its format is set by whoever calls
     * setDataJson2.
     */
    private String dataJson2;//选择订单信息


    private String requireno;
    /**
     * Returns null rather than an empty list, so the node library treats each instance as having
     * no children; code that iterates the result directly must check for null first.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public int getRequiredetailid() {
        return requiredetailid;
    }

    public void setRequiredetailid(int requiredetailid) {
        this.requiredetailid = requiredetailid;
    }

    public String getOrderdetailguid() {
        return orderdetailguid;
    }

    public void setOrderdetailguid(String orderdetailguid) {
        this.orderdetailguid = orderdetailguid;
    }

    public String getCkckj() {
        return ckckj;
    }

    public void setCkckj(String ckckj) {
        this.ckckj = ckckj;
    }

    public String getRkckj() {
        return rkckj;
    }

    public void setRkckj(String rkckj) {
        this.rkckj = rkckj;
    }

    public int getOrd() {
        return ord;
    }

    public void setOrd(int ord) {
        this.ord = ord;
    }

    public int getHpd_id() {
        return hpd_id;
    }

    public void setHpd_id(int hpd_id) {
        this.hpd_id = hpd_id;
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

    public String getHpsx() {
        return hpsx;
    }

    public void setHpsx(String hpsx) {
        this.hpsx = hpsx;
    }

    public String getHpxx() {
        return hpxx;
    }

    public void setHpxx(String hpxx) {
        this.hpxx = hpxx;
    }

    public String getSccs() {
        return sccs;
    }

    public void setSccs(String sccs) {
        this.sccs = sccs;
    }

    public String getTxm() {
        return txm;
    }

    public void setTxm(String txm) {
        this.txm = txm;
    }

    public String getGgxh() {
        return ggxh;
    }

    public void setGgxh(String ggxh) {
        this.ggxh = ggxh;
    }

    public String getHpRes1() {
        return hpRes1;
    }

    public void setHpRes1(String hpRes1) {
        this.hpRes1 = hpRes1;
    }

    public String getHpRes2() {
        return hpRes2;
    }

    public void setHpRes2(String hpRes2) {
        this.hpRes2 = hpRes2;
    }

    public String getHpRes3() {
        return hpRes3;
    }

    public void setHpRes3(String hpRes3) {
        this.hpRes3 = hpRes3;
    }

    public String getHpRes4() {
        return hpRes4;
    }

    public void setHpRes4(String hpRes4) {
        this.hpRes4 = hpRes4;
    }

    public String getHpRes5() {
        return hpRes5;
    }

    public void setHpRes5(String hpRes5) {
        this.hpRes5 = hpRes5;
    }

    public String getHpRes6() {
        return hpRes6;
    }

    public void setHpRes6(String hpRes6) {
        this.hpRes6 = hpRes6;
    }

    public String getHpResd1() {
        return hpResd1;
    }

    public void setHpResd1(String hpResd1) {
        this.hpResd1 = hpResd1;
    }

    public String getHpResd2() {
        return hpResd2;
    }

    public void setHpResd2(String hpResd2) {
        this.hpResd2 = hpResd2;
    }

    public String getJldw() {
        return jldw;
    }

    public void setJldw(String jldw) {
        this.jldw = jldw;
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

    public void setZj(double zj) {
        this.zj = zj;
    }

    public Object getRes1() {
        return res1;
    }

    public void setRes1(Object res1) {
        this.res1 = res1;
    }

    public Object getRes2() {
        return res2;
    }

    public void setRes2(Object res2) {
        this.res2 = res2;
    }

    public Object getRes3() {
        return res3;
    }

    public void setRes3(Object res3) {
        this.res3 = res3;
    }

    public Object getRes4() {
        return res4;
    }

    public void setRes4(Object res4) {
        this.res4 = res4;
    }

    public Object getRes5() {
        return res5;
    }

    public void setRes5(Object res5) {
        this.res5 = res5;
    }

    public Object getRes6() {
        return res6;
    }

    public void setRes6(Object res6) {
        this.res6 = res6;
    }

    public Object getRes7() {
        return res7;
    }

    public void setRes7(Object res7) {
        this.res7 = res7;
    }

    public Object getRes8() {
        return res8;
    }

    public void setRes8(Object res8) {
        this.res8 = res8;
    }

    public Object getResf1() {
        return resf1;
    }

    public void setResf1(Object resf1) {
        this.resf1 = resf1;
    }

    public Object getResf2() {
        return resf2;
    }

    public void setResf2(Object resf2) {
        this.resf2 = resf2;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public double getDqkc() {
        return dqkc;
    }

    public void setDqkc(double dqkc) {
        this.dqkc = dqkc;
    }

    public String getCanusekc() {
        return canusekc;
    }

    public void setCanusekc(String canusekc) {
        this.canusekc = canusekc;
    }

    public Object getCbj() {
        return cbj;
    }

    public void setCbj(Object cbj) {
        this.cbj = cbj;
    }

    public String getJldw2() {
        return jldw2;
    }

    public void setJldw2(String jldw2) {
        this.jldw2 = jldw2;
    }

    public double getBigNum() {
        return bigNum;
    }

    public void setBigNum(double bigNum) {
        this.bigNum = bigNum;
    }

    public double getMsl2() {
        return msl2;
    }

    public void setMsl2(double msl2) {
        this.msl2 = msl2;
    }


    /**
     * Alias for requiredetailid: getId and getRequiredetailid read the same field, so they always
     * return the same value.
     */
    public int getId() {
        return requiredetailid;
    }

    /**
     * Writes requiredetailid, so a later setRequiredetailid overwrites this value and vice versa;
     * the last call wins.
     */
    public void setId(int id) {
        this.requiredetailid = id;
    }

    /**
     * Returns the stored Object unchanged; its runtime type is whatever was last passed to setKws,
     * and it is null until then.
     */
    public Object getKws() {
        return kws;
    }

    public void setKws(Object kws) {
        this.kws = kws;
    }

    public String getHpbz() {
        return hpbz;
    }

    public void setHpbz(String hpbz) {
        this.hpbz = hpbz;
    }

    public String getOrderindex() {
        return orderindex;
    }

    public void setOrderindex(String orderindex) {
        this.orderindex = orderindex;
    }

    public String getActype() {
        return actype;
    }

    public void setActype(String actype) {
        this.actype = actype;
    }

    public int getMiddrect() {
        return middrect;
    }

    public void setMiddrect(int middrect) {
        this.middrect = middrect;
    }

    public double getBckkc() {
        return bckkc;
    }

    public void setBckkc(double bckkc) {
        this.bckkc = bckkc;
    }

    public int getOrderdetailid() {
        return orderdetailid;
    }

    public void setOrderdetailid(int orderdetailid) {
        this.orderdetailid = orderdetailid;
    }

    public String getSerialNos() {
        return serialNos;
    }

    public void setSerialNos(String serialNos) {
        this.serialNos = serialNos;
    }

    /**
     * May return null when setNeedSerialNo was never called or was given null;
     * Boolean.TRUE.equals(getNeedSerialNo()) tests it without an unboxing NullPointerException.
     */
    public Boolean getNeedSerialNo() {
        return isNeedSerialNo;
    }

    public void setNeedSerialNo(Boolean needSerialNo) {
        isNeedSerialNo = needSerialNo;
    }

    public String getLbIndex() {
        return lbIndex;
    }

    public void setLbIndex(String lbIndex) {
        this.lbIndex = lbIndex;
    }

    public String getHplbName() {
        return hplbName;
    }

    public void setHplbName(String hplbName) {
        this.hplbName = hplbName;
    }

    public Boolean getIscalculate() {
        return iscalculate;
    }

    public void setIscalculate(Boolean iscalculate) {
        this.iscalculate = iscalculate;
    }

    public String getCbzj() {
        return cbzj;
    }

    public void setCbzj(String cbzj) {
        this.cbzj = cbzj;
    }

    public String getAlllymsl() {
        return alllymsl;
    }

    public void setAlllymsl(String alllymsl) {
        this.alllymsl = alllymsl;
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

    public String getKwsmsl() {
        return kwsmsl;
    }

    public void setKwsmsl(String kwsmsl) {
        this.kwsmsl = kwsmsl;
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

    public String getProjectMsl() {
        return projectMsl;
    }

    public void setProjectMsl(String projectMsl) {
        this.projectMsl = projectMsl;
    }


    public String getKwzmsl() {
        return kwzmsl;
    }

    public void setKwzmsl(String kwzmsl) {
        this.kwzmsl = kwzmsl;
    }

    public String getKwpdmsl() {
        return kwpdmsl;
    }

    public void setKwpdmsl(String kwpdmsl) {
        this.kwpdmsl = kwpdmsl;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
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

    public double getKcsl() {
        return kcsl;
    }

    public void setKcsl(double kcsl) {
        this.kcsl = kcsl;
    }

    public String getDataJson2() {
        return dataJson2;
    }

    public void setDataJson2(String dataJson2) {
        this.dataJson2 = dataJson2;
    }

    /**
     * getRequiremsl and getRemainmsl return the stored doubles unchanged, 0.0 when unset; their
     * setters come in swapped order but behave like the other accessors.
     */
    public double getRequiremsl() {
        return requiremsl;
    }

    public double getRemainmsl() {
        return remainmsl;
    }

    public void setRemainmsl(double remainmsl) {
        this.remainmsl = remainmsl;
    }

    public void setRequiremsl(double requiremsl) {
        this.requiremsl = requiremsl;
    }

    public String getRequireno() {
        return requireno;
    }

    public void setRequireno(String requireno) {
        this.requireno = requireno;
    }
}
