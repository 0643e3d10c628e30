/*
 * Carries one orderIndex string that is fixed at construction and read through its getter.
 */
package com.drareno.cangkuonline.eventbusBean;

/**
 * 订单页面新增或者修改成功后的返回值单号
 */
public class ObjectModorderSuccess {
    private String orderIndex;

    public String getOrderIndex() {
        return orderIndex;
    }

    public ObjectModorderSuccess(String orderIndex) {
        this.orderIndex = orderIndex;
    }
}
