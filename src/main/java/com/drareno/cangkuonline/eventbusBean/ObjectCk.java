/*
 * Pairs a warehouse id with its display name; the constructor fixes both and only getters exist.
 */
package com.drareno.cangkuonline.eventbusBean;

/**出入库单明细仓库选中后的回调********/
public class ObjectCk {
    private int ckid;
    private String ckName;

    public int getCkid() {
        return ckid;
    }

    public String getCkName() {
        return ckName;
    }

    /**
     * Takes the name first and the id second, the reverse of the field order.
     */
    public ObjectCk(String ckName,int ckid) {
        this.ckid=ckid;
        this.ckName = ckName;
    }
}
