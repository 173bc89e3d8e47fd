package com.obsatix.fastfast.network.request;

/**
 * The body of resetPassword: the email saved by the forgot-password
 * screen, the code from the reset mail and the new password. The code's key is the one
 * activateAccount uses and the password's the one updatePassword uses.
 */
public class ResetPasswordRequest {
    private String email;
    private String code;
    private String new_password;

    /**
     * Argument order is email, code, new password; all three are Strings, so a swap still
     * compiles.
     */
    public ResetPasswordRequest(String email, String code, String new_password) {
        this.email = email;
        this.code = code;
        this.new_password = new_password;
    }
}
