/*
 * Immutable event holding one boolean set by the constructor. The flag is read through getStatus,
 * not an is-prefixed getter.
 */
package com.drareno.cangkuonline.eventbusBean;

/**出入库等单据的自定义字段设置保存后的回调，收到后重新读取自定义配置**/
public class ObjectChuRuKuCustomStatus {
    private boolean status;

    public ObjectChuRuKuCustomStatus(boolean status) {
        this.status = status;
    }

    public boolean getStatus() {
        return status;
    }
}
