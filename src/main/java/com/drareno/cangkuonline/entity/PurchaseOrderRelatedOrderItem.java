/*
 * Holds an int id, a requireno String and a double msl, each stored and returned unchanged by its
 * setter and getter; unset values read as 0, null and 0.0.
 */
package com.drareno.cangkuonline.entity;

public class PurchaseOrderRelatedOrderItem {
    private int id;
    private String requireno;
    private double msl;

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getRequireno() {
        return requireno;
    }
    public void setRequireno(String requireno) {
        this.requireno = requireno;
    }
    public double getMsl() {
        return msl;
    }
    public void setMsl(double msl) {
        this.msl = msl;
    }
}
