/*
 * Identifies a booking by its id and customer token and adds a bonus amount. All three are kept as
 * passed, with no checks.
 */
package com.obsatix.fastfast.network.request;

public class RefreshBookingRequest {
    private String booking_id;
    private String customer_token;
    /**
     * The amount is a string, so a value like 2.50 is passed as "2.50", and no rounding or sign
     * check happens here.
     */
    private String bonus_amount;

    public RefreshBookingRequest(String booking_id, String customer_token, String bonus_amount) {
        this.booking_id = booking_id;
        this.customer_token = customer_token;
        this.bonus_amount = bonus_amount;
    }

    public String getBonus_amount() {
        return bonus_amount;
    }

    public String getBooking_id() {
        return booking_id;
    }

    public String getCustomer_token() {
        return customer_token;
    }

    public void setBonus_amount(String bonus_amount) {
        this.bonus_amount = bonus_amount;
    }

    public void setBooking_id(String booking_id) {
        this.booking_id = booking_id;
    }

    public void setCustomer_token(String customer_token) {
        this.customer_token = customer_token;
    }
}
