package com.obsatix.fastfast.network.request;

/**
 * Stands in for the app's missing body of sendActivateCode: the customer's email and mobile.
 */
public class ResendActivationCodeRequest {
    private String email;
    private String mobile;

    public ResendActivationCodeRequest(String email, String mobile) {
        this.email = email;
        this.mobile = mobile;
    }
}
