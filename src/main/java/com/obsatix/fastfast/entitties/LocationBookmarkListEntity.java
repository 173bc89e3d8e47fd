/*
 * Plain holder for a saved address bookmark: display and full address, coordinates, bookmark id,
 * recipient name and contact number, postal code and unit number. There is no explicit
 * constructor, so instances start empty and are filled through setters, or by whatever code writes
 * the fields directly.
 */
package com.obsatix.fastfast.entitties;

public class LocationBookmarkListEntity
{
    private String address;
    private String address_display_name;
    /**
     * Latitude and longitude default to 0.0 when never set, which is a real coordinate, so a zero
     * pair does not prove the value was missing.
     */
    private double address_latitude;
    private double address_longitude;
    /**
     * Defaults to 0 when not set.
     */
    private int bookmark_id;
    private String contact_number;
    /**
     * Postal code and unit number are strings, so leading zeros and letters are kept as given.
     */
    private String postal_code;
    private String recipient_name;
    private String unit_number;

    public String getAddress() {
        return address;
    }

    public String getAddress_display_name() {
        return address_display_name;
    }

    public double getAddress_latitude() {
        return address_latitude;
    }

    public double getAddress_longitude() {
        return address_longitude;
    }

    public int getBookmark_id() {
        return bookmark_id;
    }

    public String getContact_number() {
        return contact_number;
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

    public void setAddress_latitude(double address_latitude) {
        this.address_latitude = address_latitude;
    }

    public void setAddress_longitude(double address_longitude) {
        this.address_longitude = address_longitude;
    }

    public void setBookmark_id(int bookmark_id) {
        this.bookmark_id = bookmark_id;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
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
