/*
 * Project record in which only id, name and code have setters. The other five fields, principal,
 * contact, projectTypeName, note and msl, can only be set by reflection and stay null otherwise.
 * The int id reads as 0 when unset.
 */
package com.drareno.cangkuonline.entity;

public class ProjectItem {
    private int id;
    private String name;
    private String code;
    private String principal;
    private String contact;
    private String projectTypeName;
    private String note;
    /**
     * msl is text, not a number, so any numeric use must parse it first.
     */
    private String msl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPrincipal() {
        return principal;
    }

    public String getContact() {
        return contact;
    }

    public String getProjectTypeName() {
        return projectTypeName;
    }

    public String getNote() {
        return note;
    }

    public String getMsl() {
        return msl;
    }
}
