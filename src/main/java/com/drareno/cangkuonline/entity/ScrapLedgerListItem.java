/*
 * Holds one row of a scrap ledger list as plain data. It carries item identifiers and text, a
 * double total and kcje, Integer bckkc and bckkcje, three Object-typed values, free-form res and
 * resd strings, three hpres code/name pairs, and a batch flag with its code. Accessors only read
 * and write fields; no totals are computed and no field is checked against another, so the code
 * that fills the object decides what the values mean.
 */
package com.drareno.cangkuonline.entity;

public class ScrapLedgerListItem{

	private String imageUrl;

	private String compressImageURL;

	private Integer hpid;

	private String hpbm;

	private String hpmc;

	private String ggxh;

	private String hplx;

	private String sccs;

	private String jldw;

	/**
	 * totalNum and kcje are primitive doubles, so an absent value shows as 0.0, not null, and
	 * cannot be told apart from a real zero.
	 */
	private double totalNum;

	private double kcje;

	//报废出库-入出库
	private Integer bckkc;

	/**
	 * Integer like bckkc, so it may be null and holds only whole numbers, unlike the double kcje.
	 * Unboxing a null into int throws NullPointerException.
	 */
	private Integer bckkcje;

	/**
	 * Typed as Object, as are rkckj and ckckj, so any value type is accepted. Readers must check
	 * or cast, and a wrong cast fails at run time with ClassCastException.
	 */
	private Object longestday;

	private Object rkckj;

	private Object ckckj;

	private String bz;

	/**
	 * res1 to res6 and resd1, resd2 are unconstrained strings with no logic attached here.
	 */
	private String res1;

	private String res2;

	private String res3;

	private String res4;

	private String res5;

	private String res6;

	private String resd1;

	private String resd2;

	/**
	 * Each hpres code has its own Name field. The pairs are set separately, so a code and its name
	 * can drift apart.
	 */
	private String hpres1 ;

	private String hpres1Name ;

	private String hpres2 ;

	private String hpres2Name ;

	private String hpres3 ;

	private String hpres3Name ;

	/**
	 * Primitive boolean, false until set. batchcode is independent of it, so the code may be null
	 * while the flag is true, or hold a value while it is false.
	 */
	private boolean isStartBatch;
	private String batchcode;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * The bean property is compressImageURL here, not compressImageUrl as in
	 * ShipmentDetailsMovedItem. Anything that maps properties by name must use this exact
	 * spelling.
	 */
	public String getCompressImageURL() {
		return compressImageURL;
	}

	public void setCompressImageURL(String compressImageURL) {
		this.compressImageURL = compressImageURL;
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

	public String getHplx() {
		return hplx;
	}

	public void setHplx(String hplx) {
		this.hplx = hplx;
	}

	public String getSccs() {
		return sccs;
	}

	public void setSccs(String sccs) {
		this.sccs = sccs;
	}

	public String getJldw() {
		return jldw;
	}

	public void setJldw(String jldw) {
		this.jldw = jldw;
	}

	public double getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(double totalNum) {
		this.totalNum = totalNum;
	}

	public double getKcje() {
		return kcje;
	}

	public void setKcje(double kcje) {
		this.kcje = kcje;
	}

	public Integer getBckkc() {
		return bckkc;
	}

	public void setBckkc(Integer bckkc) {
		this.bckkc = bckkc;
	}

	public Integer getBckkcje() {
		return bckkcje;
	}

	public void setBckkcje(Integer bckkcje) {
		this.bckkcje = bckkcje;
	}

	/**
	 * Returns the stored Object as is, with no conversion, so callers get whatever type was set.
	 */
	public Object getLongestday() {
		return longestday;
	}

	public void setLongestday(Object longestday) {
		this.longestday = longestday;
	}

	public Object getRkckj() {
		return rkckj;
	}

	public void setRkckj(Object rkckj) {
		this.rkckj = rkckj;
	}

	public Object getCkckj() {
		return ckckj;
	}

	public void setCkckj(Object ckckj) {
		this.ckckj = ckckj;
	}

	public String getBz() {
		return bz;
	}

	public void setBz(String bz) {
		this.bz = bz;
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
	 * Getter isStartBatch and setter setStartBatch make bean introspection name this property
	 * startBatch.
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
}
