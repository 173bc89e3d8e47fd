package com.obsatix.fastfast.utlities;

import com.google.android.gms.maps.model.LatLng;

/**
 * The app's constants: the ids, modes, keys and durations its callers
 * use. Dialog ids and option codes are compared with each other in if/else chains, so every code
 * has its own value unless a dialog reports one name and its handler tests another; those pairs
 * are defined as the same value below. No value may be one of the literals the handlers also test
 * (0, 1, -1, -2, 300, 400, 500, 600, 700, 1000, 1100, 1200).
 */
public final class AppConstants {

    /**
     * Only static members; no instance is ever made.
     */
    private AppConstants() {
    }

    /**
     * Both flags are compile-time constants, so the compiler keeps or drops code under an if on
     * either.
     */
    public static final boolean isLoggingEnabled = true;
    public static final boolean loggingEnabled = true;

    /**
     * The action-bar title to show again when the overlay closes. Written by the screens that set
     * their own title.
     */
    public static String pendingMessage;

    // The map's fallback bounds when there is no point to show: the service area, Singapore.
    public static final LatLng northEastBounds = new LatLng(1.4707, 104.0885);
    /**
     * Both the latitude and the longitude are below those of northEastBounds, as a south-west
     * corner must be.
     */
    public static final LatLng southWestBounds = new LatLng(1.1496, 103.5940);

    // Values named by their number.
    public static final int zeroValue = 0;

    // Date sheet: the pick-up time, or the drop-off time after it.
    public static final int pickUpMode = 0;
    /**
     * pickUpMode shares 0 with zeroValue and positiveOption, so a mode cannot be told from a
     * dialog result by its value alone.
     */
    public static final int dropOffMode = 1;

    /**
     * OK or confirm in a dialog's result; DialogOK reports 0 for the OK button of its other codes.
     */
    public static final int positiveOption = 0;
    /**
     * Cancel or dismiss in a dialog's result.
     */
    public static final int negativeOption = -1;

    // Address dialog modes: edit a bookmark, a new blank address, or a new address filled from a
    // place.
    public static final int editModeValue = 1;
    public static final int newModeValue = 2;
    /**
     * The three modes are distinct from each other; editModeValue shares 1 with dropOffMode.
     */
    public static final int prefilledModeValue = 3;

    // Bundle keys.
    public static final String fromValueKey = "VALUE_FROM";
    public static final String addressEntityKey = "VALUE_ADDRESS_ENTITY";
    /**
     * Writer and reader of a bundle must use the same constant. Each key is a distinct string, so
     * one bundle can hold all three.
     */
    public static final String characterKey = "VALUE_CHARACTER";

    public static final String cancelBookingFeedbackTag = "FRAGMENT_CANCEL_FEEDBACK";

    /**
     * Booking type of a return trip, compared with equalsIgnoreCase against the booking's type.
     */
    public static final String returnTripType = "return";

    // Animation durations in milliseconds.
    public static final long animationDurationMs = 1000L;
    /**
     * Half of animationDurationMs.
     */
    public static final long shortAnimationDurationMs = 500L;
    /**
     * Delay between two polls of a booking's details or status; one sweep of the searching circle
     * lasts one poll interval.
     */
    public static final long pollIntervalMs = 5000L;

    /**
     * Posting another notification with this id replaces the one shown instead of adding a second.
     */
    public static final int NOTIFICATION_ID = 1;

    // Login and registration flow. A successful login is reported as -2123 (DialogBottomLogIn),
    // which the hosts handle as loginState.
    public static final int loginState = -2123;
    /**
     * The codes from here on run from 2001 to 2080, above every handler literal. A new code takes
     * 2081 or the unused 2008, 2009 or 2035, never a value already held. loginState alone is
     * negative, and it is still clear of -1 and -2.
     */
    public static final int registerState = 2001;
    public static final int otpState = 2002;
    public static final int splashState = 2003;
    public static final int errorState = 2004;
    public static final int forceUpdateState = 2005;
    public static final int optionalUpdateState = 2006;
    public static final int firstDialogId = 2007;

    // MainActivity dialogs.
    public static final int disabledMenuDialogId = 2010;
    public static final int clearStackDialogId = 2011;
    public static final int loginPromptDialogId = 2012;
    public static final int appUpdateDialogId = 2013;
    public static final int downloadDialogId = 2014;
    public static final int forceUpdateDialogId = 2015;
    public static final int optionalUpdateDialogId = 2016;
    public static final int messageDialogId = 2017;

