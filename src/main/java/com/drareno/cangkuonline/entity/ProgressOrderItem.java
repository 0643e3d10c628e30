/*
 * One entry of an order's log, holding the writer, the text and the time, all as strings.
 * DDprogressFragment fills a list of these with Gson, and the setters also let entries be built by
 * hand.
 */
package com.drareno.cangkuonline.entity;

public class ProgressOrderItem {
    private String createUser;
    private String logDesc;
    private String logTime;

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getLogDesc() {
        return logDesc;
    }

    public void setLogDesc(String logDesc) {
        this.logDesc = logDesc;
    }

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }
}
