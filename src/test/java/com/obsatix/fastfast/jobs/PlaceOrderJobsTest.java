package com.obsatix.fastfast.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.TestBackend;
import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.fragments.assignment.AssignmentStep1Fragment;
import com.obsatix.fastfast.fragments.placeorder.Step2AssignFragment;
import com.obsatix.fastfast.fragments.placeorder.Step3SummaryFragment;
import com.obsatix.fastfast.network.request.ActivateAccountRequest;
import com.obsatix.fastfast.network.request.EmailRegistrationRequest;
import com.obsatix.fastfast.utlities.RequestCodes;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

/**
 * Placing an order (issue 10), from the drawer's Place order through the three steps, as a user
 * does it: the real fragments in MainActivity against the backend's replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderJobsTest {

    private static final String PASSWORD = "secret12";

    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Before
    public void setUp() {
        TestBackend.startFacebookSdk();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void aCustomerOrdersAnExpressDeliveryAndSeesItsTrackingScreen() {
        logIn("carl@example.com");
        MainActivity main = openPlaceOrder();
        fillStep1(main, 1, "Two books");
        Step2AssignFragment step2 = (Step2AssignFragment) main.getCurrentFragment();

        choosePlace(main, main.findViewById(R.id.etpickup), "Marina Bay Sands", "018956");
        ((EditText) main.findViewById(R.id.etName)).setText("Carl");
        ((EditText) main.findViewById(R.id.etPhone)).setText("91112222");
        RecyclerView stops = main.findViewById(R.id.RecylcerDestination);
        View stop = stops.findViewHolderForAdapterPosition(0).itemView;
        choosePlace(main, stop.findViewById(R.id.et_destination), "Raffles Place", "048616");
        ((EditText) stop.findViewById(R.id.etName)).setText("Dora");
        ((EditText) stop.findViewById(R.id.etPhone)).setText("93334444");
        TestBackend.idleUntil(() -> !((TextView) main.findViewById(R.id.tvEstimatedCost)).getText().toString().isEmpty());

        main.findViewById(R.id.LinNext).performClick();
        TestBackend.idleUntil(() -> main.getCurrentFragment() instanceof Step3SummaryFragment);
        layout(main);
        main.findViewById(R.id.LinNext).performClick();
        TestBackend.idleUntil(() -> main.getCurrentFragment() instanceof AssignmentStep1Fragment);
    }

    // ---- helpers: the user's steps

    /** Registers and activates an account (earlier steps), then logs in from the drawer's header. */
    private void logIn(String email) {
        List<Integer> replies = new ArrayList<>();
        StatusListener listener = new StatusListener() {
            @Override
            public void onStatusChanged(String msg, int id) {
            }

            @Override
            public void onStatusChangedDetailed(String msg, int type, int position) {
                replies.add(type);
            }
        };
        ApiClient.registerEmail(context, RequestCodes.emailRegistration, listener,
                new EmailRegistrationRequest("Carl Ong", email, PASSWORD, "91112222", "", "device-1", "Android"), false);
        TestBackend.idleUntil(() -> replies.size() == 1);
        ApiClient.activateAccount(context, RequestCodes.activateAccount, listener,
                new ActivateAccountRequest(email, BackendServer.activationCode(email)), false);
        TestBackend.idleUntil(() -> replies.size() == 2);
        MainActivity guest = openPlaceOrder();
        guest.onLoginClick();
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText(PASSWORD);
        login.findViewById(R.id.btnSignUp).performClick();
        TestBackend.idleUntil(() -> new SessionManager(context).isLoggedIn());
    }

    private MainActivity openPlaceOrder() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView types = main.findViewById(R.id.RecyclerSedingType);
        TestBackend.idleUntil(() -> types.getAdapter().getItemCount() == 3);
        layout(main);
        return main;
    }

    private void fillStep1(MainActivity main, int type, String description) {
        RecyclerView types = main.findViewById(R.id.RecyclerSedingType);
        types.findViewHolderForAdapterPosition(type).itemView.findViewById(R.id.RelWrapper).performClick();
        ((EditText) main.findViewById(R.id.etHelping)).setText(description);
        main.findViewById(R.id.LinNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layout(main);
        assertTrue(main.getCurrentFragment() instanceof Step2AssignFragment);
    }

    /** Opens the location picker, picks a nearby place and enters the postal code it lacks. */
    private void choosePlace(MainActivity main, View field, String name, String postalCode) {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PICK_UP_LOCATION");
        assertNotNull(picker);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(1.2837);
        here.setLongitude(103.8560);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        RecyclerView places = picker.getView().findViewById(R.id.RecyclerRecent);
        TestBackend.idleUntil(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 1);
        View root = picker.getDialog().getWindow().getDecorView();
        View row = null;
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < places.getAdapter().getItemCount() && row == null; i++) {
            places.scrollToPosition(i);
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            TextView title = places.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvHeader);
            if (title != null) seen.append(title.getText()).append('|');
            if (title != null && name.equals(title.getText().toString())) {
                row = places.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        assertNotNull(name + " in " + seen, row);
        row.findViewById(R.id.RelMain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog postal = ShadowDialog.getLatestDialog();
        ((EditText) postal.findViewById(R.id.etPostalCode)).setText(postalCode);
        postal.findViewById(R.id.btnOK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layout(main);
    }

    private static void layout(MainActivity main) {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
