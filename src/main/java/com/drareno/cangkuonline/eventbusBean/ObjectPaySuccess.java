/*
 * Immutable event with one isSuccess flag, fixed when the event is built.
 */
package com.drareno.cangkuonline.eventbusBean;

/**支付成功后的回调，主界面收到后重新登录**/
public class ObjectPaySuccess {
    private boolean isSuccess;

    public ObjectPaySuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
