/*
 * Holds two boolean switches and has no constructor, so a new instance reports false for both
 * until setDjCheck or setOrder is called. Each switch is read and written on its own.
 */
package com.drareno.cangkuonline.eventbusBean;

//通知主页启动需不需要读取单据锁用的
public class ObjectConfig {
    // IsDjCheck是否进行单据锁判断 IsOrder是否启动订单主页
    private boolean isDjCheck;
    private boolean isOrder;

    public boolean isDjCheck() {
        return isDjCheck;
    }

    public void setDjCheck(boolean djCheck) {
        isDjCheck = djCheck;
    }

    public boolean isOrder() {
        return isOrder;
    }

    public void setOrder(boolean order) {
        isOrder = order;
    }
}
