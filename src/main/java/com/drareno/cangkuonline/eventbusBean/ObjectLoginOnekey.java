/*
 * Immutable event carrying one code string that is fixed at construction and has no setter.
 */
package com.drareno.cangkuonline.eventbusBean;

/**微信授权登录返回的code，回调至登录界面**/
public class ObjectLoginOnekey {
    private String code;

    public ObjectLoginOnekey(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
