package com.obsatix.fastfast.utlities;

/**
 * Holds the request codes. Each code is the int a screen passes to
 * ApiClient and compares in onStatusChangedDetailed; every code has its own value, so no handler
 * takes one reply for another. NEARBY_PLACES is the URL of Google's nearby search, which
 * ApiClient.getNearbyPlaces calls as a full URL.
 */
public final class RequestCodes {

    private RequestCodes() {
    }

    /**
     * The fastfast.places.url system property, when set, replaces the default URL.
     */
    public static final String NEARBY_PLACES = System.getProperty("fastfast.places.url", "https://maps.googleapis.com/maps/api/place/nearbysearch/json");

    // Account and identity.
    public static final int login = 101;
    /**
     * Values run without repeats from 101 (login) to 148; a new code must take a value not used
     * here.
     */
    public static final int emailRegistration = 102;
    /**
     * emailRegistration and REGISTER_EMAIL are separate codes, as are the other near-duplicate
     * pairs here; a handler comparing one never matches replies sent under the other.
     */
    public static final int REGISTER_EMAIL = 103;
    public static final int facebookRegistration = 104;
    public static final int REGISTER_FACEBOOK = 105;
    public static final int checkActivation = 106;
    public static final int activateAccount = 107;
    public static final int resendActivation = 108;
    public static final int ACTIVATION_CODE = 109;
    public static final int forgetPassword = 110;
    public static final int resetPassword = 111;
    public static final int updatePassword = 112;
    public static final int USER_INFO = 113;
    public static final int UPDATE_PROFILE = 114;
    public static final int UPDATE_PICTURE = 115;
    public static final int REGISTER_DEVICE = 116;
    public static final int UPDATE_DEVICE = 117;

    // Master data, quoting and creating a booking.
    public static final int MASTER_DATA = 118;
    public static final int CALCULATE_COST = 119;
    public static final int CHECK_CALCULATION_COST = 120;
    public static final int VALIDATE_PROMOTION = 121;
    public static final int CREATE_BOOKING_EXPRESS = 122;
    public static final int CREATE_BOOKING_STANDARD = 123;
    /**
     * Different values from CREATE_BOOKING_EXPRESS and CREATE_BOOKING_STANDARD.
     */
    public static final int CREATE_EXPRESS_BOOKING = 124;
    public static final int CREATE_SCHEDULED_BOOKING = 125;

    // Following a booking.
    public static final int activeBookings = 126;
    public static final int ACTIVE_BOOKING = 127;
    public static final int GET_ACTIVE_BOOKINGS = 128;
    public static final int BOOKING_DETAIL = 129;
    public static final int BOOKING_STATUS = 130;
    public static final int TIMELINE = 131;
    public static final int REFRESH_BOOKING = 132;
    public static final int ADD_BONUS = 133;
    public static final int CANCEL_BOOKING = 134;
    /**
     * Different from CANCEL_BOOKING.
     */
    public static final int cancelBooking = 135;
    public static final int cancelFeedback = 136;
    public static final int RATE_BOOKING = 137;

    // Places, bookmarks and favourite drivers.
    public static final int NEARBY_REQUEST = 138;
    public static final int RECENT_PLACES = 139;
    public static final int BOOKMARK_LIST = 140;
    public static final int bookmarkSearch = 141;
    public static final int addBookmarkCode = 142;
    public static final int updateBookmarkCode = 143;
    public static final int removeBookmarkCode = 144;
    public static final int FAVOURITE_DRIVER = 145;
    public static final int ADD_FAVOURITE_DRIVER = 146;
    public static final int removeFavouriteDriverCode = 147;

    // Booking history.
    public static final int BOOKING_HISTORY = 148;
}
