/*
 * Mutable holder of a web call's answer, with status, data and msg all as strings. DDMXFragment
 * treats status "1" as success and parses data as JSON object text; on any other status it shows
 * msg instead.
 */
package com.drareno.cangkuonline.entity;

public class WebResultBean {
    private String status;
    private String data;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
