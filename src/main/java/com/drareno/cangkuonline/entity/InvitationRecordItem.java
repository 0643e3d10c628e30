/*
 * Holds one invitation record as a bean: an id, an int status code, and display strings, each
 * reached through a getter and setter that only read or write the field.
 */
package com.drareno.cangkuonline.entity;

public class InvitationRecordItem {
    private int id;
    /**
     * The misspelling Describle appears in both the fields and the accessors, so the property
     * names keep it. statusDescrible is set separately and is never computed from status.
     */
    private String invitationDescribe,createDescrible, statusDescrible, expiredDescrible,rightGroupName;

    /**
     * 状态 0 待接受\1 已接受\2 已取消
     */
    private int status;

    public String getRightGroupName() {
        return rightGroupName;
    }

    public void setRightGroupName(String rightGroupName) {
        this.rightGroupName = rightGroupName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInvitationDescribe() {
        return invitationDescribe;
    }

    public void setInvitationDescribe(String invitationDescribe) {
        this.invitationDescribe = invitationDescribe;
    }

    public String getCreateDescrible() {
        return createDescrible;
    }

    public void setCreateDescrible(String createDescrible) {
        this.createDescrible = createDescrible;
    }

    /**
     * Returns the code as stored. A new object reads 0, the pending value under the field's own
     * comment, until setStatus is called.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDescrible() {
        return statusDescrible;
    }

    public void setStatusDescrible(String statusDescrible) {
        this.statusDescrible = statusDescrible;
    }

    public String getExpiredDescrible() {
        return expiredDescrible;
    }

    public void setExpiredDescrible(String expiredDescrible) {
        this.expiredDescrible = expiredDescrible;
    }
}
