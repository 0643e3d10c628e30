/*
 * Read-only record of one company: an int id, an int dwHeadType and sixteen String fields, each
 * exposed through a getter with no setter. Values can only arrive through reflection-based
 * mapping; an absent number reads as 0 and absent text as null.
 */
package com.drareno.cangkuonline.entity;

public class CompanyItem {
    private int id;
    private String dwName;
    private String dwCode;
    private String dwType;
    /**
     * dwHeadType is an int while dwType is a String, so a missing dwHeadType cannot be told apart
     * from an explicit 0.
     */
    private int dwHeadType;
    private String lxr;
    private String tel;
    private String addr;
    private String email;
    private String www;
    private String fax;
    private String yb;
    private String mylxr;
    private String mylxrTel;
    private String swdjh;
    private String yh;
    private String zh;
    private String note;

    /**
     * Returns 0 when no id was supplied, since an int cannot hold null.
     */
    public int getId() {
        return id;
    }

    public String getDwName() {
        return dwName;
    }

    public String getDwCode() {
        return dwCode;
    }

    public String getDwType() {
        return dwType;
    }

    public int getDwHeadType() {
        return dwHeadType;
    }

    public String getLxr() {
        return lxr;
    }

    public String getTel() {
        return tel;
    }

    public String getAddr() {
        return addr;
    }

    public String getEmail() {
        return email;
    }

    public String getWww() {
        return www;
    }

    public String getFax() {
        return fax;
    }

    public String getYb() {
        return yb;
    }

    public String getMylxr() {
        return mylxr;
    }

    public String getMylxrTel() {
        return mylxrTel;
    }

    public String getSwdjh() {
        return swdjh;
    }

    public String getYh() {
        return yh;
    }

    public String getZh() {
        return zh;
    }

    public String getNote() {
        return note;
    }
}
