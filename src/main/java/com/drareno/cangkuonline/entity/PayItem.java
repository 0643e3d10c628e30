package com.drareno.cangkuonline.entity;

import java.util.List;

/**
 * 收支列表项对象。
 * 该类包含了收支记录的所有相关信息，例如ID、方向（收款或付款）、金额等。
 */
public class PayItem {

    /**
     * id and identity default to 0 until set, which cannot be told apart from an explicit zero.
     */
    private int id; // 收支记录的唯一标识符
    /**
     * No values are defined in this class, so the meaning of each int comes from the code that
     * fills it. It reads 0 until set.
     */
    private int direction; // 收支方向，通常表示收款或付款
    /**
     * Separate from mvdt below; setting either leaves the other unchanged.
     */
    private String receiveOrPayDate; // 收款或付款的日期
    private String receiveOrPayType; // 收款或付款的类型
    private String receiveOrPayChannel; // 收款或付款的渠道
    /**
     * Held as a double, so sums can carry binary rounding error; for example, 0.1 + 0.2 gives
     * 0.30000000000000004. Round before display or equality checks.
     */
    private double receiveOrPayAmount; // 收款或付款的金额
    /**
     * Separate from receiveAccount and receiveBank; none is filled from another.
     */
    private String receiveOrPayAccount; // 收款或付款的账户信息
    private String receiveName; // 收款人名字
    private String receiveAccount; // 收款人的账户信息
    private String receiveBank; // 收款银行信息
    private String notes; // 收支记录的备注信息
    /**
     * createTime, mvdt and receiveOrPayDate are Strings kept as given, so comparing them goes by
     * text order, not by time.
     */
    private String createTime; // 创建记录的时间
    private String creator; // 创建记录的操作人
    private int identity; // 身份标识

    /**
     * String forms kept alongside invoicePics and filePics. The class does not convert between
     * them, so updating one leaves the other stale.
     */
    private String imagesInvoice;
    private String imagesVoucher;

    /**
     * The setters store the given list itself, not a copy, so later changes to that list show
     * through this object. Both getters return null until set.
     */
    private List<DocPayItem> invoicePics; // 发票图片信息
    private List<DocPayItem> filePics;
    private String dwName; // 相关单位的名称
    private String mvdt; // 收支操作的具体时间或日期
    private String sqr; // 申请人
    /**
     * orderIndex is a String, so numeric ordering needs conversion: as text, "10" sorts before
     * "9".
     */
    private String orderIndex;
    private String lrr;


    /**
     * 获取收支记录的唯一标识符
     * @return 收支记录的ID
     */
    public int getId() {
        return id;
    }

    /**
     * 设置收支记录的唯一标识符
     * @param id 要设置的收支记录ID
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 获取收支方向
     * @return 收支方向
     */
    public int getDirection() {
        return direction;
    }

    /**
     * 设置收支方向
     * @param direction 要设置的收支方向
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * 获取收款或付款的日期
     * @return 收款或付款的日期
     */
    public String getReceiveOrPayDate() {
        return receiveOrPayDate;
    }

    /**
     * 设置收款或付款的日期
     * @param receiveOrPayDate 要设置的收款或付款日期
     */
    public void setReceiveOrPayDate(String receiveOrPayDate) {
        this.receiveOrPayDate = receiveOrPayDate;
    }

    /**
     * 获取收款或付款的类型
     * @return 收款或付款的类型
     */
    public String getReceiveOrPayType() {
        return receiveOrPayType;
    }

    /**
     * 设置收款或付款的类型
     * @param receiveOrPayType 要设置的收款或付款类型
     */
    public void setReceiveOrPayType(String receiveOrPayType) {
        this.receiveOrPayType = receiveOrPayType;
    }

    /**
     * 获取收款或付款的渠道
     * @return 收款或付款的渠道
     */
    public String getReceiveOrPayChannel() {
        return receiveOrPayChannel;
    }

    /**
     * 设置收款或付款的渠道
     * @param receiveOrPayChannel 要设置的收款或付款渠道
     */
    public void setReceiveOrPayChannel(String receiveOrPayChannel) {
        this.receiveOrPayChannel = receiveOrPayChannel;
    }

    /**
     * 获取收款或付款的金额
     * @return 收款或付款的金额
     */
    public double getReceiveOrPayAmount() {
        return receiveOrPayAmount;
    }

    /**
     * 设置收款或付款的金额
     * @param receiveOrPayAmount 要设置的收款或付款金额
     */
    public void setReceiveOrPayAmount(double receiveOrPayAmount) {
        this.receiveOrPayAmount = receiveOrPayAmount;
    }

    /**
     * 获取收款或付款的账户信息
     * @return 收款或付款的账户信息
     */
    public String getReceiveOrPayAccount() {
        return receiveOrPayAccount;
    }

