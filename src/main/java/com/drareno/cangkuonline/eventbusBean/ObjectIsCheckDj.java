/*
 * Carries one boolean fixed at construction and read back through getFlag; there is no setter.
 */
package com.drareno.cangkuonline.eventbusBean;

/**判断单据单明细是否带有单据锁**/
public class ObjectIsCheckDj {
    private boolean flag;//单据已被锁，则为true

    public ObjectIsCheckDj(boolean flag) {
        this.flag=flag;
    }

    public boolean getFlag() {
        return this.flag;
    }
}
