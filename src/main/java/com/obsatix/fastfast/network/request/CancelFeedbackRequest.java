/*
 * Carries a booking id, a customer token and free-text content about a cancellation, stored
 * exactly as passed in.
 */
package com.obsatix.fastfast.network.request;

public class CancelFeedbackRequest {
    private String booking_id;
    private String customer_token;
    private String content;

    /**
     * The order is booking id, token, content, unlike the token-first order of
     * CancelBookingRequest. All three are strings, so swapping them still compiles.
     */
    public CancelFeedbackRequest(String booking_id, String customer_token, String content) {
        this.booking_id = booking_id;
        this.customer_token = customer_token;
        this.content = content;
    }

    public String getBooking_id() {
        return booking_id;
    }

    public String getContent() {
        return content;
    }

    public String getCustomer_token() {
        return customer_token;
    }

    public void setBooking_id(String booking_id) {
        this.booking_id = booking_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustomer_token(String customer_token) {
        this.customer_token = customer_token;
    }
}
