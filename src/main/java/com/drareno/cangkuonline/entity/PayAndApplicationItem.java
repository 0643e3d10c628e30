/*
 * Read-only row that ties a payment to an application through applyId. The ids, identity and
 * status are ints, amount is a double, and the people and times are plain strings. There are only
 * getters, so a new instance holds 0, 0.0 and null until it is filled by reflection.
 */
package com.drareno.cangkuonline.entity;

public class PayAndApplicationItem {
    private int id;
    private int applyId;
    /**
     * identity and status are bare int codes, and this class gives them no names or ranges.
     */
    private int identity;
    private int status;
    private double amount;
    private String type;
    private String channel;
    private String receivePayPerson;
    private String receivePayDate;
    private String applyPerson;
    private String applyTime;

    public int getId() {
        return id;
    }

    public int getApplyId() {
        return applyId;
    }

    public int getIdentity() {
        return identity;
    }

    public int getStatus() {
        return status;
    }

    public double getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    public String getChannel() {
        return channel;
    }

    public String getReceivePayPerson() {
        return receivePayPerson;
    }

    public String getReceivePayDate() {
        return receivePayDate;
    }

    public String getApplyPerson() {
        return applyPerson;
    }

    public String getApplyTime() {
        return applyTime;
    }
}
