/*
 * Carries one int orderType fixed at construction; the class accepts any int, not only the two
 * values listed beside the field.
 */
package com.drareno.cangkuonline.eventbusBean;

/**
 * 直接由我的拒绝页面fragment给出，取消订单时处理非标准订单用的
 * */
public class ObjectMyRejectedOrderFragment {
    private int orderType;//1非标准订单 2标准订单

    public ObjectMyRejectedOrderFragment(int orderType) {
        this.orderType=orderType;
    }

    public int getOrderType() {
        return this.orderType;
    }
}
