/*
 * Carries one isChose boolean that the constructor sets and setChose can replace, so its value may
 * change after construction.
 */
package com.drareno.cangkuonline.eventbusBean;

/**
 * 损溢单明细选择货品页面
 */
public class ObjectModLossreportChosehp {
    private boolean isChose;
//选择货品跟选择新货品只会返回可否修改货品，至于能不能改其它（盘点库存，盘点数、差异、实际库存），由hpid是否为0决定
    public boolean isChose() {
        return isChose;
    }

    public void setChose(boolean chose) {
        isChose = chose;
    }

    public ObjectModLossreportChosehp(boolean isChose) {
        this.isChose = isChose;
    }
}
