/*
 * Carries a source postal code and coordinates, a distance held as text with its cost, minimum and
 * maximum totals before and after discount, a PromotionInfoEntity and a list of
 * AdditionalFeeEntity objects. Values come in through the setters or by rebuilding from an Android
 * Parcel through CREATOR, and go out through the getters or writeToParcel. A Parcel stores no
 * field names, so the Parcel constructor and writeToParcel must handle the same fields in the same
 * order. If two doubles are swapped on one side, their values are exchanged without any error.
 */
package com.obsatix.fastfast.entitties.APIentities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BookingInfoEntity implements Parcelable {

    private String src_postal_code;
    private double src_address_latitude;
    private double src_address_longitude;
    /**
     * distance is a String, unlike the numeric cost fields, so it is stored and returned as given
     * and never parsed here.
     */
    private String distance;
    private double distance_cost;
    /**
     * Nothing here checks that min_total_amount is at most max_total_amount, before or after
     * discount.
     */
    private double max_total_amount;
    private double min_total_amount;
    private PromotionInfoEntity promotion_info;
    private double min_total_amount_after_discount;
    private double max_total_amount_after_discount;
    private ArrayList<AdditionalFeeEntity> additional_fee;

    public BookingInfoEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The two after-discount amounts
     * come max first, then min, which is the reverse of their declaration order, and both sides
     * must keep that order.
     */
    protected BookingInfoEntity(Parcel in) {
        src_postal_code = in.readString();
        src_address_latitude = in.readDouble();
        src_address_longitude = in.readDouble();
        distance = in.readString();
        distance_cost = in.readDouble();
        max_total_amount = in.readDouble();
        min_total_amount = in.readDouble();
        // The PromotionInfoEntity class loader is needed to instantiate the nested object; a null
        // written by writeParcelable is read back as null.
        promotion_info = in.readParcelable(PromotionInfoEntity.class.getClassLoader());
        max_total_amount_after_discount = in.readDouble();
        min_total_amount_after_discount = in.readDouble();
        // If writeTypedList was given a null list, createTypedArrayList returns null, so
        // additional_fee can still be null after a round trip.
        additional_fee = in.createTypedArrayList(AdditionalFeeEntity.CREATOR);
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this object.
     */
    public ArrayList<AdditionalFeeEntity> getAdditional_fee() {
        return additional_fee;
    }

    public String getDistance() {
        return distance;
    }

    public double getDistance_cost() {
        return distance_cost;
    }

    public double getMax_total_amount() {
        return max_total_amount;
    }

    public double getMax_total_amount_after_discount() {
        return max_total_amount_after_discount;
    }

    public double getMin_total_amount() {
        return min_total_amount;
    }

    public double getMin_total_amount_after_discount() {
        return min_total_amount_after_discount;
    }

    public PromotionInfoEntity getPromotion_info() {
        return promotion_info;
    }

    public double getSrc_address_latitude() {
        return src_address_latitude;
    }

    public double getSrc_address_longitude() {
        return src_address_longitude;
    }

    public String getSrc_postal_code() {
        return src_postal_code;
    }


    public void setAdditional_fee(ArrayList<AdditionalFeeEntity> additional_fee) {
        this.additional_fee = additional_fee;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * The parameter is an int that Java widens to the double field, so this setter can only store
     * whole amounts, while the Parcel constructor can restore fractional ones.
     */
    public void setDistance_cost(int distance_cost) {
        this.distance_cost = distance_cost;
    }

    /**
     * Takes an int like setDistance_cost; for example, passing 25 stores 25.0.
     */
    public void setMax_total_amount(int max_total_amount) {
        this.max_total_amount = max_total_amount;
    }

    public void setMax_total_amount_after_discount(double max_total_amount_after_discount) {
        this.max_total_amount_after_discount = max_total_amount_after_discount;
    }

    /**
     * Takes an int like setMax_total_amount, while the after-discount setters take doubles.
     */
    public void setMin_total_amount(int min_total_amount) {
        this.min_total_amount = min_total_amount;
    }

    public void setMin_total_amount_after_discount(double min_total_amount_after_discount) {
        this.min_total_amount_after_discount = min_total_amount_after_discount;
    }

    public void setPromotion_info(PromotionInfoEntity promotion_info) {
        this.promotion_info = promotion_info;
    }

    public void setSrc_address_latitude(double src_address_latitude) {
        this.src_address_latitude = src_address_latitude;
    }

    public void setSrc_address_longitude(double src_address_longitude) {
        this.src_address_longitude = src_address_longitude;
    }

    public void setSrc_postal_code(String src_postal_code) {
        this.src_postal_code = src_postal_code;
    }



    /**
     * Writes, in order: postal code, latitude, longitude, distance, distance cost, max total, min
     * total, promotion, max after discount, min after discount, and the fee list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(src_postal_code);
        dest.writeDouble(src_address_latitude);
        dest.writeDouble(src_address_longitude);
        dest.writeString(distance);
        dest.writeDouble(distance_cost);
        dest.writeDouble(max_total_amount);
        dest.writeDouble(min_total_amount);
        dest.writeParcelable(promotion_info, flags);
        dest.writeDouble(max_total_amount_after_discount);
        dest.writeDouble(min_total_amount_after_discount);
        dest.writeTypedList(additional_fee);
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name to unmarshal the class; newArray
     * lets typed arrays of it be read back.
     */
    public static final Creator<BookingInfoEntity> CREATOR = new Creator<BookingInfoEntity>() {
        @Override
        public BookingInfoEntity createFromParcel(Parcel in) {
            return new BookingInfoEntity(in);
        }

        @Override
        public BookingInfoEntity[] newArray(int size) {
            return new BookingInfoEntity[size];
        }
    };
}
