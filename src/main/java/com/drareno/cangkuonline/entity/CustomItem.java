/*
 * Holds a pair of strings, ItemID and ItemV, each stored and returned unchanged and null until
 * set.
 */
package com.drareno.cangkuonline.entity;

public class CustomItem {
    private String ItemID;
    private String ItemV;

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }

    public String getItemV() {
        return ItemV;
    }

    public void setItemV(String itemV) {
        ItemV = itemV;
    }

}
