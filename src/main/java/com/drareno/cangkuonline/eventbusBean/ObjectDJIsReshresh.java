/*
 * Carries one int type fixed at construction; the class itself gives the number no meaning or
 * range.
 */
package com.drareno.cangkuonline.eventbusBean;

/**
 * 判断单据单明细是否刷新
 * */
public class ObjectDJIsReshresh {
    private int type;

    public ObjectDJIsReshresh(int type) {
        this.type=type;
    }

    public int getType() {
        return this.type;
    }
}
