package com.obsatix.fastfast.utlities;

/**
 * Stands in for the app's missing helper that BookingInfoDetails.getDescription passes the
 * booking description through. The prefix the original removed is not known (no caller, server
 * reply or comment shows it), so the description is returned as stored.
 */
public final class PromoCodeParser {

    private PromoCodeParser() {
    }

    public static String stripPromoPrefix(String description) {
        return description;
    }
}
