package com.obsatix.fastfast.entitties.APIentities;

/**
 * The reply of CalculationCost: errorCode, message and the cost figures in
 * booking_info.
 */
public class CheckCalculationCost extends Entity {
    private BookingInfoEntity booking_info;

    /**
     * Null when the reply has no booking_info field.
     */
    public BookingInfoEntity getBooking_info() {
        return booking_info;
    }
}
