package com.obsatix.fastfast.network.request;

/**
 * The body of activateAccount: the customer's email and the
 * activation code typed by the user.
 */
public class ActivateAccountRequest {
    private String email;
    private String code;

    /**
     * Both values are stored as given; null or blank is not checked here.
     */
    public ActivateAccountRequest(String email, String code) {
        this.email = email;
        this.code = code;
    }
}
