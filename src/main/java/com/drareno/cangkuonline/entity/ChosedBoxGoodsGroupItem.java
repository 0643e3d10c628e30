/*
 * Groups one HpListItem with a list of ChosedBoxRowItem rows and a quantity kept as text.
 */
package com.drareno.cangkuonline.entity;

import java.util.ArrayList;
import java.util.List;

public class ChosedBoxGoodsGroupItem {
    private HpListItem goodsItem;
    /**
     * The list is created once, is final and has no setter; rows are added or removed through the
     * list returned by getBoxRowList, which is this same instance, so every holder of it sees the
     * changes.
     */
    private final List<ChosedBoxRowItem> boxRowList = new ArrayList<>();
    /**
     * totalQuantity is text and is not computed from boxRowList here; it changes only through
     * setTotalQuantity.
     */
    private String totalQuantity;


    public HpListItem getGoodsItem() {
        return goodsItem;
    }

    public void setGoodsItem(HpListItem goodsItem) {
        this.goodsItem = goodsItem;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public List<ChosedBoxRowItem> getBoxRowList() {
        return boxRowList;
    }
}
