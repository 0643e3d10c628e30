/*
 * Bundles a JSON string, a djid string and an OrderCopyMovemItem into one read-only payload. The
 * constructor fixes all three and does not check any of them for null.
 */
package com.drareno.cangkuonline.eventbusBean;

import com.drareno.cangkuonline.entity.OrderCopyMovemItem;

/**
 * 订单明细数据传值用的
 *
 */
public class ObjectModOrderDetail {
    private String jsonStr;
    private String djid;
    private OrderCopyMovemItem item;

    public OrderCopyMovemItem getItem() {
        return item;
    }

    public String getDjid() {
        return djid;
    }

    /**
     * The item is stored as given, so changes made to it elsewhere show through getItem.
     */
    public ObjectModOrderDetail(String jsonStr, String djid, OrderCopyMovemItem item) {
        this.jsonStr = jsonStr;
        this.djid=djid;
        this.item=item;
    }

    public String getJsonStr() {
        return jsonStr;
    }
}
