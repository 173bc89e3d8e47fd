/*
 * Pairs a customer token with a photo value for the profile picture, held as a single string. The
 * caller does any image encoding before construction.
 */
package com.obsatix.fastfast.network.request;

public class UpdateProfilePictureRequest {
    private String customer_token;
    private String customer_photo;

    /**
     * Takes the token first and the photo second, and stores both unchanged.
     */
    public UpdateProfilePictureRequest(String customer_token, String customer_photo) {
        this.customer_token = customer_token;
        this.customer_photo = customer_photo;
    }

    public String getCustomer_photo() {
        return customer_photo;
    }

    public String getCustomer_token() {
        return customer_token;
    }

    public void setCustomer_photo(String customer_photo) {
        this.customer_photo = customer_photo;
    }

    public void setCustomer_token(String customer_token) {
        this.customer_token = customer_token;
    }
}
