/*
 * Carries one boolean flag fixed at construction and read through getFlag; there is no setter, so
 * each new value needs a new instance.
 */
package com.drareno.cangkuonline.eventbusBean;

/**
 * 货品清单处理成功
 * 提醒处理后页面通信
 * 为了照顾订单，只要一个flag即可，因为订单不存在多种提醒事件，订单内部直接根据父容器Fragment类名判断就行
 * */
public class ObjectRemindHandleSuccess {
    private boolean flag;

    public ObjectRemindHandleSuccess(boolean flag) {
        this.flag=flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
