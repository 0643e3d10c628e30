/*
 * Carries one string, orderIndex, which is set only in the constructor and exposed read-only.
 */
package com.drareno.cangkuonline.eventbusBean;

/**
 * 发货单子页面修改或新增成功后传结果至父fragment
 */
public class ObjectModShipmentSuccess {
    private String orderIndex;

    public String getOrderIndex() {
        return orderIndex;
    }

    public ObjectModShipmentSuccess(String orderIndex) {
        this.orderIndex = orderIndex;
    }
}
