/*
 * Has no constructor or setter, so isSuccess always returns true.
 */
package com.drareno.cangkuonline.eventbusBean;

public class ObjectOne {
    private boolean isSuccess=true;

    public boolean isSuccess() {
        return isSuccess;
    }
}
