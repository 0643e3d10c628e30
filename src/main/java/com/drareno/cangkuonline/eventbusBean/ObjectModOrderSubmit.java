/*
 * Immutable event with a single isSubmit flag, set once in the constructor.
 */
package com.drareno.cangkuonline.eventbusBean;

/**单据修改界面明细页通知主表页提交保存**/
public class ObjectModOrderSubmit {
    private boolean isSubmit;

    public ObjectModOrderSubmit(boolean isSubmit) {
        this.isSubmit = isSubmit;
    }

    public boolean isSubmit() {
        return isSubmit;
    }
}
