/*
 * Plain holder for an error code, a message, two strings named for a price bar (account type and
 * delivery type) and a BookingInfoDetails object. It implements neither Parcelable nor
 * Serializable, unlike Booking_Details, so it cannot be put into an Intent or Bundle as it is.
 */
package com.obsatix.fastfast.entitties.APIentities;

public class CreateBooking {
    /**
     * errorCode reads as 0 when unset, and this class attaches no meaning to any value.
     */
    private int errorCode;
    private String message;
    private String hovering_price_bar_msg_account_type;
    private String hovering_price_bar_msg_delivery_type;
    /**
     * The same BookingInfoDetails type that Booking_Details carries, so its value can be passed on
     * to a Booking_Details through setBooking_info.
     */
    private BookingInfoDetails booking_info;

    public BookingInfoDetails getBooking_info() {
        return booking_info;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getHovering_price_bar_msg_account_type() {
        return hovering_price_bar_msg_account_type;
    }

    public String getHovering_price_bar_msg_delivery_type() {
        return hovering_price_bar_msg_delivery_type;
    }

    public String getMessage() {
        return message;
    }

    public void setBooking_info(BookingInfoDetails booking_info) {
        this.booking_info = booking_info;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setHovering_price_bar_msg_account_type(String hovering_price_bar_msg_account_type) {
        this.hovering_price_bar_msg_account_type = hovering_price_bar_msg_account_type;
    }

    public void setHovering_price_bar_msg_delivery_type(String hovering_price_bar_msg_delivery_type) {
        this.hovering_price_bar_msg_delivery_type = hovering_price_bar_msg_delivery_type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Each of the three strings is wrapped in single quotes, so a null one prints as 'null';
        // booking_info prints through its own toString.
        return "CreateBooking{" +
                "errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", hovering_price_bar_msg_account_type='" + hovering_price_bar_msg_account_type + '\'' +
                ", hovering_price_bar_msg_delivery_type='" + hovering_price_bar_msg_delivery_type + '\'' +
                ", booking_info=" + booking_info +
                '}';
    }
}
