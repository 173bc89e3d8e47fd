/*
 * Gathers the inputs for a delivery cost calculation: the customer token, a type, the pickup
 * point, an optional promotion code, the delivery type, parcel and weight ids, and the vehicles
 * and destinations. All eleven values are strings and are set together through one constructor,
 * after which the setters can swap any single value. No field is checked or parsed, so a null or
 * malformed value passes on to whatever sends the request.
 */
package com.obsatix.fastfast.network.request;

public class CostCalculationRequest {
    private String customer_token;
    private String type;
    private String src_postal_code;
    /**
     * Coordinates stay strings here, so a caller holding doubles must format them; for example,
     * 1.3521 becomes "1.3521".
     */
    private String src_address_latitude;
    private String src_address_longitude;
    /**
     * The caller may pass null or an empty string here, and nothing in this class tells a missing
     * code apart from a blank one.
     */
    private String promotion_code;
    private String delivery_type;
    private String parcel_id;
    private String weight_id;
    /**
     * Vehicles and destinations are each one string rather than a collection, so the caller must
     * encode any list structure before construction.
     */
    private String vehicle_list;
    private String destination_list;

    /**
     * Takes eleven string parameters in a fixed order. Because they share a type, passing two in
     * the wrong places compiles and goes unnoticed until the values are used.
     */
    public CostCalculationRequest(String customer_token, String type, String src_postal_code, String src_address_latitude, String src_address_longitude, String promotion_code, String delivery_type, String parcel_id, String weight_id, String vehicle_list, String destination_list) {
        this.customer_token = customer_token;
        this.type = type;
        this.src_postal_code = src_postal_code;
        this.src_address_latitude = src_address_latitude;
        this.src_address_longitude = src_address_longitude;
        this.promotion_code = promotion_code;
        this.delivery_type = delivery_type;
        this.parcel_id = parcel_id;
        this.weight_id = weight_id;
        this.vehicle_list = vehicle_list;
        this.destination_list = destination_list;
    }

    public String getCustomer_token() {
        return customer_token;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public String getDestination_list() {
        return destination_list;
    }

    public String getParcel_id() {
        return parcel_id;
    }

    public String getPromotion_code() {
        return promotion_code;
    }

    public String getSrc_address_latitude() {
        return src_address_latitude;
    }

    public String getSrc_address_longitude() {
        return src_address_longitude;
    }

    public String getSrc_postal_code() {
        return src_postal_code;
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

    public void setCustomer_token(String customer_token) {
        this.customer_token = customer_token;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public void setDestination_list(String destination_list) {
        this.destination_list = destination_list;
    }

    public void setParcel_id(String parcel_id) {
        this.parcel_id = parcel_id;
    }

    public void setPromotion_code(String promotion_code) {
        this.promotion_code = promotion_code;
    }

    public void setSrc_address_latitude(String src_address_latitude) {
        this.src_address_latitude = src_address_latitude;
    }

    public void setSrc_address_longitude(String src_address_longitude) {
        this.src_address_longitude = src_address_longitude;
    }

    public void setSrc_postal_code(String src_postal_code) {
        this.src_postal_code = src_postal_code;
    }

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
