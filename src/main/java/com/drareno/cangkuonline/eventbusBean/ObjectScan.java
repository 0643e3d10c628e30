/*
 * Carries a request_class string, an int request_tag, a data string and an optional kc string. A
 * receiver can check request_class and request_tag before it uses data. Every field has a setter,
 * so an instance can be pointed at another class or tag after construction.
 */
package com.drareno.cangkuonline.eventbusBean;

// 扫码及其结果,或不用扫码直接填充货品
public class ObjectScan {
    // request_class用于判断针对的是哪个类，只传类名即可
    private String request_class;
    // request_tag用于判断针对的是哪个方法
    private int request_tag;
    // data是扫码结果或传递的值
    private String data;
    //  kc是库存数,当发货的时候，需要库存数做限制，背后的逻辑跟实例为同一个
    private String kc;

    // 调用此方法默认我们设定的构造方法时填充货品
    public ObjectScan(String request_class, int request_tag, String data, String kc) {
        this.request_class = request_class;
        this.request_tag = request_tag;
        this.data = data;
        this.kc = kc;
    }

    // 调用此方法为：自定义新构造方法，譬如仓库、仓位等，string参数都能满足
    public ObjectScan(String request_class, int request_tag, String data) {
        // This constructor leaves kc null, so any reader of getKc must expect null from events
        // built this way.
        this.request_class = request_class;
        this.request_tag = request_tag;
        this.data = data;
    }

    public String getRequest_class() {
        return request_class;
    }

    public void setRequest_class(String request_class) {
        this.request_class = request_class;
    }

    public int getRequest_tag() {
        return request_tag;
    }

    public void setRequest_tag(int request_tag) {
        this.request_tag = request_tag;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getKc() {
        return kc;
    }

    public void setKc(String kc) {
        this.kc = kc;
    }

}
