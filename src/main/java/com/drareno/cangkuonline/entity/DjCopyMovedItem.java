/*
 * Holds one line item as a mutable JavaBean: every field is private and is reached only through a
 * plain getter and setter pair, with no checks, conversions or derived values. Nothing in the
 * class computes one field from another, so related values stay consistent only if callers set
 * them together. Several values exist twice under different types or casing, such as msl as a
 * String beside msl2 as a double, and HpRes1 to HpRes6 beside hpres1 to hpres3. A maintainer must
 * therefore pick the accessor that matches the intended field.
 */
package com.drareno.cangkuonline.entity;

import java.util.List;

/**
 * There is no explicit constructor, so the default no-argument one leaves String and List fields
 * null, numeric fields 0 and booleans false until setters run.
 */
public class DjCopyMovedItem {
	private String HPMC;
	private int id;
	private String HPBM;
	private String GGXH;
	private String txm;
	/**
	 * HpRes1 to HpRes6 are separate fields from hpres1 to hpres3 declared below. Java names are
	 * case-sensitive, so getHpRes1 and getHpres1 read different values.
	 */
	private String HpRes1;
	private String HpRes2;
	private String HpRes3;
	private String HpRes4;
	private String HpRes5;
	private String HpRes6;
	private String JLDW;
	private String msl;
	private String dj;
	private String zj;
	private String Res1;
	private String Res2;
	private String Res3;
	private String Res4;
	private String Res5;
	private String Res6;
	private String Res7;
	private String Res8;
	/**
	 * Resf1 and Resf2 are boxed Double, so unlike the primitive double fields they can hold null.
	 * Unboxing a null result of getResf1 or getResf2 into a double throws NullPointerException.
	 */
	private Double Resf1;
	private Double Resf2;
	private String bz;
	private double dqkc;
	private double cbj;
	private String jldw2;
	private double BigNum;
	/**
	 * msl2 is a double kept apart from the String msl; no accessor converts or syncs one to the
	 * other.
	 */
	private double msl2;
	private String KWS;
	private String orderindex;
	private String actype;
	private int middrect;
	private int bckkc;
	private int orderdetailid;
	private boolean isNeedSerialNo;// 是否是序列号商品
	private String lbIndex;// 序列号商品索引
	private boolean iscalculate;// =true是计算序列号数量时。
	/**
	 * cbzj is stored as given and is not derived from cbj here.
	 */
	private double cbzj;// 成本总计
	/**
	 * Because of the wildcard type, callers can read elements only as Object and cannot add
	 * elements other than null through this reference.
	 */
	private List<?> serialNos;

	/**
	 * hpres1 is a String while projectid below is an int, and hpres1Name sits beside projectname;
	 * no code here keeps these pairs in step.
	 */
	private String hpres1;// 项目id
	private String hpres2;// 客户id
	private String hpres3;// 部门id
	private String hpres1Name;// 项目名称
	private String hpres2Name;// 客户名称
	private String hpres3Name;// 部门名称

	private String cklimitmsl;
	private String remaincklimit;

	/**
	 * The three tax values are independent stored numbers; nothing here derives taxzj or taxdj
	 * from taxrate.
	 */
	private double taxrate;
	private double taxdj;
	private double taxzj;

	private int projectid;
	private String projectname;// 项目名称

	private String ImageURL;
	private String CompressImageURL;
	private String batchcode;// 批次编号
	private boolean isStartBatch;// 启用批次

	public String getDj() {
		return dj;
	}

	public void setDj(String dj) {
		this.dj = dj;
	}

	public int getProjectid() {
		return projectid;
	}

	public void setProjectid(int projectid) {
		this.projectid = projectid;
	}

	/**
	 * The accessor name gives the JavaBeans property projectName although the field is
	 * projectname, so bean-based mapping sees the capitalised name.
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

	private int ord;

	public int getOrd() {
		return ord;
	}

	public void setOrd(int ord) {
		this.ord = ord;
	}

	private int hpd_id;

	public int getHpd_id() {
		return hpd_id;
	}

	public void setHpd_id(int hpd_id) {
		this.hpd_id = hpd_id;
	}

	private int hpid;

	public int getHpid() {
		return hpid;
	}

	public void setHpid(int hpid) {
		this.hpid = hpid;
	}

	/**
	 * Accessors for upper-case fields such as HPBM use mixed-case names like getHpbm, so the bean
	 * property is hpbm, unlike HistoryDJDetailsItem, which exposes HPBM.
	 */
	public String getHpbm() {
		return HPBM;
	}

	public void setHpbm(String hPBM) {
		HPBM = hPBM;
	}

	public String getHpmc() {
		return HPMC;
	}

	public void setHpmc(String hPMC) {
		HPMC = hPMC;
	}

	public String getTxm() {
		return txm;
	}

	public void setTxm(String txm) {
		this.txm = txm;
	}

	public String getGgxh() {
		return GGXH;
	}

	public void setGgxh(String gGXH) {
		GGXH = gGXH;
	}

