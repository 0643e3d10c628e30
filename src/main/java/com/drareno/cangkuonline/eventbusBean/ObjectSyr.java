/*
 * Holds one syr string that the constructor sets and setSyr can replace, with no checks on its
 * value.
 */
package com.drareno.cangkuonline.eventbusBean;

/**选择使用人后的回调********/
public class ObjectSyr {
    private String syr;

    public ObjectSyr(String syr) {
        this.syr = syr;
    }

    public String getSyr() {
        return this.syr;
    }

    public void setSyr(String syr) {
        this.syr = syr;
    }
}
