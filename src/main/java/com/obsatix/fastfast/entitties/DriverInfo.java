/*
 * Holds one driver record (identity, contact, tier and score, current position, time and distance
 * estimates to the source and destination, and a bookmark id) and lets Android pass it between
 * components as a Parcel. Objects come from the no-argument constructor plus setters, or from
 * CREATOR rebuilding them out of a Parcel. writeToParcel and the Parcel constructor must stay in
 * step: both handle the fifteen fields in the same fixed order, so adding, removing or reordering
 * a field means changing both methods the same way.
 */
package com.obsatix.fastfast.entitties;

import android.os.Parcel;
import android.os.Parcelable;

public class DriverInfo implements Parcelable
{
    private String driver_id;
    private String driver_name;
    private String driver_mobile;
    private String driver_vehicle_number;
    private String driver_tier;
    /**
     * Score is a double, so it is written and read with writeDouble/readDouble; moving it in the
     * order or changing its type would shift every field read after it.
     */
    private double driver_score;
    private String driver_photo;
    private String driver_since;
    /**
     * current_lat and current_long are kept as plain doubles with no range check, and both default
     * to 0.0 when never set.
     */
    private double current_lat;
    private double current_long;
    /**
     * The four estimate fields are free-form strings, so the values arrive already formatted and
     * nothing here parses or checks units.
     */
    private String estimate_time_to_src_location;
    private String estimate_distance_to_src_location;
    private String estimate_time_to_dest_location;
    private String estimate_distance_to_dest_location;
    /**
     * Written last with writeInt and read last with readInt; an unset bookmark_id travels as 0.
     */
    private int bookmark_id;

    /**
     * Reads fields in exactly the order writeToParcel writes them; Parcel data carries no field
     * names, so any mismatch silently gives fields the wrong values rather than failing.
     */
    protected DriverInfo(Parcel in) {
        driver_id = in.readString();
        driver_name = in.readString();
        driver_mobile = in.readString();
        driver_vehicle_number = in.readString();
        driver_tier = in.readString();
        driver_score = in.readDouble();
        driver_photo = in.readString();
        driver_since = in.readString();
        current_lat = in.readDouble();
        current_long = in.readDouble();
        estimate_time_to_src_location = in.readString();
        estimate_distance_to_src_location = in.readString();
        estimate_time_to_dest_location = in.readString();
        estimate_distance_to_dest_location = in.readString();
        bookmark_id = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, which is the only case the
        // Parcelable contents flag reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeString accepts null, so unset string fields survive the round trip as null.
        dest.writeString(driver_id);
        dest.writeString(driver_name);
        dest.writeString(driver_mobile);
        dest.writeString(driver_vehicle_number);
        dest.writeString(driver_tier);
        dest.writeDouble(driver_score);
        dest.writeString(driver_photo);
        dest.writeString(driver_since);
        dest.writeDouble(current_lat);
        dest.writeDouble(current_long);
        dest.writeString(estimate_time_to_src_location);
        dest.writeString(estimate_distance_to_src_location);
        dest.writeString(estimate_time_to_dest_location);
        dest.writeString(estimate_distance_to_dest_location);
        dest.writeInt(bookmark_id);
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild DriverInfo objects and
     * arrays from a Parcel; renaming it or making it non-static breaks unparcelling.
     */
    public static final Creator<DriverInfo> CREATOR = new Creator<DriverInfo>() {
        @Override
        public DriverInfo createFromParcel(Parcel in) {
            return new DriverInfo(in);
        }

        @Override
        public DriverInfo[] newArray(int size) {
            return new DriverInfo[size];
        }
    };

    /**
     * Leaves every String null and every number 0 until the setters fill them in.
     */
    public DriverInfo() {

    }

    public int getBookmark_id() {
        return bookmark_id;
    }

    public double getCurrent_lat() {
        return current_lat;
    }

    public double getCurrent_long() {
        return current_long;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getDriver_mobile() {
        return driver_mobile;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getDriver_photo() {
        return driver_photo;
    }

    public double getDriver_score() {
        return driver_score;
    }

    public String getDriver_since() {
        return driver_since;
    }

    public String getDriver_tier() {
        return driver_tier;
    }

    public String getDriver_vehicle_number() {
        return driver_vehicle_number;
    }

    public String getEstimate_distance_to_dest_location() {
        return estimate_distance_to_dest_location;
    }

    public String getEstimate_distance_to_src_location() {
        return estimate_distance_to_src_location;
    }

    public String getEstimate_time_to_dest_location() {
        return estimate_time_to_dest_location;
    }

    public String getEstimate_time_to_src_location() {
        return estimate_time_to_src_location;
    }

    public void setBookmark_id(int bookmark_id) {
        this.bookmark_id = bookmark_id;
    }

    public void setCurrent_lat(double current_lat) {
        this.current_lat = current_lat;
    }

    public void setCurrent_long(double current_long) {
        this.current_long = current_long;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setDriver_mobile(String driver_mobile) {
        this.driver_mobile = driver_mobile;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public void setDriver_photo(String driver_photo) {
        this.driver_photo = driver_photo;
    }

    public void setDriver_score(double driver_score) {
        this.driver_score = driver_score;
    }

    public void setDriver_since(String driver_since) {
        this.driver_since = driver_since;
    }

    public void setDriver_tier(String driver_tier) {
        this.driver_tier = driver_tier;
    }

    public void setDriver_vehicle_number(String driver_vehicle_number) {
        this.driver_vehicle_number = driver_vehicle_number;
    }

    public void setEstimate_distance_to_dest_location(String estimate_distance_to_dest_location) {
        this.estimate_distance_to_dest_location = estimate_distance_to_dest_location;
    }

    public void setEstimate_distance_to_src_location(String estimate_distance_to_src_location) {
        this.estimate_distance_to_src_location = estimate_distance_to_src_location;
    }

    public void setEstimate_time_to_dest_location(String estimate_time_to_dest_location) {
        this.estimate_time_to_dest_location = estimate_time_to_dest_location;
    }

    public void setEstimate_time_to_src_location(String estimate_time_to_src_location) {
        this.estimate_time_to_src_location = estimate_time_to_src_location;
    }

    @Override
    public String toString() {
        // Lists every field, including driver_mobile, so anything that logs this string also logs
        // the phone number.
        return "DriverInfo{" +
                "driver_id='" + driver_id + '\'' +
                ", driver_name='" + driver_name + '\'' +
                ", driver_mobile='" + driver_mobile + '\'' +
                ", driver_vehicle_number='" + driver_vehicle_number + '\'' +
                ", driver_tier='" + driver_tier + '\'' +
                ", driver_score=" + driver_score +
                ", driver_photo='" + driver_photo + '\'' +
                ", driver_since='" + driver_since + '\'' +
                ", current_lat=" + current_lat +
                ", current_long=" + current_long +
                ", estimate_time_to_src_location='" + estimate_time_to_src_location + '\'' +
                ", estimate_distance_to_src_location='" + estimate_distance_to_src_location + '\'' +
                ", estimate_time_to_dest_location='" + estimate_time_to_dest_location + '\'' +
                ", estimate_distance_to_dest_location='" + estimate_distance_to_dest_location + '\'' +
                ", bookmark_id=" + bookmark_id +
                '}';
    }
}
