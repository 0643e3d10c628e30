package com.drareno.cangkuonline.entity;

/**
 * One named argument of a web-service call: the parameter name and its value.
 */
public class SoapPropertyItem {
    private String name;
    private Object value;

    public void setData(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