	public String getHpRes1() {
		return HpRes1;
	}

	public void setHpRes1(String hpRes1) {
		HpRes1 = hpRes1;
	}

	public String getHpRes2() {
		return HpRes2;
	}

	public void setHpRes2(String hpRes2) {
		HpRes2 = hpRes2;
	}

	public String getHpRes3() {
		return HpRes3;
	}

	public void setHpRes3(String hpRes3) {
		HpRes3 = hpRes3;
	}

	public String getHpRes4() {
		return HpRes4;
	}

	public void setHpRes4(String hpRes4) {
		HpRes4 = hpRes4;
	}

	public String getHpRes5() {
		return HpRes5;
	}

	public void setHpRes5(String hpRes5) {
		HpRes5 = hpRes5;
	}

	public String getHpRes6() {
		return HpRes6;
	}

	public void setHpRes6(String hpRes6) {
		HpRes6 = hpRes6;
	}

	public String getJldw() {
		return JLDW;
	}

	public void setJldw(String jLDW) {
		JLDW = jLDW;
	}

	public String getMsl() {
		return msl;
	}

	public void setMsl(String msl) {
		this.msl = msl;
	}

	public String getZj() {
		return zj;
	}

	public void setZj(String zj) {
		this.zj = zj;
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

	public String getRes4() {
		return Res4;
	}

	public void setRes4(String res4) {
		Res4 = res4;
	}

	public String getRes5() {
		return Res5;
	}

	public void setRes5(String res5) {
		Res5 = res5;
	}

	public String getRes6() {
		return Res6;
	}

	public void setRes6(String res6) {
		Res6 = res6;
	}

	public String getRes7() {
		return Res7;
	}

	public void setRes7(String res7) {
		Res7 = res7;
	}

	public String getRes8() {
		return Res8;
	}

	public void setRes8(String res8) {
		Res8 = res8;
	}

	public Double getResf1() {
		return Resf1;
	}

	public void setResf1(Double resf1) {
		Resf1 = resf1;
	}

	public Double getResf2() {
		return Resf2;
	}

	public void setResf2(Double resf2) {
		Resf2 = resf2;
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

	public double getCbj() {
		return cbj;
	}

	public void setCbj(double cbj) {
		this.cbj = cbj;
	}

	public String getJldw2() {
		return jldw2;
	}

	public void setJldw2(String jldw2) {
		this.jldw2 = jldw2;
	}

	public double getBigNum() {
		return BigNum;
	}

	public void setBigNum(double bigNum) {
		BigNum = bigNum;
	}

	public double getMsl2() {
		return msl2;
	}

	public void setMsl2(double msl2) {
		this.msl2 = msl2;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getKws() {
		return KWS;
	}

	public void setKws(String kWS) {
		KWS = kWS;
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

	public int getBckkc() {
		return bckkc;
	}

	public void setBckkc(int bckkc) {
		this.bckkc = bckkc;
	}

	public int getOrderdetailid() {
		return orderdetailid;
	}

	public void setOrderdetailid(int orderdetailid) {
		this.orderdetailid = orderdetailid;
	}

	/**
	 * An is-prefixed getter on a field already named isNeedSerialNo makes the bean property
	 * isNeedSerialNo.
	 */
	public boolean isIsNeedSerialNo() {
		return isNeedSerialNo;
	}

	public void setIsNeedSerialNo(boolean isNeedSerialNo) {
		this.isNeedSerialNo = isNeedSerialNo;
	}

	public String getLbIndex() {
		return lbIndex;
	}

	public void setLbIndex(String lbIndex) {
		this.lbIndex = lbIndex;
	}

	public boolean isIscalculate() {
		return iscalculate;
	}

	public void setIscalculate(boolean iscalculate) {
		this.iscalculate = iscalculate;
	}

	public double getCbzj() {
		return cbzj;
	}

	public void setCbzj(double cbzj) {
		this.cbzj = cbzj;
	}

	public List<?> getSerialNos() {
		return serialNos;
	}

	/**
	 * Stores the caller's list reference without copying, so later changes made through that list
	 * show up in getSerialNos.
	 */
	public void setSerialNos(List<?> serialNos) {
		this.serialNos = serialNos;
	}

	/**
	 * cklimitmsl and remaincklimit are kept as Strings with no parsing here, so a caller needing
	 * numbers must convert them itself.
	 */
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

	public double getTaxrate() {
		return taxrate;
	}

	public void setTaxrate(double taxrate) {
		this.taxrate = taxrate;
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

	public String getBatchcode() {
		return batchcode;
	}

	public void setBatchcode(String batchcode) {
		this.batchcode = batchcode;
	}

	/**
	 * The getter and the field share the name isStartBatch, which Java allows; the bean property
	 * is startBatch, and setStartBatch writes the same field.
	 */
	public boolean isStartBatch() {
		return isStartBatch;
	}

	public void setStartBatch(boolean isStartBatch) {
		this.isStartBatch = isStartBatch;
	}
}
