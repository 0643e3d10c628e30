/*
 * Holds one batch of an item in the batch lists that the save listeners hand back: its code,
 * production and expiry times, the stock held and a quantity. hpid can only be set and expiredTime
 * only read here.
 */
package com.drareno.cangkuonline.entity;

public class BatchItem {
    private int hpid;
    private String batchCode;
    private String productTime;
    private String expiredTime;
    /**
     * stock is a number, while num is kept as a String.
     */
    private double stock;
    private String num;

    public void setHpid(int hpid) {
        this.hpid = hpid;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getProductTime() {
        return productTime;
    }

    public void setProductTime(String productTime) {
        this.productTime = productTime;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public double getStock() {
        return stock;
    }

    public void setStock(double stock) {
        this.stock = stock;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
