/*
 * Collects the details of a new booking: customer token and type, payment point, delivery and
 * pickup dates with their time ids, pickup source and instructions, the source address and
 * coordinates, contact mobile, parcel details, vehicles, promotion code, destinations and two
 * further string flags. Unlike most request classes here, it declares no constructor, so Java
 * supplies a no-argument one and every field starts as null. A caller builds it by calling the
 * setters it needs, and any field never set stays null. All values are strings and none is
 * checked.
 */
package com.obsatix.fastfast.network.request;

public class CreateBookingRequest {
    private String customer_token;

    private String type;

    /**
     * Delivery timing is held as a date string plus a separate time id string. Nothing here ties
     * the two together or checks that either is set.
     */
    private String cash_payment_from_point;
    private String delivery_date;
    private String delivery_time_id;

    /**
     * Pickup timing uses the same date-plus-time-id form as delivery, alongside where to pick up
     * from and free-text instructions.
     */
    private String pick_up_date;
    private String pick_up_time_id;
    private String pick_up_from;
    private String pick_up_instructions;

    private String src_address;
    /**
     * Source coordinates are strings, so a value like 1.3521 must already be formatted as "1.3521"
     * by the caller.
     */
    private String src_address_latitude;
    private String src_address_longitude;
    private String src_display_name;
    /**
     * Parcel images are held in one string, not a list, so the caller decides how several images
     * are encoded.
     */
    private String parcel_image_list;

    private String mobile;
    private String description;
    private String weight_id;
    private String parcel_id;

    private String vehicle_list;
    private String promotion_code;
    private String src_postal_code;

    /**
     * Like vehicle_list, the destinations are one string, so several stops must be packed into it
     * before setDestination_list is called.
     */
    private String destination_list;

    private String src_unit_number;
    /**
     * This flag is held as a string rather than a boolean, so its accepted values are whatever the
     * caller and the receiver agree on.
     */
    private String show_fragile;
    private String push_type;


    /**
     * Any getter returns null when its setter was never called, because no constructor fills in
     * defaults.
     */
    public String getCash_payment_from_point() {
        return cash_payment_from_point;
    }

    public String getCustomer_token() {
        return customer_token;
    }

    public String getDelivery_date() {
        return delivery_date;
    }

    public String getDelivery_time_id() {
        return delivery_time_id;
    }

    public String getDescription() {
        return description;
    }

    public String getDestination_list() {
        return destination_list;
    }

    public String getMobile() {
        return mobile;
    }

    public String getParcel_id() {
        return parcel_id;
    }

    public String getParcel_image_list() {
        return parcel_image_list;
    }

    public String getPick_up_date() {
        return pick_up_date;
    }

    public String getPick_up_from() {
        return pick_up_from;
    }

    public String getPick_up_instructions() {
        return pick_up_instructions;
    }

    public String getPick_up_time_id() {
        return pick_up_time_id;
    }

    public String getPromotion_code() {
        return promotion_code;
    }

    public String getPush_type() {
        return push_type;
    }

    public String getShow_fragile() {
        return show_fragile;
    }

    public String getSrc_address() {
        return src_address;
    }

    public String getSrc_address_latitude() {
        return src_address_latitude;
    }

    public String getSrc_address_longitude() {
        return src_address_longitude;
    }

    public String getSrc_display_name() {
        return src_display_name;
    }

    public String getSrc_postal_code() {
        return src_postal_code;
    }

    public String getSrc_unit_number() {
        return src_unit_number;
    }

    public String getType() {
        return type;
    }

    public String getVehicle_list() {
        return vehicle_list;
    }

    public String getWeight_id() {
        return weight_id;
    }

    /**
     * Each setter overwrites its field without checks, so calling one twice keeps only the last
     * value.
     */
    public void setCash_payment_from_point(String cash_payment_from_point) {
        this.cash_payment_from_point = cash_payment_from_point;
    }

    public void setCustomer_token(String customer_token) {
        this.customer_token = customer_token;
    }

    public void setDelivery_date(String delivery_date) {
        this.delivery_date = delivery_date;
    }

    public void setDelivery_time_id(String delivery_time_id) {
        this.delivery_time_id = delivery_time_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDestination_list(String destination_list) {
        this.destination_list = destination_list;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setParcel_id(String parcel_id) {
        this.parcel_id = parcel_id;
    }

    public void setParcel_image_list(String parcel_image_list) {
        this.parcel_image_list = parcel_image_list;
    }

    public void setPick_up_date(String pick_up_date) {
        this.pick_up_date = pick_up_date;
    }

    public void setPick_up_from(String pick_up_from) {
        this.pick_up_from = pick_up_from;
    }

    public void setPick_up_instructions(String pick_up_instructions) {
        this.pick_up_instructions = pick_up_instructions;
    }

    public void setPick_up_time_id(String pick_up_time_id) {
        this.pick_up_time_id = pick_up_time_id;
    }

    public void setPromotion_code(String promotion_code) {
        this.promotion_code = promotion_code;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    public void setShow_fragile(String show_fragile) {
        this.show_fragile = show_fragile;
    }

    public void setSrc_address(String src_address) {
        this.src_address = src_address;
    }

    public void setSrc_address_latitude(String src_address_latitude) {
        this.src_address_latitude = src_address_latitude;
    }

    public void setSrc_address_longitude(String src_address_longitude) {
        this.src_address_longitude = src_address_longitude;
    }

    public void setSrc_display_name(String src_display_name) {
        this.src_display_name = src_display_name;
    }

    public void setSrc_postal_code(String src_postal_code) {
        this.src_postal_code = src_postal_code;
    }

    public void setSrc_unit_number(String src_unit_number) {
        this.src_unit_number = src_unit_number;
    }

    /**
     * The type is set like any other field, and nothing here requires it before the others or
     * limits its values.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setVehicle_list(String vehicle_list) {
        this.vehicle_list = vehicle_list;
    }

    public void setWeight_id(String weight_id) {
        this.weight_id = weight_id;
    }
}
