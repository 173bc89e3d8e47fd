package com.obsatix.fastfast.network.request;

/**
 * The body of registerDevice: the push token as device_id and the
 * device type. UpdateDeviceRequest is the same with the customer token added.
 */
public class DeviceRegistrationRequest {
    private String device_id;
    private String device_type;

    /**
     * device_id takes the push token; both values are stored as given, unchecked.
     */
    public DeviceRegistrationRequest(String device_id, String device_type) {
        this.device_id = device_id;
        this.device_type = device_type;
    }
}