    /**
     * 设置收款或付款的账户信息
     * @param receiveOrPayAccount 要设置的收款或付款账户信息
     */
    public void setReceiveOrPayAccount(String receiveOrPayAccount) {
        this.receiveOrPayAccount = receiveOrPayAccount;
    }

    /**
     * 获取收款人的名字
     * @return 收款人的名字
     */
    public String getReceiveName() {
        return receiveName;
    }

    /**
     * 设置收款人的名字
     * @param receiveName 要设置的收款人名字
     */
    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    /**
     * 获取收款人的账户信息
     * @return 收款人的账户信息
     */
    public String getReceiveAccount() {
        return receiveAccount;
    }

    /**
     * 设置收款人的账户信息
     * @param receiveAccount 要设置的收款人账户信息
     */
    public void setReceiveAccount(String receiveAccount) {
        this.receiveAccount = receiveAccount;
    }

    /**
     * 获取收款人的银行信息
     * @return 收款人的银行信息
     */
    public String getReceiveBank() {
        return receiveBank;
    }

    /**
     * 设置收款人的银行信息
     * @param receiveBank 要设置的收款人银行信息
     */
    public void setReceiveBank(String receiveBank) {
        this.receiveBank = receiveBank;
    }

    /**
     * 获取备注信息
     * @return 备注信息
     */
    public String getNotes() {
        return notes;
    }

    /**
     * 设置备注信息
     * @param notes 要设置的备注信息
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * 获取创建记录的时间
     * @return 创建记录的时间
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * 设置创建记录的时间
     * @param createTime 要设置的创建记录时间
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * 获取创建记录的操作人
     * @return 创建记录的操作人
     */
    public String getCreator() {
        return creator;
    }

    /**
     * 设置创建记录的操作人
     * @param creator 要设置的创建记录操作人
     */
    public void setCreator(String creator) {
        this.creator = creator;
    }

    /**
     * 获取身份标识
     * @return 身份标识
     */
    public int getIdentity() {
        return identity;
    }

    /**
     * 设置身份标识
     * @param identity 要设置的身份标识
     */
    public void setIdentity(int identity) {
        this.identity = identity;
    }

    /**
     * 获取相关单位的名称
     * @return 相关单位的名称
     */
    public String getDwName() {
        return dwName;
    }

    /**
     * 设置相关单位的名称
     * @param dwName 要设置的相关单位名称
     */
    public void setDwName(String dwName) {
        this.dwName = dwName;
    }

    /**
     * 获取收支操作的具体时间或日期
     * @return 收支操作的具体时间或日期
     */
    public String getMvdt() {
        return mvdt;
    }

    /**
     * 设置收支操作的具体时间或日期
     * @param mvdt 要设置的收支操作时间或日期
     */
    public void setMvdt(String mvdt) {
        this.mvdt = mvdt;
    }

    /**
     * 获取申请人
     * @return 申请人
     */
    public String getSqr() {
        return sqr;
    }

    /**
     * 设置申请人
     * @param sqr 要设置的申请人
     */
    public void setSqr(String sqr) {
        this.sqr = sqr;
    }

    /**
     * 获取订单索引
     * @return 订单索引
     */
    public String getOrderIndex() {
        return orderIndex;
    }

    /**
     * 设置订单索引
     * @param orderIndex 要设置的订单索引
     */
    public void setOrderIndex(String orderIndex) {
        this.orderIndex = orderIndex;
    }

    /**
     * 获取录入人
     * @return 录入人
     */
    public String getLrr() {
        return lrr;
    }

    /**
     * 设置录入人
     * @param lrr 要设置的录入人
     */
    public void setLrr(String lrr) {
        this.lrr = lrr;
    }

    /**
     * 获取发票图片信息列表
     * @return 发票图片信息列表
     */
    public List<DocPayItem> getInvoicePics() {
        return invoicePics;
    }

    /**
     * 设置发票图片信息列表
     * @param invoicePics 要设置的发票图片信息列表
     */
    public void setInvoicePics(List<DocPayItem> invoicePics) {
        this.invoicePics = invoicePics;
    }

    /**
     * 获取文件图片信息列表
     * @return 文件图片信息列表
     */
    public List<DocPayItem> getFilePics() {
        return filePics;
    }

    /**
     * 设置文件图片信息列表
     * @param filePics 要设置的文件图片信息列表
     */
    public void setFilePics(List<DocPayItem> filePics) {
        this.filePics = filePics;
    }

    public String getImagesInvoice() {
        return imagesInvoice;
    }

    public void setImagesInvoice(String imagesInvoice) {
        this.imagesInvoice = imagesInvoice;
    }

    public String getImagesVoucher() {
        return imagesVoucher;
    }

    public void setImagesVoucher(String imagesVoucher) {
        this.imagesVoucher = imagesVoucher;
    }
}
