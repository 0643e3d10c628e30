/*
 * Read-only safety-stock row: ckid, ckmc and an upper and a lower limit.
 */
package com.drareno.cangkuonline.entity;

public class SafeStockItem {
    private int ckid;
    private String ckmc;
    /**
     * The limits are strings, so comparing them needs parsing first. This class does not check
     * that the lower limit is below the upper one.
     */
    private String upperLimit;
    private String lowerLimit;

    public int getCkid() {
        return ckid;
    }

    public String getCkmc() {
        return ckmc;
    }

    public String getUpperLimit() {
        return upperLimit;
    }

    public String getLowerLimit() {
        return lowerLimit;
    }
}
