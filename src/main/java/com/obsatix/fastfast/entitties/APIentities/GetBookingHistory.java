/*
 * Holds an error code, a message, a total_page count and an ArrayList of BookingInfoDetails
 * objects, with getters, setters and a toString.
 */
package com.obsatix.fastfast.entitties.APIentities;

import java.util.ArrayList;

public class GetBookingHistory {
    private int errorCode;
    private String message;
    /**
     * An int that defaults to 0. Nothing here relates it to the size of booking_list or checks
     * that a requested page lies within it.
     */
    private int total_page;
    /**
     * Declared as ArrayList rather than List, so any value passed to the setter must be an
     * ArrayList.
     */
    private ArrayList<BookingInfoDetails>  booking_list;

    public ArrayList<BookingInfoDetails>  getBooking_list() {
        return booking_list;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setBooking_list(ArrayList<BookingInfoDetails> booking_list) {
        this.booking_list = booking_list;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    @Override
    public String toString() {
        // Prints total_page next to the list, which helps when checking how many pages were
        // reported against how many items arrived.
        return "GetBookingHistory{" +
                "errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", total_page=" + total_page +
                ", booking_list=" + booking_list +
                '}';
    }
}
