/*
 * Immutable event carrying one int status code, set once in the constructor.
 */
package com.drareno.cangkuonline.eventbusBean;

/**推送消息中的Status，回调至主界面（101重新读取参数配置，102重新读取自定义字段）**/
public class ObjectPushStatus {
    private int status;

    public ObjectPushStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
