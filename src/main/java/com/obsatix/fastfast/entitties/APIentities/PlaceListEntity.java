/*
 * Plain holder for one place entry. It has a recent_place_id, a flag and an id for its bookmark,
 * and the same address, coordinate, recipient and contact fields as BookmarkListEntity. It is not
 * Parcelable, so it cannot be passed in an Intent as it is.
 */
package com.obsatix.fastfast.entitties.APIentities;

public class PlaceListEntity {

    private int recent_place_id;
    /**
     * A boolean field named is_bookmark gets the getter isIs_bookmark, because the getter is
     * formed as "is" plus the capitalised field name.
     */
    private boolean is_bookmark;
    /**
     * Kept apart from is_bookmark, and nothing here keeps the two consistent. For example,
     * is_bookmark can be false while bookmark_id holds a nonzero value.
     */
    private int bookmark_id;
    private String address_display_name;
    private String address;
    private String postal_code;
    /**
     * Both coordinates default to 0.0 when unset, which cannot be told apart from a real point at
     * 0,0.
     */
    private double address_latitude;
    private double address_longitude;
    private String recipient_name;
    private String contact_number;
    /**
     * Declared last and given its getter and setter at the end of the class, so unit_number is
     * missing from the alphabetical run of accessors above.
     */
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

    public int getRecent_place_id() {
        return recent_place_id;
    }

    public String getRecipient_name() {
        return recipient_name;
    }

    /**
     * Returns false when the flag was never set, because the field is a primitive boolean.
     */
    public boolean isIs_bookmark() {
        return is_bookmark;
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

    public String getUnit_number() {
        return unit_number;
    }

    public void setUnit_number(String unit_number) {
        this.unit_number = unit_number;
    }
}
