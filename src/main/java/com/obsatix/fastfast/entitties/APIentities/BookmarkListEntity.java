/*
 * Holds one saved address: an id, a display name, a street address, a unit number, a postal code,
 * latitude and longitude, and a recipient name with a contact number. It round-trips through an
 * Android Parcel: writeToParcel writes the nine fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. A new field must go in
 * at the same position in both methods.
 */
package com.obsatix.fastfast.entitties.APIentities;

import android.os.Parcel;
import android.os.Parcelable;

public class BookmarkListEntity implements Parcelable {

    /**
     * bookmark_id is an int, so it reads as 0 when it was never set.
     */
    private int bookmark_id;
    private String address_display_name;
    private String address;
    private String unit_number;
    private String postal_code;
    /**
     * Latitude and longitude default to 0.0 when unset, which is itself a valid coordinate, so an
     * unset point looks the same as a real point at 0,0.
     */
    private double address_latitude;
    private double address_longitude;
    private String recipient_name;
    private String contact_number;

    public BookmarkListEntity() {
    }

    /**
     * The order is one int, four strings, two doubles and two strings. If this does not match
     * writeToParcel, every later field is read with the wrong value.
     */
    protected BookmarkListEntity(Parcel in) {
        bookmark_id = in.readInt();
        address_display_name = in.readString();
        address = in.readString();
        unit_number = in.readString();
        postal_code = in.readString();
        address_latitude = in.readDouble();
        address_longitude = in.readDouble();
        recipient_name = in.readString();
        contact_number = in.readString();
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

    /**
     * Must stay in step with the Parcel constructor. Any null string is written as null and read
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bookmark_id);
        dest.writeString(address_display_name);
        dest.writeString(address);
        dest.writeString(unit_number);
        dest.writeString(postal_code);
        dest.writeDouble(address_latitude);
        dest.writeDouble(address_longitude);
        dest.writeString(recipient_name);
        dest.writeString(contact_number);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Android resolves this CREATOR by name to rebuild the object, or an array of them, from a
     * Parcel.
     */
    public static final Creator<BookmarkListEntity> CREATOR = new Creator<BookmarkListEntity>() {
        @Override
        public BookmarkListEntity createFromParcel(Parcel in) {
            return new BookmarkListEntity(in);
        }

        @Override
        public BookmarkListEntity[] newArray(int size) {
            return new BookmarkListEntity[size];
        }
    };
}
