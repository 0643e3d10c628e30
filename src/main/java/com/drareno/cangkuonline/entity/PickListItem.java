/*
 * Read-only summary row of one picking list. It holds its identifiers, people and times as
 * strings, a numeric status beside a status text, a line count and a list of strings. There are no
 * setters, so a bare instance holds 0 and null.
 */
package com.drareno.cangkuonline.entity;

import java.util.List;

public class PickListItem {
    private String mvdh;
    private String ckName;
    /**
     * status and statusStr are separate fields that nothing here keeps in step, so each returns
     * only what was stored.
     */
    private int status;
    private String statusStr;
    private String creater;
    private String createTime;
    private String pickingMan;
    private String pickingFishDate;
    private int itemcount;
    /**
     * Reads as null rather than an empty list when unset, so callers that iterate it should check
     * first.
     */
    private List<String> compresurls;

    public String getMvdh() {
        return mvdh;
    }

    public String getCkName() {
        return ckName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getCreater() {
        return creater;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPickingMan() {
        return pickingMan;
    }

    public String getPickingFishDate() {
        return pickingFishDate;
    }

    public int getItemcount() {
        return itemcount;
    }

    public List<String> getCompresurls() {
        return compresurls;
    }
}
