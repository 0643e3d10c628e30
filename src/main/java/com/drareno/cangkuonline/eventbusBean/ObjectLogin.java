/*
 * Immutable event with one boolean that is fixed at construction and read through isLogin.
 */
package com.drareno.cangkuonline.eventbusBean;

/**登录成功后的回调（粘性事件），首页等界面收到后加载数据**/
public class ObjectLogin {
    private boolean isLogin;

    public ObjectLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isLogin() {
        return isLogin;
    }
}
