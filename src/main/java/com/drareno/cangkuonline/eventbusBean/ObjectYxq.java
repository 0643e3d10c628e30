/*
 * Holds one yxqStr string that the constructor sets and setYxqStr can replace, with no format
 * checks.
 */
package com.drareno.cangkuonline.eventbusBean;

public class ObjectYxq {
    private String yxqStr;

    public ObjectYxq(String yxqStr) {
        this.yxqStr=yxqStr;
    }

    public String getYxqStr() {
        return this.yxqStr;
    }

    public void setYxqStr(String yxqStr) {
        this.yxqStr = yxqStr;
    }
}
