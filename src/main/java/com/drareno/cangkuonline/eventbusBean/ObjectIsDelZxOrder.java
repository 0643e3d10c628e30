/*
 * Wraps a single immutable boolean that is read through isDel.
 */
package com.drareno.cangkuonline.eventbusBean;

public class ObjectIsDelZxOrder {
    private boolean isDel;

    public boolean isDel() {
        return isDel;
    }

    public ObjectIsDelZxOrder(boolean isDel) {
        this.isDel = isDel;
    }
}
