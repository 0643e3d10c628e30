/*
 * Holds a single JSON string that is fixed at construction and exposed read-only, with no parsing
 * or checks.
 */
package com.drareno.cangkuonline.eventbusBean;

/**
 * 我的订单界面、查询单界面，订单详情回调至查询单界面
 */
public class ObjectShipmentInfo {
    private String jsonStr;

    public ObjectShipmentInfo(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public String getJsonStr() {
        return jsonStr;
    }
}
