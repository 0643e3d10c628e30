/*
 * Holds one location entry for a goods id: kwname, a lastIn text, and two double quantities, with
 * accessors that only read or write the fields.
 */
package com.drareno.cangkuonline.entity;

public class KwAutoItem {
    private String kwname,lastIn;
    /**
     * Both default to 0.0, and nothing here relates kwsmsl to msl.
     */
    private double kwsmsl,msl;
    private int hpid;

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

    public double getKwsmsl() {
        return kwsmsl;
    }

    public void setKwsmsl(double kwsmsl) {
        this.kwsmsl = kwsmsl;
    }

    public String getLastIn() {
        return lastIn;
    }

    public void setLastIn(String lastIn) {
        this.lastIn = lastIn;
    }

    public double getMsl() {
        return msl;
    }

    public void setMsl(double msl) {
        this.msl = msl;
    }
}
