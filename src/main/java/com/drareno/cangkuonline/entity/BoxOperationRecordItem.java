/*
 * One entry in a box's operation history: the action, its time, the operator and a detail, all as
 * text. detail has only a getter; the other three can also be set.
 */
package com.drareno.cangkuonline.entity;

public class BoxOperationRecordItem {
    private String action;
    private String time;
    private String operator;
    private String detail;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getDetail() {
        return detail;
    }
}
