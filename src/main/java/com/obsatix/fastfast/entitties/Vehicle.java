/*
 * Describes one selectable vehicle: ids, an ordering value, a name, four photo strings and a
 * chosen flag. It can be written to and rebuilt from an Android Parcel. The public constructor
 * starts the flag as false, and setChoosen toggles it. writeToParcel and the Parcel constructor
 * must keep the same field order for the round trip to restore each value.
 */
package com.obsatix.fastfast.entitties;

import android.os.Parcel;
import android.os.Parcelable;

public class Vehicle implements Parcelable {


    private int vehicle_ordering;
    private int vehicle_id;
    /**
     * Kept separately from vehicle_id. Both are written and read, so each survives a parcel round
     * trip on its own.
     */
    private int id;
    private String vehicle_name;
    private String vehicle_photo;
    private String vehicle_photo_hover;
    private String vehicle_photo_2x;
    private String vehicle_photo_hover_2x;
    /**
     * Included in the parcel, so a chosen vehicle stays chosen after being passed through a
     * Parcel.
     */
    private boolean isChoosen;

    public int getVehicle_ordering() {
        return vehicle_ordering;
    }

    public int getVehicle_id() {
        return vehicle_id;
    }

    public int getId() {
        return id;
    }

    public String getVehicle_name() {
        return vehicle_name;
    }

    public String getVehicle_photo() {
        return vehicle_photo;
    }

    public String getVehicle_photo_hover() {
        return vehicle_photo_hover;
    }

    public String getVehicle_photo_2x() {
        return vehicle_photo_2x;
    }

    public String getVehicle_photo_hover_2x() {
        return vehicle_photo_hover_2x;
    }

    public boolean isChoosen() {
        return isChoosen;
    }

    public void setChoosen(boolean choosen) {
        isChoosen = choosen;
    }

    public Vehicle(){
        isChoosen = false;
    }

    public void setVehicle_ordering(int vehicle_ordering) {
        this.vehicle_ordering = vehicle_ordering;
    }

    public void setVehicle_id(int vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVehicle_name(String vehicle_name) {
        this.vehicle_name = vehicle_name;
    }

    public void setVehicle_photo(String vehicle_photo) {
        this.vehicle_photo = vehicle_photo;
    }

    public void setVehicle_photo_hover(String vehicle_photo_hover) {
        this.vehicle_photo_hover = vehicle_photo_hover;
    }

    public void setVehicle_photo_2x(String vehicle_photo_2x) {
        this.vehicle_photo_2x = vehicle_photo_2x;
    }

    public void setVehicle_photo_hover_2x(String vehicle_photo_hover_2x) {
        this.vehicle_photo_hover_2x = vehicle_photo_hover_2x;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three ints first, then the five strings, then the flag as a single byte. For
     * example, isChoosen true is written as 1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.vehicle_ordering);
        dest.writeInt(this.vehicle_id);
        dest.writeInt(this.id);
        dest.writeString(this.vehicle_name);
        dest.writeString(this.vehicle_photo);
        dest.writeString(this.vehicle_photo_hover);
        dest.writeString(this.vehicle_photo_2x);
        dest.writeString(this.vehicle_photo_hover_2x);
        dest.writeByte(this.isChoosen ? (byte) 1 : (byte) 0);
    }

    protected Vehicle(Parcel in) {
        this.vehicle_ordering = in.readInt();
        this.vehicle_id = in.readInt();
        this.id = in.readInt();
        this.vehicle_name = in.readString();
        this.vehicle_photo = in.readString();
        this.vehicle_photo_hover = in.readString();
        this.vehicle_photo_2x = in.readString();
        this.vehicle_photo_hover_2x = in.readString();
        // Any non-zero byte reads as true, so the 1 written for true gives true and 0 gives false.
        this.isChoosen = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild a Vehicle. newArray returns an array whose slots are all null.
     */
    public static final Creator<Vehicle> CREATOR = new Creator<Vehicle>() {
        @Override
        public Vehicle createFromParcel(Parcel source) {
            return new Vehicle(source);
        }

        @Override
        public Vehicle[] newArray(int size) {
            return new Vehicle[size];
        }
    };
}
