/*
 * Carries one boolean fixed at construction and read through getFlag; there is no setter, so each
 * change needs a new instance.
 */
package com.drareno.cangkuonline.eventbusBean;

/**
 * 内部已走判断拒绝的页面是否刷新了，逻辑在拒绝页面（刷新那个），这个只是为订单主页配置刷新使用
 * 订单主页只需比对djzt
 *
 * */
public class ObjectMyRejectedOrder {
    private boolean flag;//若要刷新拒绝列表则变为true

    public ObjectMyRejectedOrder(boolean flag) {
        this.flag=flag;
    }

    public boolean getFlag() {
        return this.flag;
    }
}
