package com.obsatix.fastfast.network.request;

/**
 * The body of forgotPassword: the email to send the reset code to.
 */
public class ForgetPasswordRequest {
    private String email;

    /**
     * The email is stored as given; it is not trimmed or checked.
     */
    public ForgetPasswordRequest(String email) {
        this.email = email;
    }
}
