/*
 * Carries a rating for a booking: its id, the customer token, written content, a score and a photo
 * value. All are stored as given, with setters to change them later.
 */
package com.obsatix.fastfast.network.request;

public class RatingBookingRequest {
    private String booking_id;
    private String customer_token;
    private String content;
    /**
     * The score is a string, so a rating of 4 is passed as "4", and no range is enforced here.
     */
    private String score;
    private String wearing_photo;


    /**
     * Takes five strings in the order booking id, token, content, score, photo, so swapping any
     * two still compiles.
     */
    public RatingBookingRequest(String booking_id, String customer_token, String content, String score, String wearing_photo) {
        this.booking_id = booking_id;
        this.customer_token = customer_token;
        this.content = content;
        this.score = score;
        this.wearing_photo = wearing_photo;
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

    public String getScore() {
        return score;
    }

    public String getWearing_photo() {
        return wearing_photo;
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

    public void setScore(String score) {
        this.score = score;
    }

    public void setWearing_photo(String wearing_photo) {
        this.wearing_photo = wearing_photo;
    }
}
