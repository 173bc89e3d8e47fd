package com.obsatix.fastfast.entitties.APIentities;

/**
 * The reply of cancelBooking: errorCode, message and the booking_info, as in Booking_Details.
 */
public class CancelBooking extends Booking_Details {
}
