/*
 * Holds the data for registering through a Facebook account: a name, an email, the Facebook id,
 * and the device id and type. The constructor takes all five and keeps them as passed, and the
 * setters can replace any of them later.
 */
package com.obsatix.fastfast.network.request;

public class FacebookRegistrationRequest {
    private String name;
    private String email;
    private String facebook_id;
    private String device_id;
    private String device_type;

    /**
     * All five parameters are strings, so the order name, email, Facebook id, device id, device
     * type must be kept by hand.
     */
    public FacebookRegistrationRequest(String name, String email, String facebook_id, String device_id, String device_type) {
        this.name = name;
        this.email = email;
        this.facebook_id = facebook_id;
        this.device_id = device_id;
        this.device_type = device_type;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebook_id() {
        return facebook_id;
    }

    public String getName() {
        return name;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFacebook_id(String facebook_id) {
        this.facebook_id = facebook_id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
