/*
 * Carries a customer token with the current and new passwords for a password change. The values
 * are stored as given, and nothing here compares them or checks their length.
 */
package com.obsatix.fastfast.network.request;

public class UpdatePasswordRequest {
    private String customer_token;
    private String current_password;
    private String new_password;

    /**
     * The current password comes before the new one, and since both are strings, passing them
     * reversed compiles without error.
     */
    public UpdatePasswordRequest(String customer_token, String current_password, String new_password) {
        this.customer_token = customer_token;
        this.current_password = current_password;
        this.new_password = new_password;
    }

    public String getCurrent_password() {
        return current_password;
    }

    public String getCustomer_token() {
        return customer_token;
    }

    public String getNew_password() {
        return new_password;
    }

    public void setCurrent_password(String current_password) {
        this.current_password = current_password;
    }

    public void setCustomer_token(String customer_token) {
        this.customer_token = customer_token;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }
}
