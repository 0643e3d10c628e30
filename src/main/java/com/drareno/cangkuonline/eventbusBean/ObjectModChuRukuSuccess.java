/*
 * Carries one string, orderIndex, which is set only in the constructor and exposed read-only.
 */
package com.drareno.cangkuonline.eventbusBean;

/**
 * 出入库单子页面修改或新增成功后传结果至父fragment
 */
public class ObjectModChuRukuSuccess {
    private String orderIndex;

    public String getOrderIndex() {
        return orderIndex;
    }

    public ObjectModChuRukuSuccess(String orderIndex) {
        this.orderIndex = orderIndex;
    }
}
