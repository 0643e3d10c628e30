/*
 * Carries an int id, an HpListItem and an isBuquan switch, and every field has a setter.
 */
package com.drareno.cangkuonline.eventbusBean;

import com.drareno.cangkuonline.entity.HpListItem;

//报警相关
public class ObjectTopurchaseReplace {
    private int id;//-1为补缺报警，否则是对应损溢单id
    private HpListItem item;
    //补缺报警仅发出有无料单修改，而损溢单后续需要相应货品变更监听
    private boolean isBuquan=false;

    /**
     * Leaves isBuquan false; only the three-argument constructor or setBuquan can set it to true.
     */
    public ObjectTopurchaseReplace(int id, HpListItem item) {
        this.id = id;
        this.item = item;
    }

    public ObjectTopurchaseReplace(int id, HpListItem item, boolean isBuquan) {
        this.id = id;
        this.item = item;
        this.isBuquan = isBuquan;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public HpListItem getItem() {
        return item;
    }

    public void setItem(HpListItem item) {
        this.item = item;
    }

    public boolean isBuquan() {
        return isBuquan;
    }

    public void setBuquan(boolean buquan) {
        isBuquan = buquan;
    }
}
