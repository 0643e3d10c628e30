/*
 * A person offered for choosing: id, name, xb, zw, phone, department id and name, and address.
 * Every field is read through a getter, and none has a setter or a constructor argument.
 */
package com.drareno.cangkuonline.entity;

public class ChosePeopleItem {
    private int id;
    private String name;
    private String xb;
    private String zw;
    private String tel;
    private int depID;
    private String depName;
    private String address;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getXb() {
        return xb;
    }

    public String getZw() {
        return zw;
    }

    public String getTel() {
        return tel;
    }

    public int getDepID() {
        return depID;
    }

    public String getDepName() {
        return depName;
    }

    public String getAddress() {
        return address;
    }
}
