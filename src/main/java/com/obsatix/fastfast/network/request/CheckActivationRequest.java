/*
 * Wraps a single customer token, stored and returned unchanged with no checks on null or empty
 * values.
 */
package com.obsatix.fastfast.network.request;

public class CheckActivationRequest {
    private String customer_token;

    public CheckActivationRequest(String customer_token) {
        this.customer_token = customer_token;
    }

    public String getCustomer_token() {
        return customer_token;
    }

    public void setCustomer_token(String customer_token) {
        this.customer_token = customer_token;
    }
}
