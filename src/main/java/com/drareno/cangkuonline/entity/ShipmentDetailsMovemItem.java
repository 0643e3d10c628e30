/*
 * Read-only shipment header that nests its lines as a list of ShipmentDetailsMovedItem, so one
 * object carries a whole shipment. Dates, addresses and contact details are strings,
 * shipmentStatus and projectID are ints, and recipientDesignated is a boxed Boolean.
 */
package com.drareno.cangkuonline.entity;

import java.util.List;

public class ShipmentDetailsMovemItem {
    private int id;
    private String shipmentNo;
    private String shipmentDate;
    private int shipmentStatus;
    /**
     * projectID is a primitive int, so an unset value reads as 0, not null.
     */
    private int projectID;
    private String projectName;
    private String customerName;
    private String deliveryAddress;
    private String deliveryRecipient;
    private String deliveryRecipientPhone;
    /**
     * Boxed Boolean with three states: true, false, or null when unset. Unboxing a null value in a
     * condition throws NullPointerException.
     */
    private Boolean recipientDesignated;
    private String relatedDocNo;
    private String remark;
    private List<ShipmentDetailsMovedItem> shipmentItems;

    public int getId() {
        return id;
    }

    public String getShipmentNo() {
        return shipmentNo;
    }

    public String getShipmentDate() {
        return shipmentDate;
    }

    public int getShipmentStatus() {
        return shipmentStatus;
    }

    public int getProjectID() {
        return projectID;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryRecipient() {
        return deliveryRecipient;
    }

    public String getDeliveryRecipientPhone() {
        return deliveryRecipientPhone;
    }

    public Boolean getRecipientDesignated() {
        return recipientDesignated;
    }

    public String getRelatedDocNo() {
        return relatedDocNo;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the stored list itself, which may be null, so changes made through it change this
     * item.
     */
    public List<ShipmentDetailsMovedItem> getShipmentItems() {
        return shipmentItems;
    }
}
