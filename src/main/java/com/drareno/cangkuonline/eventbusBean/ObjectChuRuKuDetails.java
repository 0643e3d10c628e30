/*
 * Wraps one JSON string that is set once in the constructor and read back unchanged; there is no
 * setter.
 */
package com.drareno.cangkuonline.eventbusBean;

/**
 * 出入库单号选中后回调至出入库单明细页面
 */
public class ObjectChuRuKuDetails {
    private String jsonStr;

    public ObjectChuRuKuDetails(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public String getJsonStr() {
        return jsonStr;
    }
}
