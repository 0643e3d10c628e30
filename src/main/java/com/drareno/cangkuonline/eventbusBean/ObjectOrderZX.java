/*
 * Wraps one boolean flag that is set once and read through getFlag.
 */
package com.drareno.cangkuonline.eventbusBean;

public class ObjectOrderZX {
    private boolean flag;

    public ObjectOrderZX(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
