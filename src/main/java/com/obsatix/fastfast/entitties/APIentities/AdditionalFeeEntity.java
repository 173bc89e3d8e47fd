/*
 * Holds one fee record, made of a code, a description and a minimum and maximum amount, and lets
 * Android pass it between components as a Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, and the platform calls CREATOR to rebuild instances.
 */
package com.obsatix.fastfast.entitties.APIentities;

import android.os.Parcel;
import android.os.Parcelable;

public class AdditionalFeeEntity implements Parcelable {

    private String code;
    private double max_amount;
    private double min_amount;
    private String description;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getMax_amount() {
        return max_amount;
    }

    public void setMax_amount(int max_amount) {
        this.max_amount = max_amount;
    }

    public double getMin_amount() {
        return min_amount;
    }

    public void setMin_amount(int min_amount) {
        this.min_amount = min_amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public AdditionalFeeEntity(){

    }

    /**
     * Returns 0 because no field is a file descriptor that needs special flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes code, max_amount, min_amount and description in that order. A new field must go at
     * the same position in the Parcel constructor, or every later read shifts onto the wrong
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeDouble(this.max_amount);
        dest.writeDouble(this.min_amount);
        dest.writeString(this.description);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. Both amounts are doubles, so
     * swapping those two reads would silently exchange min and max rather than fail.
     */
    protected AdditionalFeeEntity(Parcel in) {
        this.code = in.readString();
        this.max_amount = in.readDouble();
        this.min_amount = in.readDouble();
        this.description = in.readString();
    }

    public static final Creator<AdditionalFeeEntity> CREATOR = new Creator<AdditionalFeeEntity>() {
        @Override
        public AdditionalFeeEntity createFromParcel(Parcel source) {
            return new AdditionalFeeEntity(source);
        }

        @Override
        public AdditionalFeeEntity[] newArray(int size) {
            return new AdditionalFeeEntity[size];
        }
    };
}
