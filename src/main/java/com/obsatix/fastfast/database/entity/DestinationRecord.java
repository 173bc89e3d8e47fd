/*
 * Holds one delivery stop in the flat, storage-oriented shape that DestinationMapper.toRecord
 * fills from a Destination. Every field is read and written only through its getter and setter.
 * Several accessor names differ from their fields: getCustomerTokenKey reads customerToken, and
 * getDestAddress reads address. The two flags and the postal code are kept as ints, not as
 * booleans and a string.
 */
package com.obsatix.fastfast.database.entity;

public class DestinationRecord {


    /**
     * Ordering value copied from Destination.getOrdering_id. Nothing here checks it for range or
     * uniqueness.
     */
    int orderingId;

    String customerToken;
    String attentionTo;
    String receiverMobile;
    String note;
    String displayName;
    String address;
    String unitNumber;
    /**
     * Stored as an int, so leading zeros of the source postal code string are not kept here: a
     * kept stop's code is read back as six digits, "018956" from 18956.
     */
    int postalCode;
    /**
     * Coordinates as given by the source Destination. Both stay 0.0 when never set.
     */
    double latitude,longitude;

    /**
     * The mapper stores 1 for true and 0 for false here, from isExpandForLayoutDeatils and
     * isExpandForView. A record whose setters are never called keeps 0.
     */
    int expandForLayout;
    int expandForView;

    public String getAttentionTo() {
        return attentionTo;
    }

    public void setDestAddressLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setDestPostalCode(int postalCode) {
        this.postalCode = postalCode;
    }

    public void setAttentionTo(String attentionTo) {
        this.attentionTo = attentionTo;
    }

    public String getCustomerTokenKey() {
        return customerToken;
    }

    public void setDestAddressLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setIsExpandForLayoutDetails(int expandForLayout) {
        this.expandForLayout = expandForLayout;
    }

    public void setCustomerTokenKey(String customerToken) {
        this.customerToken = customerToken;
    }

    public String getDestAddress() {
        return address;
    }

    public void setIsExpandForView(int expandForView) {
        this.expandForView = expandForView;
    }

    public void setDestAddress(String address) {
        this.address = address;
    }

    public String getDestAddressDisplayName() {
        return displayName;
    }

    public void setOrderingId(int orderingId) {
        this.orderingId = orderingId;
    }

    public void setDestAddressDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public double getDestAddressLatitude() {
        return latitude;
    }

    public void setDestUnitNumber(String unitNumber) {
        this.unitNumber = unitNumber;
    }

    public double getDestAddressLongitude() {
        return longitude;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getDestPostalCode() {
        return postalCode;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getDestUnitNumber() {
        return unitNumber;
    }

    public int getIsExpandForLayoutDetails() {
        return expandForLayout;
    }

    public int getIsExpandForView() {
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
