/*
 * Wraps an error code, a message and a BookingInfoDetails object, and can be written to an Android
 * Parcel and rebuilt from one. Both directions use the fixed order errorCode, message,
 * booking_info.
 */
package com.obsatix.fastfast.entitties.APIentities;

import android.os.Parcel;
import android.os.Parcelable;

public class Booking_Details implements Parcelable {
    private int errorCode;
    private String message;
    private BookingInfoDetails booking_info;

    public Booking_Details() {
    }

    /**
     * Reads in the same order writeToParcel writes. booking_info is restored with the
     * BookingInfoDetails class loader and comes back as null if null was written.
     */
    protected Booking_Details(Parcel in) {
        errorCode = in.readInt();
        message = in.readString();
        booking_info = in.readParcelable(BookingInfoDetails.class.getClassLoader());
    }

    public BookingInfoDetails getBooking_info() {
        return booking_info;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setBooking_info(BookingInfoDetails booking_info) {
        this.booking_info = booking_info;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // booking_info appears through its own toString, or as null when unset.
        return "Booking_Details{" +
                "errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", booking_info=" + booking_info +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorCode);
        dest.writeString(message);
        dest.writeParcelable(booking_info, flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Android finds this CREATOR field by name when it unmarshals a Booking_Details, for example
     * from an Intent extra.
     */
    public static final Creator<Booking_Details> CREATOR = new Creator<Booking_Details>() {
        @Override
        public Booking_Details createFromParcel(Parcel in) {
            return new Booking_Details(in);
        }

        @Override
        public Booking_Details[] newArray(int size) {
            return new Booking_Details[size];
        }
    };
}
