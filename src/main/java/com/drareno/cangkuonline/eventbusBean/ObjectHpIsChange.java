/*
 * Carries a boolean flag and an optional activity name; both are fixed at construction and can
 * only be read.
 */
package com.drareno.cangkuonline.eventbusBean;

/**货品在编辑界面的修改新增删除事件回调**/
public class ObjectHpIsChange {
    private boolean flag;
    private String activityName;

    public String getActivityName() {
        return activityName;
    }

    //当flag为true时提示刷新，但是不需要显示提示框
    public ObjectHpIsChange(boolean flag) {
        this.flag=flag;
    }

    /**
     * Only this constructor sets activityName, so events built with the one-argument form return
     * null from getActivityName.
     */
    public ObjectHpIsChange(boolean flag,String activityName) {
        this.flag=flag;
        this.activityName = activityName;
    }

    public boolean getFlag() {
        return this.flag;
    }

}
