/*
 * Holds a single JSON string that is fixed at construction and exposed read-only, with no parsing
 * or checks.
 */
package com.drareno.cangkuonline.eventbusBean;

/**
 * 退货至仓库单选中后回调至退货至仓库单页面
 */
public class ObjectScrapReturnCkMain {
    private String jsonStr;

    public ObjectScrapReturnCkMain(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public String getJsonStr() {
        return jsonStr;
    }
}
