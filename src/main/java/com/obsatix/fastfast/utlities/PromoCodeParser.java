package com.obsatix.fastfast.utlities;

/**
 * The helper that BookingInfoDetails.getDescription passes the booking description through. It
 * strips no prefix: the description is returned as stored.
 */
public final class PromoCodeParser {

    private PromoCodeParser() {
    }

    public static String stripPromoPrefix(String description) {
        // Returns the argument unchanged, null included.
        return description;
    }
}