    // Generic dialog codes.
    public static final int codeDialogOk = 2018;
    public static final int codeDialogConfirm = 2019;
    public static final int codeDialogAcknowledge = 2020;
    public static final int codeErrorDialog = 2021;
    public static final int dialogCode = 2022;
    public static final int dialogOkCode = 2023;
    public static final int dialogErrorCode = 2024;
    public static final int dialogRequestCode = 2025;
    public static final int errorDialogCode = 2026;
    public static final int errorDialogType = 2027;
    public static final int DIALOG_ERROR_CODE = 2028;
    public static final int alertCode = 2029;
    /**
     * An OK dialog that shows a server message or an error.
     */
    public static final int messageDialogCode = 2030;
    /**
     * The quit question on the first order step.
     */
    public static final int quitDialogCode = 2031;
    public static final int getOtpAgainCode = 2032;
    public static final int codeChangePassword = 2033;
    public static final int codeChoosePhoto = 2034;

    // Place order, step 1: parcel type, weight, vehicles and the two photo menus.
    public static final int parcelTypeCode = 2036;
    public static final int parcelWeightCode = 2037;
    public static final int vehicleCode = 2038;
    /**
     * The photo menu of the camera button (take or attach).
     */
    public static final int cameraMenuCode = 2039;
    /**
     * The photo menu of the parcel photo (take, attach or remove).
     */
    public static final int photoMenuCode = 2040;
    public static final int removePhotoCode = 2041;
    /**
     * Result of a photo-menu row after the third one.
     */
    public static final int OTHER_ACTION_CODE = 2042;

    // Location picker. The tabs report a chosen place as locationPickedCode to
    // LocationChooseDialogFragment; the address dialog reports a changed bookmark as
    // bookmarkChangedCode to GoogleFragment. Both have the same value.
    public static final int favouritePlacesCode = 2043;
    /**
     * The nearby and recent place sections; a row reports placeSelectedAction when tapped and
     * favouritePlaceAction when its heart is tapped.
     */
    public static final int placeSectionCode = 2044;
    public static final int locationPickedCode = 2045;
    public static final int favouritePlaceAction = 2046;
    public static final int placeSelectedAction = 2047;
    /**
     * Keep this an alias of locationPickedCode. Both names must stay one value for the report to
     * match the handler's test.
     */
    public static final int bookmarkChangedCode = locationPickedCode;
    public static final int postalCodeDialogCode = 2048;
    public static final int pickLocationCode = 2049;
    public static final int codeDestinationPick = 2050;
    public static final int editAddressCode = 2051;

    // Favourite drivers. DriversFavoriteAdapter reports actionDelete / actionViewImage and
    // DriversFragment tests deleteActionCode / imageActionCode.
    public static final int favouriteDriverCode = 2052;
    public static final int actionDelete = 2053;
    public static final int actionViewImage = 2054;
    /**
     * These are aliases, not new numbers: the adapter's report and the fragment's test only match
     * while each pair is one value.
     */
    public static final int deleteActionCode = actionDelete;
    public static final int imageActionCode = actionViewImage;

    // List modes and adapter ids.
    public static final int STATUS_LIST_ITEM = 2055;
    public static final int statusDestinationsCode = 2056;
    public static final int assignmentListMode = 2057;
    public static final int summaryListMode = 2058;
    public static final int destinationAdapterMode = 2059;
    public static final int timelineAdapterMode = 2060;
    public static final int historyAddressActionType = 2061;
    public static final int codeDestinationDisplay = 2062;
    public static final int codeRearrange = 2063;
    public static final int bonusSelection = 2064;

    // Assignment screen dialogs.
    public static final int driverFoundDialogCode = 2065;
    public static final int uncontactableBeforeConfirmCode = 2066;
    public static final int uncontactableAfterConfirmCode = 2067;
    public static final int cancelBookingDialogCode = 2068;
    public static final int chooseBonusDialogCode = 2069;
    public static final int callDriverDialogCode = 2070;
    public static final int callDriverRequestCode = 2071;
    public static final int noBidDialogCode = 2072;
    public static final int expiredDialogCode = 2073;
    public static final int codeFeedbackSubmitted = 2074;
    public static final int dialogFeedbackSubmittedCode = 2075;

    // Results the assignment dialogs report, and the names their handler tests them by.
    public static final int codeDriverFound = 2076;
    /**
     * Each option name aliases the code its dialog reports; newBookingOption has a value of its
     * own.
     */
    public static final int driverFoundConfirmOption = codeDriverFound;
    public static final int codeDeliveryAgain = 2077;
    public static final int rebookOption = codeDeliveryAgain;
    public static final int newBookingOption = 2078;
    public static final int callSelected = 2079;
    public static final int messageSelected = 2080;
    /**
     * These must keep aliasing callSelected and messageSelected, or the handler's tests stop
     * matching what the dialog reports.
     */
    public static final int callOption = callSelected;
    public static final int alternateContactOption = messageSelected;

    /**
     * The sender id of the app's push messaging project.
     */
    public static String getGcmSenderId() {
        return "YOUR_GCM_SENDER_ID";
    }
}
