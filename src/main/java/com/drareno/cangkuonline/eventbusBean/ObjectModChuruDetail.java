/*
 * Bundles a JSON string, a djid string and a DjCopyMovemItem into one read-only payload. The
 * constructor fixes all three and does not check any of them for null.
 */
package com.drareno.cangkuonline.eventbusBean;

import com.drareno.cangkuonline.entity.DjCopyMovemItem;

/**
 * 出入库单明细数据传值用的
 *
 */
public class ObjectModChuruDetail {
    private String jsonStr;
    private String djid;
    private DjCopyMovemItem item;

    public DjCopyMovemItem getItem() {
        return item;
    }

    public String getDjid() {
        return djid;
    }

    /**
     * The item is stored as given, so changes made to it elsewhere show through getItem.
     */
    public ObjectModChuruDetail(String jsonStr, String djid,DjCopyMovemItem item) {
        this.jsonStr = jsonStr;
        this.djid=djid;
        this.item=item;
    }

    public String getJsonStr() {
        return jsonStr;
    }
}
