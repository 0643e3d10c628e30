/*
 * Holds one row of values written only through setters; there are no getters, so the fields can be
 * read only reflectively.
 */
package com.drareno.cangkuonline.entity;

/**
 * An offline document row shown in a SmartTable, which reads the columns by these field names.
 */
public class OfflineHistoryDJDetailsItem {
    private String HPBM;
    private String HPMC;
    private String GGXH;
    private String JLDW;
    private double sl;
    private double dj;
    private double zj;
    /**
     * Ysl and Ksl, like the other doubles, stay at 0.0 when their setters are never called.
     */
    private double Ysl;
    private double Ksl;

    public void setHPBM(String HPBM) {
        this.HPBM = HPBM;
    }

    public void setHPMC(String HPMC) {
        this.HPMC = HPMC;
    }

    public void setGGXH(String GGXH) {
        this.GGXH = GGXH;
    }

    public void setJLDW(String JLDW) {
        this.JLDW = JLDW;
    }

    public void setSl(double sl) {
        this.sl = sl;
    }

    public void setDj(double dj) {
        this.dj = dj;
    }

    /**
     * Stores its argument as given, because zj is not computed from sl and dj: after setSl(2) and
     * setDj(3.5), zj stays 0.0 until setZj(7.0) is called.
     */
    public void setZj(double zj) {
        this.zj = zj;
    }

    public void setYsl(double Ysl) {
        this.Ysl = Ysl;
    }

    public void setKsl(double Ksl) {
        this.Ksl = Ksl;
    }
}
