/*
 * Carries one record as plain private fields with matching getters and setters, none of which
 * validate, convert or combine values. Eight values are kept as String, one as int and one as
 * boolean.
 */
package com.drareno.cangkuonline.entity;

public class StockItem {
    /**
     * String fields stay null until set, so a reader that displays or parses them has to handle
     * null; unlike the double fields in similar classes, an unset value here never reads as zero.
     */
    private String ckname;
    private String ckkcje;
    /**
     * Primitive int, so it reads 0 until setCkid runs, and a stored 0 looks the same as one never
     * assigned.
     */
    private int ckid;
    private String kcsl;
    private String ckcgkc;
    private String ckydkc;
    private String ckkcsx;
    private String ckkcxx;
    private String canUseKcsl;

    /**
     * Defaults to false. With the is-prefixed getter isIshavekw, bean-style tools name this
     * property ishavekw rather than havekw.
     */
    private boolean ishavekw;

    public String getCanUseKcsl() {
        return canUseKcsl;
    }

    public void setCanUseKcsl(String canUseKcsl) {
        this.canUseKcsl = canUseKcsl;
    }

    public String getCkname() {
        return ckname;
    }

    public void setCkname(String ckname) {
        this.ckname = ckname;
    }

    public String getCkkcje() {
        return ckkcje;
    }

    public void setCkkcje(String ckkcje) {
        this.ckkcje = ckkcje;
    }

    public int getCkid() {
        return ckid;
    }

    public void setCkid(int ckid) {
        this.ckid = ckid;
    }

    public String getKcsl() {
        return kcsl;
    }

    public void setKcsl(String kcsl) {
        this.kcsl = kcsl;
    }

    public String getCkcgkc() {
        return ckcgkc;
    }

    public void setCkcgkc(String ckcgkc) {
        this.ckcgkc = ckcgkc;
    }

    public String getCkydkc() {
        return ckydkc;
    }

    public void setCkydkc(String ckydkc) {
        this.ckydkc = ckydkc;
    }

    public String getCkkcsx() {
        return ckkcsx;
    }

    public void setCkkcsx(String ckkcsx) {
        this.ckkcsx = ckkcsx;
    }

    public String getCkkcxx() {
        return ckkcxx;
    }

    public void setCkkcxx(String ckkcxx) {
        this.ckkcxx = ckkcxx;
    }

    public boolean isIshavekw() {
        return ishavekw;
    }

    public void setIshavekw(boolean ishavekw) {
        this.ishavekw = ishavekw;
    }
}
