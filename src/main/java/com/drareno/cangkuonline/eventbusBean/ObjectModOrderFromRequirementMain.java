/*
 * Pairs a JSON string with a djid. The constructor takes them in that order and the class offers
 * only getters, so neither value can change afterwards.
 */
package com.drareno.cangkuonline.eventbusBean;

/**
 * 请购单成功生成订单
 */
public class ObjectModOrderFromRequirementMain {

    private String jsonStr;
    //该djid只用来传导给订单当前步骤抵达的基准
    private String djid;

    public ObjectModOrderFromRequirementMain(String jsonStr, String djid) {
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
