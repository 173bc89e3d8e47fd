/*
 * Carries one saved address for a customer: display name, street address, unit, postal code,
 * coordinates, recipient and contact number, plus a bookmark id. The constructor fills every field
 * except the bookmark id, so one object serves both adding and updating. A caller sets the id
 * through its setter only when an existing bookmark is meant. Every accessor reads or writes its
 * field directly, with no checks or conversions.
 */
package com.obsatix.fastfast.network.request;

public class AddOrUpdateBookmarkRequest {
    private String customer_token;
    private String address_display_name;
    private String address;
    private String unit_number;
    private String postal_code;
    /**
     * Latitude and longitude are held as strings, so the caller decides their formatting; for
     * example, 1.3521 must be passed as "1.3521".
     */
    private String address_latitude;
    private String address_longitude;
    private String recipient_name;
    private String contact_number;
    /**
     * The constructor leaves this null, and it stays null until setBookmark_id is called.
     */
    private String bookmark_id;


    /**
     * Takes nine values in a fixed order that must match the parameter list. Every parameter is a
     * String, so a swapped pair such as latitude and longitude still compiles.
     */
    public AddOrUpdateBookmarkRequest(String customer_token, String address_display_name, String address, String unit_number, String postal_code, String address_latitude, String address_longitude, String recipient_name, String contact_number) {
        this.customer_token = customer_token;
        this.address_display_name = address_display_name;
        this.address = address;
        this.unit_number = unit_number;
        this.postal_code = postal_code;
        this.address_latitude = address_latitude;
        this.address_longitude = address_longitude;
        this.recipient_name = recipient_name;
        this.contact_number = contact_number;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress_display_name() {
        return address_display_name;
    }

    public String getAddress_latitude() {
        return address_latitude;
    }

    public String getAddress_longitude() {
        return address_longitude;
    }

    public String getBookmark_id() {
        return bookmark_id;
    }

    public String getContact_number() {
        return contact_number;
    }

    public String getCustomer_token() {
        return customer_token;
    }

    public String getPostal_code() {
        return postal_code;
    }

    public String getRecipient_name() {
        return recipient_name;
    }

    public String getUnit_number() {
        return unit_number;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_display_name(String address_display_name) {
        this.address_display_name = address_display_name;
    }

    public void setAddress_latitude(String address_latitude) {
        this.address_latitude = address_latitude;
    }

    public void setAddress_longitude(String address_longitude) {
        this.address_longitude = address_longitude;
    }

    public void setBookmark_id(String bookmark_id) {
        this.bookmark_id = bookmark_id;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public void setCustomer_token(String customer_token) {
        this.customer_token = customer_token;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public void setRecipient_name(String recipient_name) {
        this.recipient_name = recipient_name;
    }

    public void setUnit_number(String unit_number) {
        this.unit_number = unit_number;
    }
}
