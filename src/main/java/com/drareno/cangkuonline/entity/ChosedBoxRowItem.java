/*
 * Pairs a box number and a quantity, both kept as text, with the HpListItem they belong to. Every
 * field is read and written through plain accessors.
 */
package com.drareno.cangkuonline.entity;

public class ChosedBoxRowItem {
    private String boxNo;
    private String quantity;
    private HpListItem sourceItem;

    public String getBoxNo() {
        return boxNo;
    }

    public void setBoxNo(String boxNo) {
        this.boxNo = boxNo;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public HpListItem getSourceItem() {
        return sourceItem;
    }

    /**
     * Stores the reference it is given, so later changes to that HpListItem show through
     * getSourceItem.
     */
    public void setSourceItem(HpListItem sourceItem) {
        this.sourceItem = sourceItem;
    }
}
