/*
 * Holds a single JSON string fixed at construction and exposes it read-only, with no parsing or
 * checks.
 */
package com.drareno.cangkuonline.eventbusBean;

/**
 * 报废单选中后回调至报废单页面
 */
public class ObjectScrapMain {
    private String jsonStr;

    public ObjectScrapMain(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public String getJsonStr() {
        return jsonStr;
    }
}
