/*
 * Drives the main screen under Robolectric through a booking's life as the customer follows it.
 * The driver's side is played by calling BackendServer's static methods directly. Most tests log
 * in a customer, place a booking through ApiClient, open the screen and then move the booking on
 * the backend. They then wait for the screen to catch up, either by idling the main looper
 * (TestBackend.idleUntil) or by pollUntil, which also advances the looper clock one poll interval
 * per round. Every booking code goes into bookings so the @After step can release driver D1, whom
 * driverTakes refuses while D1 holds another active booking.
 */
package com.obsatix.fastfast.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.net.Uri;
import android.content.Intent;
import android.content.Context;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.obsatix.fastfast.R;
import com.obsatix.fastfast.TestBackend;
import com.obsatix.fastfast.api.AccountAndBookingTest;
import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.activities.SplashActivity;
import com.obsatix.fastfast.data.DeviceInfo;
import com.obsatix.fastfast.fcm.MyFirebaseMessagingService;
import com.obsatix.fastfast.fcm.RegistrationIntentService;
import com.google.firebase.messaging.RemoteMessage;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.dialogs.DialogBottomCallDriver;
import com.obsatix.fastfast.dialogs.DialogDriverFound;
import com.obsatix.fastfast.dialogs.DialogFeedbackSubmitted;
import com.obsatix.fastfast.dialogs.DialogFragmentUncontactable;
import com.obsatix.fastfast.dialogs.DialogOK;
import com.obsatix.fastfast.dialogs.Dialogokcanel;
import com.obsatix.fastfast.entitties.CustomerInfoEntity;
import com.obsatix.fastfast.entitties.APIentities.BookingInfoDetails;
import com.obsatix.fastfast.entitties.APIentities.CreateBooking;
import com.obsatix.fastfast.fragments.assignment.AssignmentStep1Fragment;
import com.obsatix.fastfast.fragments.assignment.CancelledFeedBackFragment;
import com.obsatix.fastfast.fragments.assignment.CancellingFragment;
import com.obsatix.fastfast.fragments.assignment.CompletedFragment;
import com.obsatix.fastfast.fragments.placeorder.Step1PlaceOrderFragment;
import com.obsatix.fastfast.network.request.CreateBookingRequest;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.RequestCodes;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

