/*
 * Plain holder of eight String fields, each read and written only through its own getter and
 * setter, with no parsing, checks or values derived from one another.
 */
package com.drareno.cangkuonline.entity;

public class CostpriceListItem {
    /**
     * Every value, including those that look numeric, is kept as a String, so any conversion to
     * numbers or formatting happens outside this class, and a value that was never set reads as
     * null rather than 0.
     */
    private String avgcbj;
    private String onemonthlowcbj;
    private String threemonthlowcbj;
    private String recentrkcbj;
    private String onemonthheightcbj;
    private String threemonthheightcbj;
    private String title;
    private String subtitle;

    public String getAvgcbj() {
        return avgcbj;
    }

    public void setAvgcbj(String avgcbj) {
        this.avgcbj = avgcbj;
    }

    public String getOnemonthlowcbj() {
        return onemonthlowcbj;
    }

    public void setOnemonthlowcbj(String onemonthlowcbj) {
        this.onemonthlowcbj = onemonthlowcbj;
    }

    public String getThreemonthlowcbj() {
        return threemonthlowcbj;
    }

    public void setThreemonthlowcbj(String threemonthlowcbj) {
        this.threemonthlowcbj = threemonthlowcbj;
    }

    public String getRecentrkcbj() {
        return recentrkcbj;
    }

    public void setRecentrkcbj(String recentrkcbj) {
        this.recentrkcbj = recentrkcbj;
    }

    public String getOnemonthheightcbj() {
        return onemonthheightcbj;
    }

    public void setOnemonthheightcbj(String onemonthheightcbj) {
        this.onemonthheightcbj = onemonthheightcbj;
    }

    public String getThreemonthheightcbj() {
        return threemonthheightcbj;
    }

    public void setThreemonthheightcbj(String threemonthheightcbj) {
        this.threemonthheightcbj = threemonthheightcbj;
    }

    /**
     * title and subtitle are stored independently of the six other fields; setting any one field
     * never changes another.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
