package com.obsatix.fastfast.entitties.APIentities;

/**
 * The reply of addBonus. It has the shape of Booking_Details (errorCode,
 * message, booking_info), so it is that class under the name its caller uses.
 */
public class AddBonus extends Booking_Details {
}
