package com.obsatix.fastfast.utlities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.entitties.CustomNotifications;
import com.obsatix.fastfast.fragments.assignment.AssignmentStep1Fragment;

/**
 * The factory of the screen a pushed booking opens: its tracking
 * screen, which loads the booking and shows whatever state it has reached. Returns null when there
 * is nothing to open.
 */
public final class AssignmentFragmentFactory {

    /**
     * Not meant to be instantiated; create is the only entry point.
     */
    private AssignmentFragmentFactory() {
    }

    /**
     * A push without a booking id (the service fills in "0") opens nothing. In the foreground, a
     * push for the booking whose tracking screen is already showing opens nothing either, since
     * that screen keeps polling the booking itself; after a tap on the notification (background)
     * the screen is always built.
     */
    public static Fragment create(CustomNotifications notification, boolean isBackground, MainActivity activity) {
        // A notification without a data payload has no booking to open.
        if (notification == null || notification.getData() == null) {
            return null;
        }
        String bookingId = notification.getData().getBooking_id();
        if (bookingId == null || bookingId.isEmpty() || bookingId.equals("0")) {
            return null;
        }

        // With no activity the duplicate check is skipped, so a screen is built even in the
        // foreground.
        if (!isBackground && activity != null) {
            Fragment current = activity.getCurrentFragment();
            // The key read here must match the one written below; otherwise this never matches and
            // a second copy of the same screen is built.
            if (current instanceof AssignmentStep1Fragment && current.getArguments() != null
                    && bookingId.equals(current.getArguments().getString("VALUE_BOOKING_ID"))) {
                return null;
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("VALUE_BOOKING_ID", bookingId);
        Fragment fragment = new AssignmentStep1Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
