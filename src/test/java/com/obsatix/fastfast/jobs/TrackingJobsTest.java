package com.obsatix.fastfast.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.obsatix.fastfast.R;
import com.obsatix.fastfast.TestBackend;
import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.dialogs.DialogBottomLogIn;
import com.obsatix.fastfast.dialogs.DialogDriverFound;
import com.obsatix.fastfast.entitties.CustomerInfoEntity;
import com.obsatix.fastfast.entitties.Destination;
import com.obsatix.fastfast.entitties.APIentities.CreateBooking;
import com.obsatix.fastfast.entitties.APIentities.RegisterEmailInfo;
import com.obsatix.fastfast.fragments.assignment.AssignmentStep1Fragment;
import com.obsatix.fastfast.fragments.assignment.CompletedFragment;
import com.obsatix.fastfast.network.request.ActivateAccountRequest;
import com.obsatix.fastfast.network.request.CreateBookingRequest;
import com.obsatix.fastfast.network.request.EmailRegistrationRequest;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.RequestCodes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import stubs.backend.BackendServer;

/**
 * Issue 11: following a booking from the Delivery status list or the confirmation, and what follows
 * it (driver found, bonus, contact, no bid, expiry, cancelling, completion, pushes), with the
 * driver's steps made through the backend's replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingJobsTest {

    private static final String PASSWORD = "secret12";
    private static int customers;

    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Before
    public void startFacebookSdk() {
        TestBackend.startFacebookSdk();
        org.robolectric.shadows.ShadowLog.stream = System.out; if (timber.log.Timber.treeCount() == 0) timber.log.Timber.plant(new timber.log.Timber.DebugTree()); //DEBUG
    }

    @Test
    public void j30j21_aBookingIsFollowedFromTheDeliveryStatusListToItsCompletion() {
        logIn();
        Booking booking = book();
        // The map draws only once the user has let the app see the location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idleUntil(() -> "1".equals(badge(main)));

        AssignmentStep1Fragment tracking = openFromStatusList(main);
        TestBackend.idleUntil(() -> main.findViewById(R.id.tvCost) != null
                && ((TextView) main.findViewById(R.id.tvCost)).length() > 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.LinButton).getVisibility());

        BackendServer.driverTakes(booking.code, "D1");
        poll();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogDriverFound);
        assertEquals("Tan Wei Ming", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDriverName)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.LinButton).getVisibility());

        BackendServer.driverConfirms(booking.code);
        poll();
        GoogleMap map = map(main);
        TestBackend.idleUntil(() -> map.getCameraBounds() != null);
        assertTrue(marked(map, 1.2834, 103.8607) && marked(map, 1.2840, 103.8514));
        assertTrue(map.getCameraBounds().southwest.longitude <= 103.8514
                && map.getCameraBounds().northeast.longitude >= 103.8607);
        RecyclerView timeline = main.findViewById(R.id.RecyclerTimeLine);
        TestBackend.idleUntil(() -> timeline.getAdapter() != null && timeline.getAdapter().getItemCount() >= 3);

        BackendServer.driverDelivers(booking.code);
        poll();
        BackendServer.driverCompletes(booking.code);
        poll();
        TestBackend.idleUntil(() -> shown(main) instanceof CompletedFragment);
    }

    // --- helpers ---

    private static final class Booking {
        String id;
        String code;
    }

    /** Registers and activates a new customer, then logs in through the app's login sheet. */
    private void logIn() {
        String email = "track" + (++customers) + "@example.com";
        AtomicReference<String> reply = new AtomicReference<>();
        StatusListener replies = new StatusListener() {
            @Override
            public void onStatusChanged(String msg, int id) {
            }

            @Override
            public void onStatusChangedDetailed(String msg, int type, int position) {
                reply.set(msg);
            }
        };
        ApiClient.registerEmail(context, RequestCodes.emailRegistration, replies,
                new EmailRegistrationRequest("Ann Tan", email, PASSWORD, "91234567", "", "device-1", "Android"), false);
        TestBackend.idleUntil(() -> reply.get() != null);
        reply.set(null);
        ApiClient.activateAccount(context, RequestCodes.activateAccount, replies,
                new ActivateAccountRequest(email, BackendServer.activationCode(email)), false);
        TestBackend.idleUntil(() -> reply.get() != null);

        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogBottomLogIn login = new DialogBottomLogIn(guest, 0, guest);
        login.show();
        ((TextView) login.findViewById(R.id.etEmail)).setText(email);
        ((TextView) login.findViewById(R.id.etPassword)).setText(PASSWORD);
        login.findViewById(R.id.btnSignUp).performClick();
        SessionManager session = new SessionManager(context);
        TestBackend.idleUntil(session::isLoggedIn);
        guest.finish();
    }

    /** An express booking of a document by motorbike to one destination, as Step 3 sends it. */
    private Booking book() {
        CustomerInfoEntity customer = new SessionManager(context).getCustomerInfo();
        Destination destination = new Destination("1 Raffles Place", "One Raffles Place");
        destination.setDest_address_latitude(1.2840);
        destination.setDest_address_longitude(103.8514);
        destination.setAttention_to("Cheng");
        destination.setReceiver_mobile("93334444");
        CreateBookingRequest request = new CreateBookingRequest();
        request.setCustomer_token(customer.getCustomer_token());
        request.setType("oneway");
        request.setSrc_address("10 Bayfront Avenue");
        request.setSrc_display_name("Marina Bay Sands");
        request.setSrc_address_latitude("1.2834");
        request.setSrc_address_longitude("103.8607");
        request.setMobile(customer.getCustomer_mobile());
        request.setParcel_id("1");
        request.setWeight_id("1");
        request.setVehicle_list("[{\"vehicle_id\":1}]");
        request.setDestination_list(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                .toJson(Collections.singletonList(destination)));
        request.setCash_payment_from_point("A");
        request.setPromotion_code("");
        AtomicReference<String> reply = new AtomicReference<>();
        ApiClient.createBooking(context, RequestCodes.CREATE_BOOKING_EXPRESS, new StatusListener() {
            @Override
            public void onStatusChanged(String msg, int id) {
            }

            @Override
            public void onStatusChangedDetailed(String msg, int type, int position) {
                reply.set(msg);
            }
        }, request, false);
        TestBackend.idleUntil(() -> reply.get() != null);
        CreateBooking created = new Gson().fromJson(reply.get(), CreateBooking.class);
        assertEquals(created.getMessage(), 0, created.getErrorCode());
        Booking booking = new Booking();
        booking.id = created.getBooking_info().getBooking_id();
        booking.code = created.getBooking_info().getCode();
        return booking;
    }

    private static String badge(MainActivity main) {
        Menu menu = shadowOf(main).getOptionsMenu();
        if (menu == null || menu.findItem(R.id.action_noti) == null) {
            return null;
        }
        View bell = menu.findItem(R.id.action_noti).getActionView();
        if (bell.findViewById(R.id.action_notification_frame).getVisibility() != View.VISIBLE) {
            return "0";
        }
        return ((TextView) bell.findViewById(R.id.action_notification_status_text_view)).getText().toString();
    }

    /** The bell opens Delivery status; a tap on the first row opens the tracking screen. */
    private static AssignmentStep1Fragment openFromStatusList(MainActivity main) {
        shadowOf(main).getOptionsMenu().findItem(R.id.action_noti).getActionView().performClick();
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

    private static Fragment shown(MainActivity main) {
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
        shadowOf(Looper.getMainLooper()).idleFor(AppConstants.requestTimeoutMs, TimeUnit.MILLISECONDS);
    }

    private static boolean marked(GoogleMap map, double latitude, double longitude) {
        for (com.google.android.gms.maps.model.Marker marker : map.getMarkers()) {
            if (marker.getPosition().latitude == latitude && marker.getPosition().longitude == longitude) {
                return true;
            }
        }
        return false;
    }

    private static GoogleMap map(MainActivity main) {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        TestBackend.idleUntil(() -> main.findViewById(R.id.map) != null);
        ((MapView) main.findViewById(R.id.map)).getMapAsync(map::set);
        TestBackend.idleUntil(() -> map.get() != null);
        return map.get();
    }
}
