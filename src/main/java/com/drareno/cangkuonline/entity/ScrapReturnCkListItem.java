/*
 * Holds one scrap-return order header as plain data. It links a return warehouse and a scrap
 * warehouse by id and name, and keeps entry, revision and review records, a detail count, image
 * lists, a reason and a product summary. Accessors only store and return values, and setters keep
 * the lists they are given by reference.
 */
package com.drareno.cangkuonline.entity;

import java.util.List;

public class ScrapReturnCkListItem{

	/**
	 * id and status are Integer, so they can be null when not set, unlike a plain int, which
	 * defaults to 0. Unboxing a null into int throws NullPointerException.
	 */
	private Integer id;

	private String orderIndex;

	private Integer status;

	private String mvdt;

	/**
	 * Each warehouse is an id and name pair with nothing tying them together, so setting
	 * returnCkId leaves returnCkName as it was, and the same holds for the scrap pair.
	 */
	private Integer returnCkId;

	private String returnCkName;

	private Integer scrapCkId;

	private String scrapCkName;

	private String note;

	private String lrTime;

	private String lrr;

	private String lastReviser;

	private String lastReviserTime;

	private String shr;

	private String shdt;

	private String shyj;

	/**
	 * Plain int defaulting to 0, stored as given and never computed from any list.
	 */
	private int detailTotal;

	/**
	 * Both lists stay null until set, and nothing keeps their lengths equal.
	 */
	private List<String> imageURLs;

	private List<String> compressImageURLs;

	private String returnReason;

	private String productSummary;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getOrderIndex() {
		return orderIndex;
	}

	public void setOrderIndex(String orderIndex) {
		this.orderIndex = orderIndex;
	}

	public String getMvdt() {
		return mvdt;
	}

	public void setMvdt(String mvdt) {
		this.mvdt = mvdt;
	}

	public Integer getScrapCkId() {
		return scrapCkId;
	}

	public void setScrapCkId(Integer scrapCkId) {
		this.scrapCkId = scrapCkId;
	}

	public String getScrapCkName() {
		return scrapCkName;
	}

	public void setScrapCkName(String scrapCkName) {
		this.scrapCkName = scrapCkName;
	}

	public Integer getReturnCkId() {
		return returnCkId;
	}

	public void setReturnCkId(Integer returnCkId) {
		this.returnCkId = returnCkId;
	}

	public String getReturnCkName() {
		return returnCkName;
	}

	public void setReturnCkName(String returnCkName) {
		this.returnCkName = returnCkName;
	}

	public String getProductSummary() {
		return productSummary;
	}

	public void setProductSummary(String productSummary) {
		this.productSummary = productSummary;
	}

	public String getReturnReason() {
		return returnReason;
	}

	public void setReturnReason(String returnReason) {
		this.returnReason = returnReason;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getLrTime() {
		return lrTime;
	}

	public void setLrTime(String lrTime) {
		this.lrTime = lrTime;
	}

	public String getLrr() {
		return lrr;
	}

	public void setLrr(String lrr) {
		this.lrr = lrr;
	}

	public String getLastReviser() {
		return lastReviser;
	}

	public void setLastReviser(String lastReviser) {
		this.lastReviser = lastReviser;
	}

	public String getLastReviserTime() {
		return lastReviserTime;
	}

	public void setLastReviserTime(String lastReviserTime) {
		this.lastReviserTime = lastReviserTime;
	}

	public String getShr() {
		return shr;
	}

	public void setShr(String shr) {
		this.shr = shr;
	}

	public String getShdt() {
		return shdt;
	}

	public void setShdt(String shdt) {
		this.shdt = shdt;
	}

	public String getShyj() {
		return shyj;
	}

	public void setShyj(String shyj) {
		this.shyj = shyj;
	}

	public int getDetailTotal() {
		return detailTotal;
	}

	public void setDetailTotal(int detailTotal) {
		this.detailTotal = detailTotal;
	}

	public List<String> getImageURLs() {
		return imageURLs;
	}

	/**
	 * Keeps the passed list itself rather than a copy, so later changes by the caller show through
	 * the getter.
	 */
	public void setImageURLs(List<String> imageURLs) {
		this.imageURLs = imageURLs;
	}

	public List<String> getCompressImageURLs() {
		return compressImageURLs;
	}

	public void setCompressImageURLs(List<String> compressImageURLs) {
		this.compressImageURLs = compressImageURLs;
	}
}
