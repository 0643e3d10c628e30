/*
 * Wraps one HistoryOrderItem reference that is set in the constructor and returned as is by
 * getHistoryOrderItem, whose name differs from the field's.
 */
package com.drareno.cangkuonline.eventbusBean;

import com.drareno.cangkuonline.entity.HistoryOrderItem;

/**
 * 我的订单查看明细监听
 * */
public class ObjectOrderDetail {
    private HistoryOrderItem item;

    public ObjectOrderDetail(HistoryOrderItem item) {
        this.item=item;
    }

    public HistoryOrderItem getHistoryOrderItem() {
        return this.item;
    }
}
