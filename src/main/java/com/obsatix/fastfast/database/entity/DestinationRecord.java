package com.obsatix.fastfast.database.entity;

/**
 * Flat storage form of a destination, with every field copied as-is by DestinationMapper.toRecord.
 * The two expand flags are ints here rather than booleans.
 */
public class DestinationRecord {


    int orderingId;

    String customerToken;
    String attentionTo;
    String receiverMobile;
    String note;
    String displayName;
    String address;
    String unitNumber;
    /**
     * Stored as an int, so leading zeros of the source postal code string are lost. For example
     * "018956" becomes 18956.
     */
    int postalCode;
    double latitude,longitude;

    /**
     * 1 when the source destination's expand-for-layout flag was true, else 0. No other values are
     * written by the mapper.
     */
    int expandForLayout;
    /**
     * 1 when the source destination's expand-for-view flag was true, else 0.
     */
    int expandForView;

    public String getAttentionTo() {
        return attentionTo;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setPostalCode(int postalCode) {
        this.postalCode = postalCode;
    }

    public void setAttentionTo(String attentionTo) {
        this.attentionTo = attentionTo;
    }

    public String getCustomerToken() {
        return customerToken;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setExpandForLayout(int expandForLayout) {
        this.expandForLayout = expandForLayout;
    }

    public void setCustomerToken(String customerToken) {
        this.customerToken = customerToken;
    }

    public String getAddress() {
        return address;
    }

    public void setExpandForView(int expandForView) {
        this.expandForView = expandForView;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setOrderingId(int orderingId) {
        this.orderingId = orderingId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getPostalCode() {
        return postalCode;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public int getExpandForLayout() {
        return expandForLayout;
    }

    public int getExpandForView() {
        return expandForView;
    }

    public String getNote() {
        return note;
    }

    public int getOrderingId() {
        return orderingId;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }
}
