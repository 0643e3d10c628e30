/*
 * Read-only record of a purchase requirement: id, orderIndex, mvdt and reqDate, a status code and
 * close flag, ck, dep and dw names, creater, detailTotal, amount, the check fields and a list of
 * compressUrls strings. No field is written here.
 */
package com.drareno.cangkuonline.entity;

import java.util.List;

public class HistoryPurchaseRequirementItem {
    private int id;
    private String orderIndex;
    private String mvdt;
    private String reqDate;
    private int status;
    private boolean isclose;
    private String ckName;
    private String depName;
    /**
     * dwid is an Integer, so an absent value stays null rather than becoming 0 as the int id does.
     */
    private Integer dwid;
    private String dwName;
    private String creater;
    private String createtime;
    private int detailTotal;
    private double amount;
    private String checkMan;
    private String checkMsg;
    private String checkTime;
    /**
     * Is null when absent, and is returned as the same list object rather than a copy.
     */
    private List<String> compressUrls;

    public int getId() {
        return id;
    }

    public String getOrderIndex() {
        return orderIndex;
    }

    public String getMvdt() {
        return mvdt;
    }

    public String getReqDate() {
        return reqDate;
    }

    public int getStatus() {
        return status;
    }

    public boolean isIsclose() {
        return isclose;
    }

    public String getCkName() {
        return ckName;
    }

    public String getDepName() {
        return depName;
    }

    public Integer getDwid() {
        return dwid;
    }

    public String getDwName() {
        return dwName;
    }

    public String getCreater() {
        return creater;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getDetailTotal() {
        return detailTotal;
    }

    public double getAmount() {
        return amount;
    }

    public String getCheckMan() {
        return checkMan;
    }

    public String getCheckMsg() {
        return checkMsg;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public List<String> getCompressUrls() {
        return compressUrls;
    }
}
