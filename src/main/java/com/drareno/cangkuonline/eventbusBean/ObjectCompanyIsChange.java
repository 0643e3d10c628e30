/*
 * Carries one boolean flag that is set in the constructor and read through getFlag, with no
 * setter.
 */
package com.drareno.cangkuonline.eventbusBean;

/**公司在编辑界面的修改新增删除事件回调**/
public class ObjectCompanyIsChange {
    private boolean flag;
    public ObjectCompanyIsChange(boolean flag) {
        this.flag=flag;
    }

    public boolean getFlag() {
        return this.flag;
    }
}
