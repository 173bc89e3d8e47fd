/*
 * Pairs a device id and device type with a customer token. The constructor sets all three, and
 * they are kept unchanged.
 */
package com.obsatix.fastfast.network.request;

public class UpdateDeviceRequest {
    private String device_id;
    private String device_type;
    private String customer_token;

    /**
     * The order is device id, device type, token, with the token last here but first in most of
     * the other requests. All are strings, so a swap still compiles.
     */
    public UpdateDeviceRequest(String device_id, String device_type, String customer_token) {
        this.device_id = device_id;
        this.device_type = device_type;
        this.customer_token = customer_token;
    }

    public String getCustomer_token() {
        return customer_token;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setCustomer_token(String customer_token) {
        this.customer_token = customer_token;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }
}
