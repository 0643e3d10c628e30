/*
 * Pairs a JSON string with a djid; the constructor takes them in that order and there are no
 * setters, so both stay fixed.
 */
package com.drareno.cangkuonline.eventbusBean;

/**
 * 订单子页面修改或新增成功后返回json传父fragment
 */
public class ObjectModOrderMain {

    private String jsonStr;
    //该djid只用来传导给订单当前步骤抵达的基准
    private String djid;

    public ObjectModOrderMain(String jsonStr,String djid) {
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
