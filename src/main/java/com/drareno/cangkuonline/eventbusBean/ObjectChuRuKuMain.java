/*
 * Holds a single JSON string fixed at construction and exposes it read-only, with no parsing or
 * checks.
 */
package com.drareno.cangkuonline.eventbusBean;

/**
 * 出入库单选中后回调至出入库单页面
 */
public class ObjectChuRuKuMain {
    private String jsonStr;

    public ObjectChuRuKuMain(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public String getJsonStr() {
        return jsonStr;
    }
}
