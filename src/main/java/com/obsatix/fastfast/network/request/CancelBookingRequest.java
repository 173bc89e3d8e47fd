/*
 * Pairs a customer token with the id of the booking to cancel. Both values are kept as given, and
 * the setters can replace either one later, with no checks on either.
 */
package com.obsatix.fastfast.network.request;

public class CancelBookingRequest {
    private String customer_token;
    private String booking_id;

    public CancelBookingRequest(String customer_token, String booking_id) {
        this.customer_token = customer_token;
        this.booking_id = booking_id;
    }


    public String getBooking_id() {
        return booking_id;
    }

    public String getCustomer_token() {
        return customer_token;
    }

    public void setBooking_id(String booking_id) {
        this.booking_id = booking_id;
    }

    public void setCustomer_token(String customer_token) {
        this.customer_token = customer_token;
    }
}
