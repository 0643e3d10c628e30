/*
 * Holds one loss report header as a mutable bean. It keeps an id, an int status code, an origin
 * code with its id, a department id and name, text for people, times and order numbers, and two
 * lists of image addresses. Every accessor only reads or writes its field. Times are Strings, and
 * the list setters keep the reference they are given, so the caller and this object share the same
 * List.
 */
package com.drareno.cangkuonline.entity;

import java.util.List;

public class LossReportItem {
    /**
     * detailTotal is set on its own and is not counted from any list held here.
     */
    private int id,detailTotal;
    /**
     * All of these, including times such as lrTime, shdt and lastReviserTime, are Strings that
     * start null, so sorting or comparing them as times needs parsing.
     */
    private String productSummary,ckOrder,note,shr,shdt,shyj,lrTime,lrr,lastReviser,lastReviserTime,orderIndex,mvdt,sourceOrderIndex,department,operateOrgin,orginName,reason;
    /**
     * 审核状态：0：审核中，1通过，2否决
     */
    private int status;
    /**
     * 1：领用申请；2:借用申请
     */
    private int orgin;
    /**
     * Paired with orgin only by convention: nothing checks that the id belongs to the kind orgin
     * names, and both read 0 until set.
     */
    private int orginId;//申请的id
    /**
     * 申请领用的部门id
     */
    private int departmentId;
    /**
     * Item图片位置数组
     */
    private List<String> imageURLs;
    /**
     * Item缩略图位置数组
     */
    private List<String> compressImageURLs;


    public int getDetailTotal() {
        return detailTotal;
    }

    public void setDetailTotal(int detailTotal) {
        this.detailTotal = detailTotal;
    }

    /**
     * Returns the stored list itself, which may be null. Its length is not tied to
     * compressImageURLs.
     */
    public List<String> getImageURLs() {
        return imageURLs;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show through
     * getImageURLs.
     */
    public void setImageURLs(List<String> imageURLs) {
        this.imageURLs = imageURLs;
    }

    public List<String> getCompressImageURLs() {
        return compressImageURLs;
    }

    /**
     * Keeps the given reference as well; nothing here checks that it lines up entry by entry with
     * imageURLs.
     */
    public void setCompressImageURLs(List<String> compressImageURLs) {
        this.compressImageURLs = compressImageURLs;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * An unset report reads 0, which under the documented codes means under review, so a new
     * object looks pending until setStatus is called.
     */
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

    /**
     * Reads 0 until set, which is neither documented origin code, 1 or 2.
     */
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

    /**
     * Text set separately from the int orgin; it is never derived from the code.
     */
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

    /**
     * Held apart from orderIndex, and neither value is filled from the other.
     */
    public String getSourceOrderIndex() {
        return sourceOrderIndex;
    }

    public void setSourceOrderIndex(String sourceOrderIndex) {
        this.sourceOrderIndex = sourceOrderIndex;
    }
}
