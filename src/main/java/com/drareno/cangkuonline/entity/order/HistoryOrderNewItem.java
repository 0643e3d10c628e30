/*
 * Read-only row of one historical order, read by Gson as its SerializedName annotation shows. It
 * carries header data, check results, an item count, a list of strings and three money figures.
 * There are no setters, so the fields keep the values Gson read.
 */
package com.drareno.cangkuonline.entity.order;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HistoryOrderNewItem {
    private int id;
    private int dirc;
    private String mvdh;
    private int status;
    /**
     * The field keeps the spelling iscolse and its getter is isIscolse. Renaming the field would
     * change the key Gson reads unless a SerializedName is added.
     */
    private boolean iscolse;
    private boolean isreturn;
    // The list rows spell it "rerturntime"; "returntime" is read too.
    @SerializedName(value = "rerturntime", alternate = {"returntime"})
    private String rerturntime;
    private String creater;
    private String createtime;
    private String sqdt;
    private String reqdate;
    private String depname;
    private String dwname;
    private String lxr;
    private String tel;
    private String ckname;
    /**
     * This is the stored count as sent; it is not derived from the size of compresurls.
     */
    private int itemcount;
    private List<String> compresurls;
    /**
     * The check fields are strings and stay null when their keys are absent.
     */
    private String checkman;
    private String checkmsg;
    private String checktime;
    private String tag;
    /**
     * amount, taxhpzjz and yfje are three separate doubles, each 0.0 when its key is absent, and
     * none is computed from the others here.
     */
    private double amount;
    private double taxhpzjz;
    private double yfje;

    public int getId() {
        return id;
    }

    public int getDirc() {
        return dirc;
    }

    public String getMvdh() {
        return mvdh;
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

    /**
     * When both spellings appear in a row, the value Gson read last is kept. When neither appears,
     * this returns null.
     */
    public String getRerturntime() {
        return rerturntime;
    }

    public String getCreater() {
        return creater;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getSqdt() {
        return sqdt;
    }

    public String getReqdate() {
        return reqdate;
    }

    public String getDepname() {
        return depname;
    }

    public String getDwname() {
        return dwname;
    }

    public String getLxr() {
        return lxr;
    }

    public String getTel() {
        return tel;
    }

    public String getCkname() {
        return ckname;
    }

    public int getItemcount() {
        return itemcount;
    }

    public List<String> getCompresurls() {
        return compresurls;
    }

    public String getCheckman() {
        return checkman;
    }

    public String getCheckmsg() {
        return checkmsg;
    }

    public String getChecktime() {
        return checktime;
    }

    public String getTag() {
        return tag;
    }

    public double getAmount() {
        return amount;
    }

    public double getTaxhpzjz() {
        return taxhpzjz;
    }

    public double getYfje() {
        return yfje;
    }
}
