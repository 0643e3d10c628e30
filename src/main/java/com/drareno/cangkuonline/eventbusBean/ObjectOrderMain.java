/*
 * Holds a single JSON string fixed at construction and exposes it read-only, with no parsing or
 * checks.
 */
package com.drareno.cangkuonline.eventbusBean;

/**
 * 订单选中后回调至订单页面
 */
public class ObjectOrderMain {
    private String jsonStr;

    public ObjectOrderMain(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public String getJsonStr() {
        return jsonStr;
    }
}
