/*
 * Read-only holder of a ContactManItem's int id and nine text fields, among them sex, depname,
 * duty, phone, tel, email and address; nothing in the class writes them.
 */
package com.drareno.cangkuonline.entity;

public class ContactManItem {
    private int id;
    private String contactman;
    private String sex;
    private String depname;
    private String duty;
    private String phone;
    private String tel;
    private String email;
    private String address;
    private String bz;

    public int getId() {
        return id;
    }

    public String getContactman() {
        return contactman;
    }

    /**
     * sex is free text, so any value supplied, null included, is returned unchanged.
     */
    public String getSex() {
        return sex;
    }

    public String getDepname() {
        return depname;
    }

    public String getDuty() {
        return duty;
    }

    public String getPhone() {
        return phone;
    }

    public String getTel() {
        return tel;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getBz() {
        return bz;
    }
}
