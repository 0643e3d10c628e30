/*
 * Serializable holder of a company name and id, both set by the constructor, plus a username
 * field.
 */
package com.drareno.cangkuonline.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields breaks reading copies serialized
 * earlier.
 */
public class LoginCompanyInfo implements Serializable {
    private String companyname;
    private int companyid;
    private String username;

    /**
     * Leaves username unassigned, so objects built here return null from getUsername.
     */
    public LoginCompanyInfo(String companyname, int companyid) {
        this.companyname = companyname;
        this.companyid = companyid;
    }

    public String getCompanyname() {
        return companyname;
    }

    public int getCompanyid() {
        return companyid;
    }

    public String getUsername() {
        return username;
    }
}
