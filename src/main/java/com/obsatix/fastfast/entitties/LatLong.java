/*
 * Parcelable pair of latitude and longitude doubles for passing a position between Android
 * components. writeToParcel and the Parcel constructor must handle the two values in the same
 * order.
 */
package com.obsatix.fastfast.entitties;

import android.os.Parcel;
import android.os.Parcelable;

public class LatLong implements Parcelable
{
    private double address_latitude;
    private double address_longitude;

    public LatLong(double address_latitude, double address_longitude) {
        this.address_latitude = address_latitude;
        this.address_longitude = address_longitude;
    }

    /**
     * Reads latitude first and then longitude, matching writeToParcel; swapping either side would
     * silently swap the coordinates.
     */
    protected LatLong(Parcel in) {
        address_latitude = in.readDouble();
        address_longitude = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(address_latitude);
        dest.writeDouble(address_longitude);
    }

    /**
     * Android finds this CREATOR field by name when it rebuilds LatLong objects from a Parcel.
     */
    public static final Creator<LatLong> CREATOR = new Creator<LatLong>() {
        @Override
        public LatLong createFromParcel(Parcel in) {
            return new LatLong(in);
        }

        @Override
        public LatLong[] newArray(int size) {
            return new LatLong[size];
        }
    };

    public double getAddress_latitude() {
        return address_latitude;
    }

    public double getAddress_longitude() {
        return address_longitude;
    }

    public void setAddress_latitude(double address_latitude) {
        this.address_latitude = address_latitude;
    }

    public void setAddress_longitude(double address_longitude) {
        this.address_longitude = address_longitude;
    }
}
