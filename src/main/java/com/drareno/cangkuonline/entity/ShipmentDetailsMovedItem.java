/*
 * Holds one item line of a shipment as plain data: its own id, the shipment id it belongs to, item
 * codes, name, spec and unit text, a whole-number quantity, image locations and three hpres
 * code/name pairs. Getters and setters only pass values through, and nothing here checks that
 * shipmentId points to an existing shipment.
 */
package com.drareno.cangkuonline.entity;

/**
 * 出货货品信息.
 */
public class ShipmentDetailsMovedItem  {
    /**
     * id
     */
    private Integer id;

    /**
     * Integer, so a line may exist with no shipment id set, in which case it reads as null.
     */
    private Integer shipmentId;
    /**
     * hpbm
     */
    private String hpbm;
    /**
     * hpmc
     */
    private String hpmc;

    /**
     * msl is Integer, so fractional quantities cannot be stored; a value such as 2.5 must be
     * rounded to a whole number before it is set.
     */
    private Integer msl;

    private String jldw;

    private String ggxh;

    private Integer hpid;

    private String sccs;

    private String imageUrl;

    private String compressImageUrl;

    /**
     * Six fields declared in one statement. Each code has its own Name field, and the two are set
     * separately.
     */
    private String hpres1, hpres2, hpres3,hpres1Name, hpres2Name,  hpres3Name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(Integer shipmentId) {
        this.shipmentId = shipmentId;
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

    public Integer getMsl() {
        return msl;
    }

    /**
     * Accepts any value, including null or a negative number, with no validation.
     */
    public void setMsl(Integer msl) {
        this.msl = msl;
    }

    public String getJldw() {
        return jldw;
    }

    public void setJldw(String jldw) {
        this.jldw = jldw;
    }

    public String getGgxh() {
        return ggxh;
    }

    public void setGgxh(String ggxh) {
        this.ggxh = ggxh;
    }

    public Integer getHpid() {
        return hpid;
    }

    public void setHpid(Integer hpid) {
        this.hpid = hpid;
    }

    public String getSccs() {
        return sccs;
    }

    public void setSccs(String sccs) {
        this.sccs = sccs;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCompressImageUrl() {
        return compressImageUrl;
    }

    public void setCompressImageUrl(String compressImageUrl) {
        this.compressImageUrl = compressImageUrl;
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
}
