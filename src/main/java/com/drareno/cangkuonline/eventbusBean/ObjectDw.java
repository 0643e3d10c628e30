/*
 * Pairs a unit id with its name; both are fixed at construction and only getters exist.
 */
package com.drareno.cangkuonline.eventbusBean;

/**出入库单明细单位选中后的回调********/
public class ObjectDw {
    private int dwid;
    private String dwName;

    public int getDwid() {
        return dwid;
    }

    public String getDwName() {
        return dwName;
    }

    /**
     * Takes the name first and the id second, the reverse of the field order.
     */
    public ObjectDw(String dwName, int dwid) {
        this.dwid=dwid;
        this.dwName = dwName;
    }
}
