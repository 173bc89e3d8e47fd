/*
 * Holds an error code, a message and a list of BookingInfoDetails objects, with getters, setters
 * and a toString.
 */
package com.obsatix.fastfast.entitties.APIentities;

import java.util.List;

public class GetActiveBookings {
    private int errorCode;
    private String message;
    /**
     * Stays null until it is set; the getter returns the stored list itself and not a copy.
     */
    private List<BookingInfoDetails> booking_list;

    public List<BookingInfoDetails> getBooking_list() {
        return booking_list;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setBooking_list(List<BookingInfoDetails> booking_list) {
        this.booking_list = booking_list;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // The whole list is printed through its own toString, so each item is shown through the
        // BookingInfoDetails toString.
        return "GetActiveBookings{" +
                "errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", booking_list=" + booking_list +
                '}';
    }
}
