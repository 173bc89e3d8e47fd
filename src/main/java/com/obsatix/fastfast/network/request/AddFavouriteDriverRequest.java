/*
 * Holds the customer token and driver id for a request to add a favourite driver. It is a plain
 * mutable carrier with no validation.
 */
package com.obsatix.fastfast.network.request;

public class AddFavouriteDriverRequest {
    private String customer_token;
    private String driver_id;

    /**
     * Stores both values as given, so null or empty strings are kept unchanged.
     */
    public AddFavouriteDriverRequest(String customer_token, String driver_id) {
        this.customer_token = customer_token;
        this.driver_id = driver_id;
    }

    public String getCustomer_token() {
        return customer_token;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setCustomer_token(String customer_token) {
        this.customer_token = customer_token;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }
}
