package com.obsatix.fastfast.entitties.APIentities;

/**
 * The reply of addBonus: errorCode, message and the booking_info, as in Booking_Details.
 */
public class AddBonus extends Booking_Details {
}
