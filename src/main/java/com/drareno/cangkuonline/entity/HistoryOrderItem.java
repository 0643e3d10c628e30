/*
 * Read-only record of one HistoryOrderItem. It holds an id, dirc and status codes, close and
 * return flags with their times, creater and sqr names, dates, dw, ck and project references, four
 * double amounts, settlement and purchase-requirement flags, tag, bz, and fourteen spare text
 * slots from res1 to resf2. Nothing in the class writes a field, so each keeps its Java default
 * unless it is filled through reflection.
 */
package com.drareno.cangkuonline.entity;

public class HistoryOrderItem {
    private int id;
    /**
     * dirc and status are bare ints, so an absent value reads as 0, the same as an explicit 0.
     */
    private int dirc;
    private String orderIndex;
    private int status;
    /**
     * The getters put "is" in front of the field names, giving isIscolse and isIsreturn; an absent
     * flag reads as false.
     */
    private boolean iscolse;
    private boolean isreturn;
    /**
     * returntime and expirewarntime are kept as text and never parsed here, so their format is
     * whatever was supplied.
     */
    private String returntime;
    private String expirewarntime;
    private String creater;
    private String createTime;
    private String sqdt;
    private String reqDate;
    private String sqr;
    private String depName;
    private int dwid;
    private String dwName;
    private String lxr;
    private String tel;
    private String ckmc;
    /**
     * projectid is an Integer, so a missing project stays null, whereas the int dwid turns a
     * missing value into 0.
     */
    private Integer projectid;
    private String projectname;
    /**
     * The four amounts are primitive doubles. Nothing here computes one from another, and an
     * absent one reads as 0.0. Summing them in double can drift: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double zje;
    private double taxhpzjz;
    private double yfje;
    private double syje;
    private boolean isHaveSettlement;
    private boolean isFromPurRequire;
    private boolean isSingePurReuqire;
    private String tag;
    private String bz;
    private String res1;
    private String res2;
    private String res3;
    private String res4;
    private String res5;
    private String res6;
    private String res7;
    private String res8;
    private String resd1;
    private String resd2;
    private String resd3;
    private String resd4;
    /**
     * resf1 and resf2 are Strings here, while HpOrderMovedItem holds its resf fields as nullable
     * Double.
     */
    private String resf1;
    private String resf2;

    public int getId() {
        return id;
    }

    public int getDirc() {
        return dirc;
    }

    public String getOrderIndex() {
        return orderIndex;
    }

    public int getStatus() {
        return status;
    }

    public boolean isIscolse() {
        return iscolse;
    }

    public boolean isIsreturn() {
        return isreturn;
    }

    public String getReturntime() {
        return returntime;
    }

    public String getExpirewarntime() {
        return expirewarntime;
    }

    public String getCreater() {
        return creater;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSqdt() {
        return sqdt;
    }

    public String getReqDate() {
        return reqDate;
    }

    public String getSqr() {
        return sqr;
    }

    public String getDepName() {
        return depName;
    }

    public int getDwid() {
        return dwid;
    }

    public String getDwName() {
        return dwName;
    }

    public String getLxr() {
        return lxr;
    }

    public String getTel() {
        return tel;
    }

    public String getCkmc() {
        return ckmc;
    }

    public Integer getProjectid() {
        return projectid;
    }

    public String getProjectname() {
        return projectname;
    }

    public double getZje() {
        return zje;
    }

    public double getTaxhpzjz() {
        return taxhpzjz;
    }

    public double getYfje() {
        return yfje;
    }

    public double getSyje() {
        return syje;
    }

    public boolean isHaveSettlement() {
        return isHaveSettlement;
    }

    public boolean isFromPurRequire() {
        return isFromPurRequire;
    }

    public boolean isSingePurReuqire() {
        return isSingePurReuqire;
    }

    public String getTag() {
        return tag;
    }

    public String getBz() {
        return bz;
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

    public String getResd1() {
        return resd1;
    }

    public String getResd2() {
        return resd2;
    }

    public String getResd3() {
        return resd3;
    }

    public String getResd4() {
        return resd4;
    }

    public String getResf1() {
        return resf1;
    }

    public String getResf2() {
        return resf2;
    }
}
