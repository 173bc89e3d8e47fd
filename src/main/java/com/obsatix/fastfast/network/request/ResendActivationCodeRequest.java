package com.obsatix.fastfast.network.request;

/**
 * The body of sendActivateCode: the customer's email and mobile.
 */
public class ResendActivationCodeRequest {
    private String email;
    private String mobile;

    /**
     * Both values are stored as given; neither is checked here.
     */
    public ResendActivationCodeRequest(String email, String mobile) {
        this.email = email;
        this.mobile = mobile;
    }
}
