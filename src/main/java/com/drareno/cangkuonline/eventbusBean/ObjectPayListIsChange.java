/*
 * Carries one boolean flag that is fixed at construction and read through getFlag, with no setter.
 */
package com.drareno.cangkuonline.eventbusBean;

/**应付款编辑后，回调至我的钱包界面
 * 新增、修改、删除都要数据变化都要刷新
 * **/
public class ObjectPayListIsChange {
    private boolean flag;
    public ObjectPayListIsChange(boolean flag) {
        this.flag=flag;
    }

    public boolean getFlag() {
        return this.flag;
    }
}
