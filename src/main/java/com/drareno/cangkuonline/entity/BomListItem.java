/*
 * Plain serializable holder of one row's values: each private field is read and written only
 * through its matching getter and setter, with no checks, conversion or derived values, so
 * whatever a caller sets is returned unchanged.
 */
package com.drareno.cangkuonline.entity;

import java.io.Serializable;

/**
 * Serializable makes instances usable in Java serialization, which only succeeds when every field
 * value held at that moment is serializable too, including whatever objects have been placed in
 * resd1 and resd2.
 */
public class BomListItem implements Serializable {

    private int id;
    private String hpbm;
    private String hpmc;
    private String ggxh;
    /**
     * bl, currkc and kcje are primitive doubles, so a value that was never set reads back as 0.0,
     * never null, and callers cannot tell an unset value from a real zero.
     */
    private double bl;
    private double currkc;
    private String rkckj;
    private double kcje;
    /**
     * hpid, like id, is a primitive int that reads as 0 until set.
     */
    private int hpid;
    private String res1;
    private String res2;
    private String res3;
    private String res4;
    private String res5;
    private String res6;
    /**
     * resd1 and resd2 are typed Object, so they accept any value at all, and code reading them
     * back has to cast to whatever type was stored.
     */
    private Object resd1;
    private Object resd2;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public double getBl() {
        return bl;
    }

    public void setBl(double bl) {
        this.bl = bl;
    }

    public double getCurrkc() {
        return currkc;
    }

    public void setCurrkc(double currkc) {
        this.currkc = currkc;
    }

    public String getRkckj() {
        return rkckj;
    }

    public void setRkckj(String rkckj) {
        this.rkckj = rkckj;
    }

    public double getKcje() {
        return kcje;
    }

    public void setKcje(double kcje) {
        this.kcje = kcje;
    }

    public int getHpid() {
        return hpid;
    }

    public void setHpid(int hpid) {
        this.hpid = hpid;
    }

    public String getRes1() {
        return res1;
    }

    public void setRes1(String res1) {
        this.res1 = res1;
    }

    public String getRes2() {
        return res2;
    }

    public void setRes2(String res2) {
        this.res2 = res2;
    }

    public String getRes3() {
        return res3;
    }

    public void setRes3(String res3) {
        this.res3 = res3;
    }

    public String getRes4() {
        return res4;
    }

    public void setRes4(String res4) {
        this.res4 = res4;
    }

    public String getRes5() {
        return res5;
    }

    public void setRes5(String res5) {
        this.res5 = res5;
    }

    public String getRes6() {
        return res6;
    }

    public void setRes6(String res6) {
        this.res6 = res6;
    }

    public Object getResd1() {
        return resd1;
    }

    public void setResd1(Object resd1) {
        this.resd1 = resd1;
    }

    public Object getResd2() {
        return resd2;
    }

    public void setResd2(Object resd2) {
        this.resd2 = resd2;
    }
}