/**
 * Issue 11: following a booking from the Delivery status list or the confirmation, and what follows
 * it (driver found, bonus, contact, no bid, expiry, cancelling, completion, pushes), with the
 * driver's steps made through the backend's replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingJobsTest {

    /**
     * Counts logins over the whole run; it is static because JUnit builds a new instance for each
     * test. Each logIn call therefore gets an address no earlier call used, e.g. the third call
     * uses track3 as its local part.
     */
    private static int customers;

    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        // Runs once before all tests of the class, not before each one.
        TestBackend.start();
    }

    private final List<String> bookings = new ArrayList<>();
    /**
     * Null in tests that never build MainActivity, which the cleanup checks before driving its
     * lifecycle.
     */
    private ActivityController<MainActivity> screen;

    @Before
    public void startFacebookSdk() {
        TestBackend.startFacebookSdk();
    }

    /** Closes the screen (its polls stop) and frees the drivers of the test's bookings for the next test. */
    @After
    public void closeScreenAndFreeDrivers() {
        // The replies still on their way land while the screen is up, not in the next test.
        TestBackend.settle();
        if (screen != null) {
            // Taking the activity through pause, stop and destroy ends its timed status polls, so
            // they cannot reach the backend during the next test.
            screen.pause().stop().destroy();
        }
        AppUtils.dismissProgressDialog(context);
        // driverCannotContact accepts only an assigned or confirmed booking and cancels it, and
        // driverCompletes accepts only a delivering or returning one. Either way D1 is left
        // without a booking in the four statuses that make driverTakes call it busy. For example,
        // a confirmed booking becomes canceled and a delivering one becomes completed.
        for (String code : bookings) {
            try {
                BackendServer.driverCannotContact(code);
            } catch (IllegalStateException notAssignedOrConfirmed) {
                try {
                    BackendServer.driverCompletes(code);
                } catch (IllegalStateException noDriverOnIt) {
                    // pending, finished or canceled already
                }
            }
        }
    }

    @Test
    public void j30j21_aBookingIsFollowedFromTheDeliveryStatusListToItsCompletion() {
        logIn();
        Booking booking = book();
        // The map draws only once the user has let the app see the location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // Waiting for the badge to read 1 makes sure the status list has the new booking before it
        // is opened.
        TestBackend.idleUntil(() -> "1".equals(badge(main)));

        AssignmentStep1Fragment tracking = openFromStatusList(main);
        TestBackend.idleUntil(() -> costShown(main));
        // The details panel has come up: the cost is drawn in the window, not below it.
        int[] cost = new int[2];
        // getLocationOnScreen fills x then y, so cost[1] is the top edge of the cost text.
        view(main, R.id.tvCost).getLocationOnScreen(cost);
        assertTrue(cost[1] < main.getWindow().getDecorView().getHeight());
        assertEquals(View.VISIBLE, view(main, R.id.LinButton).getVisibility());

        // driverTakes throws unless the booking is still pending and D1's vehicle is among those
        // it was priced for, which fails the test at once.
        BackendServer.driverTakes(booking.code, "D1");
        // pollUntil rather than idleUntil: the screen only learns of a backend change at its next
        // timed poll, which needs looper time to pass.
        pollUntil(() -> lastShown(DialogDriverFound.class) != null);
        assertEquals("Tan Wei Ming", ((TextView) lastShown(DialogDriverFound.class).findViewById(R.id.tvDriverName)).getText().toString());
        assertEquals("Tan Wei Ming will pick up your parcel in 6 min.",
                ((TextView) lastShown(DialogDriverFound.class).findViewById(R.id.tvDescription)).getText().toString());
        // Once a driver is assigned, the button row shown while pending is hidden.
        assertEquals(View.GONE, view(main, R.id.LinButton).getVisibility());

        BackendServer.driverConfirms(booking.code);
        GoogleMap map = map(main);
        // Step 01 is ticked once the confirmed status arrives. The camera bounds exist only once
        // the map has moved its camera.
        pollUntil(() -> ((CheckBox) view(main, R.id.btn_arrange_delivery_step_01)).isChecked()
                && map.getCameraBounds() != null);
        // Marker positions are compared with ==, so these two points must match to the last digit,
        // with no tolerance.
        assertTrue(marked(map, 1.2834, 103.8607) && marked(map, 1.2840, 103.8514));
        // The camera must span both marked longitudes, from the western one to the eastern one.
        assertTrue(map.getCameraBounds().southwest.longitude <= 103.8514
                && map.getCameraBounds().northeast.longitude >= 103.8607);
        RecyclerView timeline = main.findViewById(R.id.RecyclerTimeLine);
        // The stub logs one timeline entry per step, so by now it has three: placed, taken and
        // confirmed.
        TestBackend.idleUntil(() -> timeline.getAdapter() != null && timeline.getAdapter().getItemCount() >= 3);
        // Paused and back: the loaded timeline stays while the screen asks again.
        screen.pause().resume();
        assertTrue(timeline.getAdapter().getItemCount() >= 3);

        // driverDelivers needs the booking confirmed, which the wait above made sure the screen
        // had already seen.
        BackendServer.driverDelivers(booking.code);
        pollUntil(() -> ((CheckBox) view(main, R.id.btn_arrange_delivery_step_02)).isChecked());
        BackendServer.driverCompletes(booking.code);
        // Completion is reached by the same poll loop; CompletedFragment replaces the tracking
        // screen.
        pollUntil(() -> shown(main) instanceof CompletedFragment);
        // The completed screen has the booking as the last poll brought it.
        assertEquals("completed", shown(main).getArguments().<BookingInfoDetails>getParcelable("VALUE_BOOKING_INFO").getStatus());
    }

    @Test
    public void j30_theDeliveryStatusListDropsItsEmptyMessageOnceABookingIsListed() {
        logIn();
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // With no booking yet the bell's count frame is hidden, which badge() reports as 0.
        TestBackend.idleUntil(() -> "0".equals(badge(main)));
        shadowOf(main).getOptionsMenu().findItem(R.id.action_noti).getActionView().performClick();
        // The view must both exist and show, because the list screen draws its empty message only
        // after its request returns.
        TestBackend.idleUntil(() -> view(main, R.id.error_msg_tv) != null && view(main, R.id.error_msg_tv).getVisibility() == View.VISIBLE);

        book();
        // Pause and resume make the list ask the backend again, so it picks up the booking made
        // after it first loaded.
        screen.pause().resume();
        RecyclerView list = view(main, R.id.RecyclerStatus);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, view(main, R.id.error_msg_tv).getVisibility());
    }

    @Test
    public void j22_aBonusChosenWhilePendingIsAddedToTheCost() {
        Tracking tracking = track();
        // Opens the bonus chooser, which the next line takes as the latest dialog.
        view(tracking.main, R.id.LinAddBonus).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        RecyclerView bonuses = chooser.findViewById(R.id.RecyclerBonus);
        // The bonus amounts arrive asynchronously, and the rows exist only once they are bound.
        TestBackend.idleUntil(() -> bonuses.getChildCount() > 0);
        bonuses.getChildAt(0).findViewById(R.id.LinMain).performClick();
        // The screen's poll sent before the bonus lands first: its older fees would otherwise
        // replace the bonus if its reply came after the bonus's.
        TestBackend.settle();
        chooser.findViewById(R.id.tvDone).performClick();

        TextView label = view(tracking.main, R.id.tvAddBonus);
        // The label changes only after the addBonus reply, which the stub grants only while the
        // booking is pending, as track() leaves it.
        TestBackend.idleUntil(() -> label.getText().toString().equals(context.getString(R.string.bonus_added_lb)));
        assertEquals(View.VISIBLE, view(tracking.main, R.id.tvBonusValue).getVisibility());
    }

    @Test
    public void j23_theDriverIsCalledOrTextedFromTheMobileRow() {
        Tracking tracking = track();
        BackendServer.driverTakes(tracking.booking.code, "D1");
        // The mobile row fills in from the driver details that come with the assigned status.
        pollUntil(() -> ((TextView) view(tracking.main, R.id.tvMobileValue)).getText().toString().equals("91234567"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);

        // Call: the dialler opens with the number, and with the permission given the app calls it.
        started(tracking.main);
        // The started() call just above drained every earlier intent, so the next call lists only
        // what this click and the call button start.
        view(tracking.main, R.id.RelMobile).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.LinCall).performClick();
        // In start order, as started() returns them: the dial intent first, then the direct call
        // that the granted CALL_PHONE allows.
        assertEquals(Arrays.asList(Intent.ACTION_DIAL + " tel:91234567", Intent.ACTION_CALL + " tel:91234567"),
                started(tracking.main));

        view(tracking.main, R.id.RelMobile).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.LinMessage).performClick();
        assertEquals(Collections.singletonList(Intent.ACTION_VIEW + " smsto:91234567"), started(tracking.main));

        // A sheet built without its driver, which it allows, opens nothing.
        Dialog noDriver = new DialogBottomCallDriver(tracking.main, AppConstants.callDriverDialogCode, (a, code, b, chosen, c) -> { }, null);
        noDriver.findViewById(R.id.LinCall).performClick();
        noDriver.findViewById(R.id.LinMessage).performClick();
        assertEquals(Collections.emptyList(), started(tracking.main));
    }

    @Test
    public void j24_aBookingNoDriverTookIsPushedAgain() {
        Tracking tracking = track();
        // noBid needs the booking still pending, which it is straight after track().
        BackendServer.noBid(tracking.booking.code);
        pollUntil(() -> showing(Dialogokcanel.class));
        Dialog noBid = lastShown(Dialogokcanel.class);
        assertEquals(context.getString(R.string.noonebid), ((TextView) noBid.findViewById(R.id.tvTitle)).getText().toString());
        // OK asks the backend to send the booking out again; the stub's refreshBooking turns nobid
        // back into pending.
        noBid.findViewById(R.id.btnOK).performClick();

        // Pushed again: pending once more, so a driver can take it.
        TestBackend.idleUntil(() -> {
            // driverTakes throws while the booking is still nobid, so this is retried until the
            // refresh has landed. Once it succeeds, the booking is assigned to D1, and the cleanup
            // releases it.
            try {
                BackendServer.driverTakes(tracking.booking.code, "D1");
                return true;
            } catch (IllegalStateException stillNoBid) {
                return false;
            }
        });
    }

    @Test
    public void j24_anExpiredBookingIsBookedAgainAsANewBooking() {
        expiredIsBookedAgain(track());
    }

    @Test
    public void j24_anExpiredBookingInAdvanceIsBookedAgainAsANewBooking() {
        // Set before track(), because book() reads it when it places the booking.
        scheduled = true;
        expiredIsBookedAgain(track());
    }

    private void expiredIsBookedAgain(Tracking tracking) {
        // expire accepts only a pending or nobid booking.
        BackendServer.expire(tracking.booking.code);
        pollUntil(() -> showing(Dialogokcanel.class));
        Dialog expired = lastShown(Dialogokcanel.class);
        assertEquals(context.getString(R.string.expired), ((TextView) expired.findViewById(R.id.tvTitle)).getText().toString());
        // OK makes the app place the same order again as a new booking.
        expired.findViewById(R.id.btnOK).performClick();

        TextView code = view(tracking.main, R.id.tvOrderIDValue);
        // The new booking is expected to carry the next code number; for a code FF41 this gives
        // FF42.
        String next = "FF" + (Integer.parseInt(tracking.booking.code.substring(2)) + 1);
        // Recorded before the booking exists, so the cleanup frees its driver whatever happens
        // after.
        bookings.add(next);
        TestBackend.idleUntil(() -> {
            try {
                // Throws "no booking" until the app's new booking has reached the backend, and the
                // surrounding wait retries it.
                BackendServer.driverTakes(next, "D1");
                return true;
            } catch (IllegalStateException notYet) {
                return false;
            }
        });
        // Finally the tracking screen must switch to the new booking's code.
        pollUntil(() -> next.equals(code.getText().toString()));
    }

    @Test
    public void j24_aDriverWhoCannotReachTheCustomerBeforeConfirmingLetsThemDeliverAgain() {
        Tracking tracking = track();
        BackendServer.driverTakes(tracking.booking.code, "D1");
        pollUntil(() -> lastShown(DialogDriverFound.class) != null);
        // Allowed because the booking is assigned. It becomes canceled with the before-confirm
        // sub-status.
        BackendServer.driverCannotContact(tracking.booking.code);
        // This case shows a full-screen fragment rather than a dialog.
        pollUntil(() -> shown(tracking.main) instanceof DialogFragmentUncontactable);
        // Delivering again places a new booking, checked the same way as in the expired case.
        view(tracking.main, R.id.btnDelievery).performClick();

        String next = "FF" + (Integer.parseInt(tracking.booking.code.substring(2)) + 1);
        bookings.add(next);
        TestBackend.idleUntil(() -> {
            try {
                BackendServer.driverTakes(next, "D1");
                return true;
            } catch (IllegalStateException notYet) {
                return false;
            }
        });
    }

    @Test
    public void j24_aDriverWhoCannotReachTheCustomerAfterConfirmingLeadsToANewOrder() {
        Tracking tracking = track();
        BackendServer.driverTakes(tracking.booking.code, "D1");
        // Both driver steps run back to back; the screen only needs to see the confirmed state.
        BackendServer.driverConfirms(tracking.booking.code);
        pollUntil(() -> ((CheckBox) view(tracking.main, R.id.btn_arrange_delivery_step_01)).isChecked());
        // Now confirmed, so the cancel carries the after-confirm sub-status, which the app answers
        // with a dialog, not the fragment of the case before.
        BackendServer.driverCannotContact(tracking.booking.code);
        pollUntil(() -> showing(Dialogokcanel.class));
        Dialog after = lastShown(Dialogokcanel.class);
        assertEquals(context.getString(R.string.uncontacableAfterConfrim), ((TextView) after.findViewById(R.id.tvTitle)).getText().toString());
        after.findViewById(R.id.btnOK).performClick();
        // OK leads back to the first step of placing an order.
        TestBackend.idleUntil(() -> shown(tracking.main) instanceof Step1PlaceOrderFragment);
    }

    @Test
    public void j25_aConfirmedBookingIsCancelledWithItsCodeAndTheFeedbackIsSent() {
        Tracking tracking = track();
        BackendServer.driverTakes(tracking.booking.code, "D1");
        BackendServer.driverConfirms(tracking.booking.code);
        pollUntil(() -> ((CheckBox) view(tracking.main, R.id.btn_arrange_delivery_step_01)).isChecked());

        shadowOf(tracking.main).getOptionsMenu().findItem(R.id.action_cancel).getActionView().performClick();
        // On a confirmed booking the stub does not cancel outright. It marks the booking cancel
        // requested and issues a four-digit cancel code.
        Dialog confirm = latestShowing(Dialogokcanel.class);
        confirm.findViewById(R.id.btnOK).performClick();
        TestBackend.idleUntil(() -> shown(tracking.main) instanceof CancellingFragment);
        // The four boxes hold one digit each of that code, joined in order.
        String cancelCode = ((TextView) view(tracking.main, R.id.etFirst)).getText().toString()
                + ((TextView) view(tracking.main, R.id.etSecond)).getText()
                + ((TextView) view(tracking.main, R.id.etThird)).getText()
                + ((TextView) view(tracking.main, R.id.etFourth)).getText();
        // Throws if the digits differ from the code the backend issued, so this checks that the
        // screen showed the right code; it also completes the cancellation.
        BackendServer.driverReceivesCancelCode(tracking.booking.code, cancelCode);

        view(tracking.main, R.id.ibtn_temp).performClick();
        TestBackend.idleUntil(() -> shown(tracking.main) instanceof CancelledFeedBackFragment);
        // Empty feedback is refused on the screen, without asking the backend.
        view(tracking.main, R.id.Lin_Submit).performClick();
        assertEquals(context.getString(R.string.please_feedback),
                String.valueOf(((TextView) view(tracking.main, R.id.et_feedback)).getError()));
        ((TextView) view(tracking.main, R.id.et_feedback)).setText("Changed my plans");
        // With text present, the feedback now goes to the backend, which takes it because the
        // booking is canceled.
        view(tracking.main, R.id.Lin_Submit).performClick();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogFeedbackSubmitted);
    }

    @Test
    public void j26_aCompletedBookingIsRatedAndItsDriverKeptAsAFavourite() {
        Tracking tracking = track();
        BackendServer.driverTakes(tracking.booking.code, "D1");
        BackendServer.driverConfirms(tracking.booking.code);
        BackendServer.driverDelivers(tracking.booking.code);
        BackendServer.driverCompletes(tracking.booking.code);
        appImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        // The push carries the booking's id, which brings the screen to the completed booking.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(push(tracking.booking));
        pollUntil(() -> shown(tracking.main) instanceof CompletedFragment);
        assertEquals("Tan Wei Ming", ((TextView) view(tracking.main, R.id.tvDriverName)).getText().toString());
        // The completed date is the one of the booking's push.
        assertEquals("2026-01-05 10:00:00", ((TextView) view(tracking.main, R.id.tvDateTime)).getText().toString());

        view(tracking.main, R.id.btnFav).performClick();
        // The toast text differs from the stub's reply message, so this is the app's own
        // confirmation after a successful call.
        TestBackend.idleUntil(() -> "Driver added to Favourites".equals(ShadowToast.getTextOfLatestToast()));

        // A rating without stars is refused with the backend's message.
        view(tracking.main, R.id.btnSubmit).performClick();
        // The message is the stub's reply for a score outside 1 to 5, shown by the app in a
        // DialogOK.
        Dialog refused = latestShowing(DialogOK.class);
        assertEquals("Please rate the driver", ((TextView) refused.findViewById(R.id.tvMessage)).getText().toString());
        refused.findViewById(R.id.btnOK).performClick();

        ((RatingBar) view(tracking.main, R.id.ratingbar)).setRating(4);
        ((TextView) view(tracking.main, R.id.etFeedback)).setText("Quick and careful");
        view(tracking.main, R.id.btnYes).performClick();
        view(tracking.main, R.id.btnSubmit).performClick();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogFeedbackSubmitted);
    }

    @Test
    public void j33_aPushInTheForegroundOpensTheBookingsTrackingScreen() {
        logIn();
        Booking booking = book();
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // With the process reported in the foreground, the push is expected to switch the open
        // screen to the booking rather than post a notification.
        appImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);

        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(push(booking));
        TestBackend.idleUntil(() -> shown(main) instanceof AssignmentStep1Fragment);
        // The tracking screen receives the booking id, not the code, in its arguments.
        assertEquals(booking.id, shown(main).getArguments().getString("VALUE_BOOKING_ID"));
        TestBackend.idleUntil(() -> costShown(main));
    }

    @Test
    public void j33_aPushInTheBackgroundPostsANotificationWithTheAppsSound() {
        logIn();
        Booking booking = book();
        // No screen is built and the process is reported cached, so the push has to end up as a
        // notification.
        appImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);

        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(push(booking));
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looked up under the app's fixed notification id.
        Notification posted = shadowOf(notifications).getNotification(AppConstants.NOTIFICATION_ID);
        assertEquals("Tan Wei Ming has taken your booking", shadowOf(posted).getContentText().toString());
        // From Android 8 the sound a notification plays is its channel's.
        assertEquals(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification_sound),
                notifications.getNotificationChannel(posted.getChannelId()).getSound());

        // A tap opens the main screen on the booking's tracking screen.
        Intent tapped = shadowOf(posted.contentIntent).getSavedIntent();
        // Robolectric keeps the intent inside the PendingIntent; building the activity with it
        // replays the tap.
        screen = Robolectric.buildActivity(MainActivity.class, tapped).setup();
        MainActivity main = screen.get();
        TestBackend.idleUntil(() -> shown(main) instanceof AssignmentStep1Fragment);
        assertEquals(booking.id, shown(main).getArguments().getString("VALUE_BOOKING_ID"));
    }

    @Test
    public void j33_theDeviceTokenIsSentToTheBackendWhenTheAppStarts() {
        // Robolectric only records the service the splash starts, without running it.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent registration = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), registration.getComponent().getClassName());
        // The recorded intent is run by hand through the service's handler.
        Robolectric.buildIntentService(RegistrationIntentService.class, registration).create().handleIntent();

        DeviceInfo device = new DeviceInfo(context);
        // Waits until the device state that the service stored reports the token as sent.
        TestBackend.idleUntil(device::isTokenSent);
        assertNotNull(device.getDeviceId());
    }

    // --- helpers ---

    private static final class Tracking {
        /**
         * The screen and the booking it follows, as track() leaves them: pending, with the details
         * loaded.
         */
        MainActivity main;
        Booking booking;
    }

    /** A logged-in customer with a new express booking, followed from the Delivery status list. */
    private Tracking track() {
        logIn();
        Tracking tracking = new Tracking();
        tracking.booking = book();
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        tracking.main = screen.get();
        MainActivity main = tracking.main;
        // Same waits as the first test, ending once the booking's cost range is on screen.
        TestBackend.idleUntil(() -> "1".equals(badge(main)));
        openFromStatusList(main);
        TestBackend.idleUntil(() -> costShown(main));
        return tracking;
    }

    private void appImportance(int importance) {
        // Reports a single running process, this app's own, with the given importance. Code that
        // reads ActivityManager's process list sees only this entry.
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(
                context.getPackageName(), android.os.Process.myPid(), null);
        app.importance = importance;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(app));
    }

    /** The push the backend sends when a driver has taken the booking. */
    private static RemoteMessage push(Booking booking) {
        // Only data keys, no notification part. The tests assert on these values, e.g. the message
        // as the notification text and the timestamp as the completed date.
        Map<String, String> data = new HashMap<>();
        data.put("booking_id", booking.id);
        data.put("driver_id", "D1");
        data.put("type", "assigned");
        data.put("message", "Tan Wei Ming has taken your booking");
        data.put("sound", "default");
        data.put("timestamp", "2026-01-05 10:00:00");
        return new RemoteMessage(data);
    }

    /** A view of the screen on top (other screens' views stay in the activity, hidden). */
    private static <T extends View> T view(MainActivity main, int id) {
        Fragment top = shown(main);
        // Null when no fragment is on top or it has no view yet, so the waits that call this must
        // allow for null.
        return top == null || top.getView() == null ? null : top.getView().findViewById(id);
    }

    /** The activities the screen started since last asked, oldest first, as "action data". */
    private static List<String> started(MainActivity main) {
        List<String> started = new ArrayList<>();
        // getNextStartedActivity hands out the newest recorded intent first and removes it.
        // Inserting each at index 0 restores start order, and the loop empties the record.
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
            started.add(0, next.getAction() + " " + next.getDataString());
        }
        return started;
    }

    private static boolean showing(Class<? extends Dialog> kind) {
        // A dialog can be in the shown record but already dismissed, hence the second check.
        return lastShown(kind) != null && lastShown(kind).isShowing();
    }

    /**
     * The newest dialog of this kind shown in this test, or null: another may have opened after
     * it, and the driver-found one closes itself after five seconds.
     */
    private static Dialog lastShown(Class<? extends Dialog> kind) {
        // The record keeps dismissed dialogs too, so it is scanned from its end to find the newest
        // of the kind.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (kind.isInstance(shown.get(i))) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Waits for a dialog of this kind to show, and returns it. */
    private static Dialog latestShowing(Class<? extends Dialog> kind) {
        TestBackend.idleUntil(() -> showing(kind));
        return lastShown(kind);
    }

    /** Lets the screen poll the backend until the condition holds, for five polls at most. */
    private static void pollUntil(BooleanSupplier condition) {
        // Up to five rounds. Each round fires the screen's next timed poll, then waits up to three
        // seconds of wall time for the condition to hold.
        for (int round = 0; round < 5; round++) {
            poll();
            long end = System.currentTimeMillis() + 3000;
            // Wall time has to pass here, because the backend answers on its own threads; a looper
            // idle alone would not wait for those replies.
            while (System.currentTimeMillis() < end) {
                if (condition.getAsBoolean()) {
                    return;
                }
                // Runs whatever the replies have posted to the main thread.
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag before failing, so the runner can still see it.
                    Thread.currentThread().interrupt();
                    throw new AssertionError(e);
                }
            }
        }
        // Naming the last dialog helps tell where the screen stopped, e.g. on an unexpected error
        // dialog.
        throw new AssertionError("the screen did not get there in five polls (last dialog: "
                + ShadowDialog.getLatestDialog() + ")");
    }

    private static final class Booking {
        String id;
        String code;
    }

    /** A new customer, logged in. */
    private static void logIn() {
        CustomerApp.logIn("track" + (++customers) + "@example.com");
    }

    /** Whether book() books in advance (tomorrow, picked up at 11:00 and delivered at 13:00). */
    private boolean scheduled;

    /**
     * An express booking of a document by motorbike to one destination, as Step 3 sends it, or
     * the same booked in advance.
     */
    private Booking book() {
        // The customer that logIn stored in the session; the request is built from it.
        CustomerInfoEntity customer = new SessionManager(context).getCustomerInfo();
        CreateBookingRequest request = AccountAndBookingTest.expressBooking(customer);
        // The reply JSON arrives on a callback, so it is kept where the wait below can read it.
        AtomicReference<String> reply = new AtomicReference<>();
        StatusListener listener = new StatusListener() {
            @Override
            public void onStatusChanged(String msg, int id) {
            }

            @Override
            public void onStatusChangedDetailed(String msg, int type, int position) {
                // Only this callback is filled, since the reply's JSON text arrives here; the
                // other is left empty.
                reply.set(msg);
            }
        };
        // A standard booking needs both dates and both slot ids; the stub refuses it when either
        // slot is unknown or a date is empty.
        if (scheduled) {
            String tomorrow = java.time.LocalDate.now().plusDays(1).toString();
            request.setPick_up_date(tomorrow);
            request.setPick_up_time_id("11");
            request.setDelivery_date(tomorrow);
            request.setDelivery_time_id("13");
            ApiClient.createBookingStandard(context, RequestCodes.CREATE_BOOKING_STANDARD, listener, request, false);
        } else {
            ApiClient.createBooking(context, RequestCodes.CREATE_BOOKING_EXPRESS, listener, request, false);
        }
        TestBackend.idleUntil(() -> reply.get() != null);
        CreateBooking created = new Gson().fromJson(reply.get(), CreateBooking.class);
        // errorCode 0 means success in the backend's replies; on failure the reply's message
        // becomes the assertion text.
        assertEquals(created.getMessage(), 0, created.getErrorCode());
        Booking booking = new Booking();
        booking.id = created.getBooking_info().getBooking_id();
        booking.code = created.getBooking_info().getCode();
        // Recorded so the cleanup can free the driver of this booking.
        bookings.add(booking.code);
        return booking;
    }

    private static String badge(MainActivity main) {
        Menu menu = shadowOf(main).getOptionsMenu();
        // Null while the options menu or its bell item is not built yet; the waits treat that as
        // not ready.
        if (menu == null || menu.findItem(R.id.action_noti) == null) {
            return null;
        }
        View bell = menu.findItem(R.id.action_noti).getActionView();
        // A hidden count frame stands for no count and reads as "0".
        if (bell.findViewById(R.id.action_notification_frame).getVisibility() != View.VISIBLE) {
            return "0";
        }
        return ((TextView) bell.findViewById(R.id.action_notification_status_text_view)).getText().toString();
    }

    /** The bell opens Delivery status; a tap on the first row opens the tracking screen. */
    private static AssignmentStep1Fragment openFromStatusList(MainActivity main) {
        shadowOf(main).getOptionsMenu().findItem(R.id.action_noti).getActionView().performClick();
        // Both adapter items and laid-out rows are needed, because getChildAt(0) is null until the
        // first row is bound.
        TestBackend.idleUntil(() -> {
            View list = main.findViewById(R.id.RecyclerStatus);
            return list != null && ((RecyclerView) list).getAdapter() != null
                    && ((RecyclerView) list).getAdapter().getItemCount() > 0
                    && ((RecyclerView) list).getChildCount() > 0;
        });
        ((RecyclerView) main.findViewById(R.id.RecyclerStatus)).getChildAt(0).performClick();
        TestBackend.idleUntil(() -> shown(main) instanceof AssignmentStep1Fragment);
        return (AssignmentStep1Fragment) shown(main);
    }

    /** The booking's details have come: its cost shows as a range, not the layout's sample fee. */
    private static boolean costShown(MainActivity main) {
        TextView cost = view(main, R.id.tvCost);
        // Any text containing a spaced dash counts as the range, whatever amounts surround it.
        return cost != null && cost.getText().toString().contains(" - ");
    }

    private static Fragment shown(MainActivity main) {
        // Keeps the last fragment, in the manager's order, that is resumed and visible; earlier
        // screens stay added but hidden.
        Fragment top = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isResumed() && fragment.isVisible()) {
                top = fragment;
            }
        }
        return top;
    }

    /** Lets the screen's next status poll run. */
    private static void poll() {
        // Moves the looper clock forward by exactly one poll interval, which fires the screen's
        // delayed status poll.
        shadowOf(Looper.getMainLooper()).idleFor(AppConstants.pollIntervalMs, TimeUnit.MILLISECONDS);
    }

    private static boolean marked(GoogleMap map, double latitude, double longitude) {
        for (com.google.android.gms.maps.model.Marker marker : map.getMarkers()) {
            // Exact == on both coordinates, with no tolerance.
            if (marker.getPosition().latitude == latitude && marker.getPosition().longitude == longitude) {
                return true;
            }
        }
        return false;
    }

    private static GoogleMap map(MainActivity main) {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        // The map view appears only once the tracking screen's layout is in place.
        TestBackend.idleUntil(() -> main.findViewById(R.id.map) != null);
        ((MapView) main.findViewById(R.id.map)).getMapAsync(map::set);
        // getMapAsync answers through the looper, so the reference is filled only after idling.
        TestBackend.idleUntil(() -> map.get() != null);
        return map.get();
    }
}
