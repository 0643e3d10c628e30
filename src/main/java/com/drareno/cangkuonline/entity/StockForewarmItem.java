/*
 * Carries one record as plain private fields, each read and written only through its own getter
 * and setter with no checks or conversion. It extends the adapter library's BaseNode so it can sit
 * in a node-based list. Because getChildNode yields null, each instance is a node without
 * children, and nothing here links one record to another.
 */
package com.drareno.cangkuonline.entity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class StockForewarmItem extends BaseNode {
    private int hpid;
    private String hpbm;
    private String hpmc;
    private int ckid;
    private String ckmc;
    /**
     * These three doubles start at 0.0 until a setter runs, so an unset value cannot be told apart
     * from a real zero.
     */
    private double kcsx;
    private double kcxx;
    private double kcsl;
    private String lastmvdh;
    private String lasttime;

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

    public int getCkid() {
        return ckid;
    }

    public void setCkid(int ckid) {
        this.ckid = ckid;
    }

    public String getCkmc() {
        return ckmc;
    }

    public void setCkmc(String ckmc) {
        this.ckmc = ckmc;
    }

    public double getKcsx() {
        return kcsx;
    }

    public void setKcsx(double kcsx) {
        this.kcsx = kcsx;
    }

    public double getKcxx() {
        return kcxx;
    }

    public void setKcxx(double kcxx) {
        this.kcxx = kcxx;
    }

    public double getKcsl() {
        return kcsl;
    }

    public void setKcsl(double kcsl) {
        this.kcsl = kcsl;
    }

    public String getLastmvdh() {
        return lastmvdh;
    }

    public void setLastmvdh(String lastmvdh) {
        this.lastmvdh = lastmvdh;
    }

    public String getLasttime() {
        return lasttime;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    /**
     * Returning null instead of a list means this node reports no children to the adapter, and any
     * caller that loops over the result has to check for null first.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
