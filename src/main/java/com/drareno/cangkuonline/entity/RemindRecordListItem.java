/*
 * Read-only row of one pushed reminder record: an int record id, a title, a url, two info texts, a
 * push date and two flags.
 */
package com.drareno.cangkuonline.entity;

public class RemindRecordListItem {
    private int recordId;
    private String title;
    private String url;
    private String hpInfo;
    private String conditionInfo;
    private String pushDate;
    /**
     * The two flags are stored and returned independently, and this class does not require either
     * one to imply the other.
     */
    private boolean isNeedHandle;
    private boolean isHandle;

    public int getRecordId() {
        return recordId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getHpInfo() {
        return hpInfo;
    }

    public String getConditionInfo() {
        return conditionInfo;
    }

    public String getPushDate() {
        return pushDate;
    }

    public boolean isNeedHandle() {
        return isNeedHandle;
    }

    public boolean isHandle() {
        return isHandle;
    }
}
