/*
 * Serializable holder for one detail row. It holds the goods values; three custom values, each
 * with a name; image paths; the boxed Doubles msl, dj, zj, resf1 and resf2; six text values; jldw;
 * inkws and outkws; a batch code; and two lists of KwinfosBean, each element pairing a kws string
 * with an msl number. Getters and setters store and return values without checks or derivation.
 */
package com.drareno.cangkuonline.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization succeeds only if every held value is serializable. KwinfosBean implements
 * Serializable as well, so list elements allow it, but whichever list implementations callers set
 * must also be serializable.
 */
public class DiaoboDetailsItem implements Serializable {

    /**
     * hpid is a primitive int that reads 0 until set, unlike the boxed Double fields below, which
     * read null until set.
     */
    private int hpid;
    private String hpbm;
    private String hpmc;
    private String ggxh;
    private String hpres1;
    private String hpres1Name;
    private String hpres2;
    private String hpres2Name;
    private String hpres3;
    private String hpres3Name;
    private String imageURL;
    private String compressImageURL;
    /**
     * msl, dj, zj, resf1 and resf2 are boxed Doubles: each is null until set, and unboxing a null
     * one throws NullPointerException. None of them is computed from another in this class.
     */
    private Double msl;
    private Double dj;
    private Double zj;
    private String note;
    private String res1;
    private String res2;
    private String res3;
    private String res4;
    private String res5;
    private String res6;
    private Double resf1;
    private Double resf2;
    private String jldw;
    private String inkws;
    private String outkws;
    private String batchcode;
    /**
     * rkKwInfos and ckKwinfos are null until set, and their setters keep the caller's list
     * reference, so later changes to that list show through here. The two accessor pairs keep
     * their own fields' spelling, so callers use each spelling as it stands.
     */
    private List<KwinfosBean> rkKwInfos;
    private List<KwinfosBean> ckKwinfos;

    public int getHpid() {
        return hpid;
    }

    public void setHpid(int hpid) {
        this.hpid = hpid;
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

    public String getHpres1() {
        return hpres1;
    }

    public void setHpres1(String hpres1) {
        this.hpres1 = hpres1;
    }

    public String getHpres1Name() {
        return hpres1Name;
    }

    public void setHpres1Name(String hpres1Name) {
        this.hpres1Name = hpres1Name;
    }

    public String getHpres2() {
        return hpres2;
    }

    public void setHpres2(String hpres2) {
        this.hpres2 = hpres2;
    }

    public String getHpres2Name() {
        return hpres2Name;
    }

    public void setHpres2Name(String hpres2Name) {
        this.hpres2Name = hpres2Name;
    }

    public String getHpres3() {
        return hpres3;
    }

    public void setHpres3(String hpres3) {
        this.hpres3 = hpres3;
    }

    public String getHpres3Name() {
        return hpres3Name;
    }

    public void setHpres3Name(String hpres3Name) {
        this.hpres3Name = hpres3Name;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getCompressImageURL() {
        return compressImageURL;
    }

    public void setCompressImageURL(String compressImageURL) {
        this.compressImageURL = compressImageURL;
    }

    public Double getMsl() {
        return msl;
    }

    public void setMsl(Double msl) {
        this.msl = msl;
    }

    public Double getDj() {
        return dj;
    }

    public void setDj(Double dj) {
        this.dj = dj;
    }

    public Double getZj() {
        return zj;
    }

    public void setZj(Double zj) {
        this.zj = zj;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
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

    public Double getResf1() {
        return resf1;
    }

    public void setResf1(Double resf1) {
        this.resf1 = resf1;
    }

    public Double getResf2() {
        return resf2;
    }

    public void setResf2(Double resf2) {
        this.resf2 = resf2;
    }

    public String getJldw() {
        return jldw;
    }

    public void setJldw(String jldw) {
        this.jldw = jldw;
    }

    public String getInkws() {
        return inkws;
    }

    public void setInkws(String inkws) {
        this.inkws = inkws;
    }

    public String getOutkws() {
        return outkws;
    }

    public void setOutkws(String outkws) {
        this.outkws = outkws;
    }

    public List<KwinfosBean> getRkKwInfos() {
        return rkKwInfos;
    }

    public void setRkKwInfos(List<KwinfosBean> rkKwInfos) {
        this.rkKwInfos = rkKwInfos;
    }

    public List<KwinfosBean> getCkKwinfos() {
        return ckKwinfos;
    }

    public void setCkKwinfos(List<KwinfosBean> ckKwinfos) {
        this.ckKwinfos = ckKwinfos;
    }

    public String getBatchcode() {
        return batchcode;
    }

    public void setBatchcode(String batchcode) {
        this.batchcode = batchcode;
    }

    /**
     * A static nested class, so it can be created without an outer DiaoboDetailsItem; it is also
     * Serializable, so list elements do not block serializing the outer object.
     */
    public static class KwinfosBean implements Serializable {

        private String kws;
        /**
         * msl here is a primitive double that reads 0.0 until set, unlike the outer class's boxed
         * msl, which reads null.
         */
        private double msl;

        public String getKws() {
            return kws;
        }

        public void setKws(String kws) {
            this.kws = kws;
        }

        public double getMsl() {
            return msl;
        }

        public void setMsl(double msl) {
            this.msl = msl;
        }
    }
}
