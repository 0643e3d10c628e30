/*
 * Pairs a JSON string with a djid. The constructor takes them in that order and the class offers
 * only getters, so neither value can change afterwards.
 */
package com.drareno.cangkuonline.eventbusBean;

/**
 * 出入库单子页面修改或新增成功后返回json传父fragment
 */
public class ObjectModChururMain {

    private String jsonStr;
    //该djid只用来传导给订单当前步骤抵达的基准
    private String djid;

    public ObjectModChururMain(String jsonStr,String djid) {
        this.jsonStr = jsonStr;
        this.djid=djid;
    }

    public String getJsonStr() {
        return jsonStr;
    }
    public String getDjid() {
        return djid;
    }
}
