/*
 * Read-only link from one requirement to an order: the order number as text and an int status that
 * reads as 0 when unset.
 */
package com.drareno.cangkuonline.entity;

public class PurchaseRequirementRelatedOrderItem {
    private String orderIndex;
    private int status;

    public String getOrderIndex() {
        return orderIndex;
    }

    public int getStatus() {
        return status;
    }
}
