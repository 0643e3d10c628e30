/*
 * Plain holder of five values: ckid and count are ints that read 0 until set, msl is a double that
 * reads 0.0 until set, and amount and ckname are strings that stay null until set; each getter
 * returns exactly what was last set.
 */
package com.drareno.cangkuonline.entity;

public class CkDescribeItem {
    private int ckid;


    private int count;
    private double msl;
    /**
     * amount is kept as text rather than a number, so no arithmetic, rounding or formatting
     * happens in this class.
     */
    private String amount;
    private String ckname;

    public int getCkid() {
        return ckid;
    }

    public void setCkid(int ckid) {
        this.ckid = ckid;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getMsl() {
        return msl;
    }

    public void setMsl(double msl) {
        this.msl = msl;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCkname() {
        return ckname;
    }

    public void setCkname(String ckname) {
        this.ckname = ckname;
    }
}
