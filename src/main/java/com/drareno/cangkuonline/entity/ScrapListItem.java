/*
 * Holds one scrap order header as plain data. It covers a warehouse id and name, order numbers,
 * entry, revision and review records, a detail count, two image lists, department and orgin
 * fields, a product summary and a reason. Every accessor passes values straight through with no
 * checks, so consistency, such as detailTotal matching the real detail lines, rests with the code
 * that fills it. Setters keep the list references they receive and getters return those same
 * lists, so a change made from either side shows up in the object.
 */
package com.drareno.cangkuonline.entity;

import java.util.List;

public class ScrapListItem {

    /**
     * Plain int defaulting to 0; ckName is set separately and is not looked up from this id.
     */
    private int ckId;

    private String ckName;

    /**
     * ckOrder, orderIndex and sourceOrderIndex are three separate order-number strings, and
     * nothing here derives one from another.
     */
    private String ckOrder;

    private String note;

    /**
     * Times such as lrTime, lastReviserTime, shdt and mvdt are kept as strings, with no parsing or
     * format check.
     */
    private String lrTime;

    private String lrr;

    private String lastReviser;

    private String lastReviserTime;

    private String shr;

    private String shdt;

    private String shyj;

    /**
     * A count stored by whoever fills the object, not computed from any list here, so it can
     * differ from the number of detail rows or images.
     */
    private int detailTotal;

    private String sourceOrderIndex;

    /**
     * Both image lists are null until set, and their lengths are not tied together, so a caller
     * pairing entries by index must check both sizes.
     */
    private List<String> imageURLs;

    private List<String> compressImageURLs;

    private int id;

    /**
     * Plain int, so a status that was never set reads as 0.
     */
    private int status;

    private String orderIndex;

    private String mvdt;

    private int departmentId;

    private String department;

    /**
     * orgin, orginId, orginName and operateOrgin are independent values; setting one never changes
     * the others.
     */
    private int orgin;

    private int orginId;

    private String orginName;

    private String productSummary;

    private String reason;

    private String operateOrgin;

    public int getCkId() {
        return ckId;
    }

    public void setCkId(int ckId) {
        this.ckId = ckId;
    }

    public String getCkName() {
        return ckName;
    }

    public void setCkName(String ckName) {
        this.ckName = ckName;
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
     * Stores the caller's list itself, so later changes to that list are seen through
     * getImageURLs.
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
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

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public int getOrgin() {
        return orgin;
    }

    public void setOrgin(int orgin) {
        this.orgin = orgin;
    }

    public int getOrginId() {
        return orginId;
    }

    public void setOrginId(int orginId) {
        this.orginId = orginId;
    }

    public String getOrginName() {
        return orginName;
    }

    public void setOrginName(String orginName) {
        this.orginName = orginName;
    }

    public String getOperateOrgin() {
        return operateOrgin;
    }

    public void setOperateOrgin(String operateOrgin) {
        this.operateOrgin = operateOrgin;
    }

    public String getProductSummary() {
        return productSummary;
    }

    public void setProductSummary(String productSummary) {
        this.productSummary = productSummary;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCkOrder() {
        return ckOrder;
    }

    public void setCkOrder(String ckOrder) {
        this.ckOrder = ckOrder;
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

    public String getSourceOrderIndex() {
        return sourceOrderIndex;
    }

    public void setSourceOrderIndex(String sourceOrderIndex) {
        this.sourceOrderIndex = sourceOrderIndex;
    }
}
