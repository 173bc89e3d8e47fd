/*
 * Wraps a single parcel_image string and round-trips it through an Android Parcel through
 * writeToParcel and CREATOR.
 */
package com.obsatix.fastfast.entitties.APIentities;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelImageListEntity implements Parcelable {

    private String parcel_image;

    public ParcelImageListEntity() {
    }

    /**
     * Public, unlike the Parcel constructors of the other classes, so other code can call it
     * directly. It reads the one string that writeToParcel writes.
     */
    public ParcelImageListEntity(Parcel in) {
        parcel_image = in.readString();
    }

    /**
     * Sets the string directly; a null passed here is written to and read from the Parcel as null.
     */
    public ParcelImageListEntity(String parcel_image) {
        this.parcel_image = parcel_image;
    }

    public String getParcel_image() {
        return parcel_image;
    }

    public void setParcel_image(String parcel_image) {
        this.parcel_image = parcel_image;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the single field is a string and not a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(parcel_image);
    }

    /**
     * Android finds this field by name, and newArray lets typed lists or arrays of these entries
     * be read back.
     */
    public static final Creator<ParcelImageListEntity> CREATOR = new Creator<ParcelImageListEntity>() {
        @Override
        public ParcelImageListEntity createFromParcel(Parcel in) {
            return new ParcelImageListEntity(in);
        }

        @Override
        public ParcelImageListEntity[] newArray(int size) {
            return new ParcelImageListEntity[size];
        }
    };
}
