/*
 * Holds one row as plain private fields with getters and setters that store and return values
 * unchanged, with no checks or derived values. Unlike the node classes, it does not extend
 * BaseNode.
 */
package com.drareno.cangkuonline.entity;

public class UnderStockHpListItem {
    private String hpbm;
    private String hpmc;
    private String ggxh;
    private String hplb;
    private String ckmc;
    private int hpid;
    private int ckid;
    /**
     * ckmsl, kwmsl and msl are separate doubles, each 0.0 until set, and no method here sums or
     * compares them.
     */
    private double ckmsl;
    private double kwmsl;
    private String kwname;
    private double msl;
    /**
     * The field is spelled compressimageurl, but its accessors are getCompressImageURL and
     * setCompressImageURL, so bean-style tools see the property compressImageURL while field-based
     * mapping sees compressimageurl.
     */
    private String compressimageurl;

    /**
     * Returns null until setCompressImageURL is called.
     */
    public String getCompressImageURL() {
        return compressimageurl;
    }

    public void setCompressImageURL(String compressimageurl) {
        this.compressimageurl = compressimageurl;
    }

    public double getMsl() {
        return msl;
    }

    public void setMsl(double msl) {
        this.msl = msl;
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

    public String getHplb() {
        return hplb;
    }

    public void setHplb(String hplb) {
        this.hplb = hplb;
    }

    public String getCkmc() {
        return ckmc;
    }

    public void setCkmc(String ckmc) {
        this.ckmc = ckmc;
    }

    public int getHpid() {
        return hpid;
    }

    public void setHpid(int hpid) {
        this.hpid = hpid;
    }

    public String getKwname() {
        return kwname;
    }

    public void setKwname(String kwname) {
        this.kwname = kwname;
    }

    public int getCkid() {
        return ckid;
    }

    public void setCkid(int ckid) {
        this.ckid = ckid;
    }

    public double getCkmsl() {
        return ckmsl;
    }

    public void setCkmsl(double ckmsl) {
        this.ckmsl = ckmsl;
    }

    public double getKwmsl() {
        return kwmsl;
    }

    public void setKwmsl(double kwmsl) {
        this.kwmsl = kwmsl;
    }
}
