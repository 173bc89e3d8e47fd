/*
 * Holds one timeline entry made of four strings (status, sub-status, description and log date) and
 * round-trips them through an Android Parcel. writeToParcel and the Parcel constructor both use
 * the fixed order status, sub_status, description, log_date, and a new field must be added at the
 * same position in both.
 */
package com.obsatix.fastfast.entitties.APIentities;

import android.os.Parcel;
import android.os.Parcelable;

public class TimelineEntity implements Parcelable {

    private String status;
    private String sub_status;
    private String description;
    /**
     * log_date is kept as a String and is not parsed or validated here.
     */
    private String log_date;

    public TimelineEntity() {
    }

    /**
     * Reads four strings in the same order writeToParcel writes them; a swap would exchange values
     * without any error.
     */
    protected TimelineEntity(Parcel in) {
        status = in.readString();
        sub_status = in.readString();
        description = in.readString();
        log_date = in.readString();
    }

    public String getDescription() {
        return description;
    }

    public String getLog_date() {
        return log_date;
    }

    public String getStatus() {
        return status;
    }

    public String getSub_status() {
        return sub_status;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLog_date(String log_date) {
        this.log_date = log_date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSub_status(String sub_status) {
        this.sub_status = sub_status;
    }

    /**
     * Any null string is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(sub_status);
        dest.writeString(description);
        dest.writeString(log_date);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    /**
     * Android uses this CREATOR by name when it rebuilds entries, including those read back as
     * typed lists.
     */
    public static final Creator<TimelineEntity> CREATOR = new Creator<TimelineEntity>() {
        @Override
        public TimelineEntity createFromParcel(Parcel in) {
            return new TimelineEntity(in);
        }

        @Override
        public TimelineEntity[] newArray(int size) {
            return new TimelineEntity[size];
        }
    };
}
