/*
 * Carries one boolean flag that is fixed at construction and read through getFlag; there is no
 * setter.
 */
package com.drareno.cangkuonline.eventbusBean;

/**
 * 我的订单/我发起的是否刷新数据
 * 我的订单/我发起，实际上是2套jd
 * */
public class ObjectorderIsReshresh {
    private boolean flag;

    public ObjectorderIsReshresh(boolean flag) {
        this.flag=flag;
    }

    public boolean getFlag() {
        return this.flag;
    }
}
