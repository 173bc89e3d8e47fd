/*
 * Holds one saved or recent address as plain mutable state: display text and address line,
 * optional unit and postal code, coordinates, bookmark flag and ids, and recipient contact
 * details. Both constructors fill only text fields, so every other field keeps its Java default
 * until a setter runs. The getters return stored values unchanged, with no checks or derived
 * values. Implementing Serializable lets an instance go whole through Java serialization, which
 * works because every field is a String or a primitive.
 */
package com.obsatix.fastfast.entitties;

import java.io.Serializable;

public class AddressEntity implements Serializable {

    private String address_display_name;
    private String address;
    private String postal_code;
    private String unit_number;
    /**
     * Coordinates start at 0.0 and stay there unless setAddress_latitude or setAddress_longitude
     * is called, so a fresh entity reads as the point 0.0, 0.0 rather than as having no location.
     */
    private double address_latitude;
    private double address_longitude;
    /**
     * Defaults to false, and the two ids below default to 0; nothing here ties is_bookmark to
     * bookmark_id, so callers must keep them consistent.
     */
    private boolean is_bookmark;
    private int recent_place_id;
    private int bookmark_id;

    private String recipient_name;
    private String contact_number;
    /**
     * Leaves recipient_name and contact_number null, unlike the four-argument form below.
     */
    public AddressEntity(String address_display_name, String address) {
        this.address_display_name = address_display_name;
        this.address = address;
    }

    public AddressEntity(String address_display_name, String address, String recipient_name, String contact_number) {
        this.address_display_name = address_display_name;
        this.address = address;
        this.recipient_name = recipient_name;
        this.contact_number = contact_number;
    }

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

    public boolean getIs_bookmark() {
        return is_bookmark;
    }

    public String getPostal_code() {
        return postal_code;
    }

    public int getRecent_place_id() {
        return recent_place_id;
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

    public void setIs_bookmark(boolean is_bookmark) {
        this.is_bookmark = is_bookmark;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public void setRecent_place_id(int recent_place_id) {
        this.recent_place_id = recent_place_id;
    }

    public void setRecipient_name(String recipient_name) {
        this.recipient_name = recipient_name;
    }

    public void setUnit_number(String unit_number) {
        this.unit_number = unit_number;
    }
}
