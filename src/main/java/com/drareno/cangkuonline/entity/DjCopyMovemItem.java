/*
 * Read-only holder of mid, mvdh, mvdt, an mType code, actType text, an isTempRk flag, the ck, dep
 * and dw ids with their names, jhr, jbr, tel, bz, an optional project and eight res text slots. No
 * field is assigned here, so values come from reflection-based mapping or stay at their defaults.
 */
package com.drareno.cangkuonline.entity;

public class DjCopyMovemItem {
    private int mid;
    private String mvdh;
    private String mvdt;
    private int mType;
    private String actType;
    private boolean isTempRk;
    private int ckid;
    private String ckname;
    private int depid;
    private String depname;
    private int dwid;
    private String dwname;
    private String jhr;
    private String jbr;
    private String tel;
    private String bz;
    /**
     * projectid is an Integer, unlike the int ids above, so a missing project stays null instead
     * of becoming 0. Unboxing it to int without a check throws NullPointerException.
     */
    private Integer projectid;
    private String projectName;
    private String res1;
    private String res2;
    private String res3;
    private String res4;
    private String res5;
    private String res6;
    private String res7;
    private String res8;

    public int getMid() {
        return mid;
    }

    public String getMvdh() {
        return mvdh;
    }

    public String getMvdt() {
        return mvdt;
    }

    public int getmType() {
        return mType;
    }

    public String getActType() {
        return actType;
    }

    /**
     * The boolean field isTempRk is read through a getter of the same name; an absent value reads
     * as false.
     */
    public boolean isTempRk() {
        return isTempRk;
    }

    public int getCkid() {
        return ckid;
    }

    public String getCkname() {
        return ckname;
    }

    public int getDepid() {
        return depid;
    }

    public String getDepname() {
        return depname;
    }

    public int getDwid() {
        return dwid;
    }

    public String getDwname() {
        return dwname;
    }

    public String getJhr() {
        return jhr;
    }

    public String getJbr() {
        return jbr;
    }

    public String getTel() {
        return tel;
    }

    public String getBz() {
        return bz;
    }

    public Integer getProjectid() {
        return projectid;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRes1() {
        return res1;
    }

    public String getRes2() {
        return res2;
    }

    public String getRes3() {
        return res3;
    }

    public String getRes4() {
        return res4;
    }

    public String getRes5() {
        return res5;
    }

    public String getRes6() {
        return res6;
    }

    public String getRes7() {
        return res7;
    }

    public String getRes8() {
        return res8;
    }
}
