package com.obsatix.fastfast.network.request;

/**
 * The body of Login: email, password, the push token as device_id
 * and the device type.
 */
public class LoginRequest {
    private String email;
    private String password;
    private String device_id;
    private String device_type;

    /**
     * Uses the same device_id and device_type keys as DeviceRegistrationRequest, so a login
     * carries the push token too.
     */
    public LoginRequest(String email, String password, String device_id, String device_type) {
        this.email = email;
        this.password = password;
        this.device_id = device_id;
        this.device_type = device_type;
    }
}
