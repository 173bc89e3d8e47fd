/*
 * Robolectric tests of placing an order, as a user does it through the real fragments in
 * MainActivity, against the backend started once for the class. The helpers chain into one path:
 * openPlaceOrder builds a fresh activity and waits for the parcel types, fillStep1 picks a type
 * and moves to step two, fillStep2 sets the pick-up and one stop through choosePlace and waits for
 * the estimate, and each LinNext tap then goes on to the summary and to the assignment screen. The
 * tests depend on state that outlives a single MainActivity within one test, such as the kept
 * draft, the local stops table and the session set by CustomerApp.logIn. Almost every lookup is
 * preceded by layout, because RecyclerView returns no view holder for rows that have not been laid
 * out.
 */
package com.obsatix.fastfast.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.View;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.obsatix.fastfast.R;
import com.obsatix.fastfast.TestBackend;
import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.adapters.AddressDestinationAdapter;
import com.obsatix.fastfast.adapters.RearrangeDestinationAdapter;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.BookmarkLoader;
import com.obsatix.fastfast.data.RecentPlacesLoader;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.entitties.APIentities.BookingInfoDetails;
import com.obsatix.fastfast.entitties.APIentities.Booking_Details;
import com.obsatix.fastfast.entitties.APIentities.ParcelImageListEntity;
import com.obsatix.fastfast.fragments.assignment.AssignmentStep1Fragment;
import com.obsatix.fastfast.fragments.aboutus.AboutUsFragment;
import com.obsatix.fastfast.fragments.favourites.MainFavouriteFragment;
import com.obsatix.fastfast.fragments.help.HelpFragment;
import com.obsatix.fastfast.fragments.history.HistoryFragment;
import com.obsatix.fastfast.fragments.myprofile.MyProfileFragment;
import com.obsatix.fastfast.fragments.placeorder.Step1PlaceOrderFragment;
import com.obsatix.fastfast.fragments.placeorder.Step2AssignFragment;
import com.obsatix.fastfast.fragments.placeorder.Step3SummaryFragment;
import com.obsatix.fastfast.fragments.status.StatusFragment;
import com.obsatix.fastfast.network.request.AddOrUpdateBookmarkRequest;
import com.obsatix.fastfast.utlities.AppUtils;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Placing an order (issue 10), from the drawer's Place order through the three steps, as a user
 * does it: the real fragments in MainActivity against the backend's replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderJobsTest {

    /**
     * The application context serves for strings, the content resolver, the location service and
     * the direct ApiClient calls.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Before
    public void setUp() {
        TestBackend.startFacebookSdk();
        // Location permissions are granted before every test, so the place picker can use the
        // location that choosePlace simulates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // FileProvider keeps the roots it read in a static map, which would still point at an earlier test's folders.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** A screen left on a booking's tracking polls it: its replies on their way land in this test. */
    @After
    public void settle() {
        TestBackend.settle();
    }

    @Test
    public void aCustomerOrdersAnExpressDeliveryAndSeesItsTrackingScreen() {
        orderExpress("carl@example.com", "Two books");
    }

    @Test
    public void theBookingHasThePostalCodesAsTypedAndTheCashPointChosen() {
        CustomerApp.logIn("ivy@example.com");
        MainActivity main = openPlaceOrder();
        // Parcel type row 1 with a description, because fillStep1 leaves the description empty for
        // other calls.
        fillStep1(main, 1, "Two chairs");
        fillStep2(main);
        // Adds a second stop row; the layout that follows is needed so its holder at position 1
        // exists.
        main.findViewById(R.id.btnAddAnother).performClick();
        layout(main);
        RecyclerView stops = main.findViewById(R.id.RecylcerDestination);
        choosePlace(main, stops.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_destination), "Marina Bay Sands", "039802");
        // The holder is fetched again instead of reusing the earlier view, because choosePlace
        // relaid out the list in between.
        View second = stops.findViewHolderForAdapterPosition(1).itemView;
        ((EditText) second.findViewById(R.id.etName)).setText("Eve");
        ((EditText) second.findViewById(R.id.etPhone)).setText("95556666");
        main.findViewById(R.id.LinNext).performClick();
        TestBackend.idleUntil(() -> main.getCurrentFragment() instanceof Step3SummaryFragment);
        layout(main);
        // Two stops: the menu offers Point A and Point C.
        ((Spinner) main.findViewById(R.id.payment_spinner)).setSelection(1);
        layout(main);
        shadowOf(Looper.getMainLooper()).idle();
        // Back to step 2 and on again: the point stays chosen.
        main.getCurrentFragment().getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        layout(main);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Step2AssignFragment);
        main.findViewById(R.id.btn_arrange_delivery_step_03).performClick();
        TestBackend.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Step3SummaryFragment);
        layout(main);
        main.findViewById(R.id.LinNext).performClick();
        TestBackend.idleUntil(() -> main.getCurrentFragment() instanceof AssignmentStep1Fragment);

        List<String> replies = new ArrayList<>();
        // The booking is read back through ApiClient using the id that the assignment screen
        // received in its "VALUE_BOOKING_ID" argument; the detailed callback delivers the JSON
        // body.
        ApiClient.getBookingDetail(context, 0, new StatusListener() {
            @Override
            public void onStatusChanged(String msg, int id) {
            }

            @Override
            public void onStatusChangedDetailed(String msg, int type, int position) {
                replies.add(msg);
            }
        }, new SessionManager(context).getCustomerInfo().getCustomer_token(),
                main.getCurrentFragment().getArguments().getString("VALUE_BOOKING_ID"), false);
        TestBackend.idleUntil(() -> replies.size() == 1);
        BookingInfoDetails booking = new Gson().fromJson(replies.get(0), Booking_Details.class).getBooking_info();
        // Pick-up 018956 as typed in fillStep2, first stop 048616 from fillStep2, and second stop
        // 039802 as typed above, even though the second stop is Marina Bay Sands like the pick-up.
        assertEquals("018956", booking.getSrc_postal_code());
        assertEquals("048616", booking.getDestination_list().get(0).getDest_postal_code());
        assertEquals("039802", booking.getDestination_list().get(1).getDest_postal_code());
        assertEquals("C", booking.getCash_payment_from_point());
    }

    @Test
    public void aGuestConfirmingIsAskedToLogInFirst() {
        // No CustomerApp.logIn here, so the order reaches the summary as a guest.
        MainActivity main = openPlaceOrder();
        fillStep1(main, 0, "");
        fillStep2(main);
        main.findViewById(R.id.LinNext).performClick();
        TestBackend.idleUntil(() -> main.getCurrentFragment() instanceof Step3SummaryFragment);
        layout(main);

        main.findViewById(R.id.LinNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The log-in dialog is recognised by its email field; the screen stays on step three
        // underneath.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.etEmail));
        assertTrue(main.getCurrentFragment() instanceof Step3SummaryFragment);
    }

    @Test
    public void aCustomerOrdersInAdvanceOnceTheTimeIsFarEnoughAhead() {
        CustomerApp.logIn("erin@example.com");
        MainActivity main = openPlaceOrder();
        fillStep1(main, 1, "A lamp");
        fillStep2(main);
        // The clock reads 06:53: today at 09:00 is 2 h 7 min ahead, under three hours; 11:00 is not.
        TimeZone zone = TimeZone.getDefault();
        // The offset is in minutes from UTC to make local time 06:53 (413 minutes); adding 1440
        // before the modulo keeps it non-negative. Example: at 10:00 UTC (600), (413 − 600 + 1440)
        // % 1440 = 1253.
        int offset = (6 * 60 + 53 - java.time.LocalTime.now(java.time.ZoneOffset.UTC).toSecondOfDay() / 60 + 1440) % 1440;
        // Offsets above 720 minutes are folded to negative ones, so 1253 becomes −187, a UTC−03:07
        // zone in which 10:00 UTC reads 06:53. The old default zone is restored in finally.
        TimeZone.setDefault(TimeZone.getTimeZone(java.time.ZoneOffset.ofTotalSeconds((offset > 720 ? offset - 1440 : offset) * 60)));
        try {
            ((CheckBox) main.findViewById(R.id.circle_order_advance)).setChecked(true);
            Dialog wheels = ShadowDialog.getLatestDialog();
            layout(wheels.getWindow().getDecorView());
            // Done at the wheel's first position is refused with the date_choose_error_msg toast,
            // and the dialog stays open.
            wheels.findViewById(R.id.tvDone).performClick();
            assertEquals(context.getString(R.string.date_choose_error_msg), ShadowToast.getTextOfLatestToast());
            assertTrue(wheels.isShowing());

            // Two steps on the middle wheel reach 11:00, far enough ahead, which is stored as
            // pick_up_time_id "11" with delivery_type "standard".
            step(wheels.findViewById(R.id.main_wheel_center), 2);
            shadowOf(Looper.getMainLooper()).idle();
            wheels.findViewById(R.id.tvDone).performClick();
            assertFalse(wheels.isShowing());
            assertEquals("11", main.getRequestParams().get("pick_up_time_id"));
            assertEquals("standard", main.getRequestParams().get("delivery_type"));

            // The drop-off: the wheel shows 01:00 PM, two hours after the pick-up.
            main.findViewById(R.id.deliver_drop_of_layout).performClick();
            Dialog dropOff = ShadowDialog.getLatestDialog();
            layout(dropOff.getWindow().getDecorView());
            ((RadioButton) dropOff.findViewById(R.id.today_rb)).setChecked(true);
            // Four steps on the drop-off wheel land on the value stored as delivery_time_id "13".
            step(dropOff.findViewById(R.id.main_wheel_center), 4);
            shadowOf(Looper.getMainLooper()).idle();
            dropOff.findViewById(R.id.tvDone).performClick();
            assertFalse(dropOff.isShowing());
            assertEquals("13", main.getRequestParams().get("delivery_time_id"));
        } finally {
            TimeZone.setDefault(zone);
        }

        // Outside the try block, so the remaining steps run back in the original time zone.
        main.findViewById(R.id.LinNext).performClick();
        TestBackend.idleUntil(() -> main.getCurrentFragment() instanceof Step3SummaryFragment);
        layout(main);
        main.findViewById(R.id.LinNext).performClick();
        TestBackend.idleUntil(() -> main.getCurrentFragment() instanceof AssignmentStep1Fragment);
    }

    @Test
    public void step1RefusesAMissingDescriptionOrVehicleAndKeepsItsDraft() {
        MainActivity main = openPlaceOrder();
        RecyclerView types = main.findViewById(R.id.RecyclerSedingType);
        // Parcel type row 1 and weight row 1, but no description, so LinNext sets the
        // isReqDescription error on the description field.
        types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.RelWrapper).performClick();
        layout(main);
        RecyclerView weights = main.findViewById(R.id.RecyclerSedingWeight);
        weights.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.RelWrapper).performClick();
        main.findViewById(R.id.LinNext).performClick();
        assertEquals(context.getString(R.string.isReqDescription), ((EditText) main.findViewById(R.id.etHelping)).getError().toString());

        ((EditText) main.findViewById(R.id.etHelping)).setText("Shoes");
        RecyclerView vehicles = main.findViewById(R.id.RecyclerSedingByVehicle);
        // With the description filled in, the vehicle row tap still leaves LinNext refused with
        // the "Vehicles are required." dialog, and step one stays on screen.
        vehicles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.RelMain).performClick();
        main.findViewById(R.id.LinNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Vehicles are required."));
        assertTrue(main.getCurrentFragment() instanceof Step1PlaceOrderFragment);

        // The draft (parcel 2, weight 4) is kept: a new start of the screen picks the weight again.
        MainActivity again = openPlaceOrder();
        RecyclerView typesAgain = again.findViewById(R.id.RecyclerSedingType);
        typesAgain.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.RelWrapper).performClick();
        // Only the type is tapped on the new activity, yet weight_id reads "4": the weight chosen
        // on the first activity was kept.
        assertEquals("4", again.getRequestParams().get("weight_id"));
        layout(again);

        // A parcel type that lacks the chosen vehicle chooses none: vehicles are missing again.
        Dialog earlier = ShadowDialog.getLatestDialog();
        typesAgain.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.RelWrapper).performClick();
        again.findViewById(R.id.LinNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(earlier, ShadowDialog.getLatestDialog());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Vehicles are required."));
    }

    @Test
    public void aDescriptionTypedUnderAnotherParcelTypeStillCounts() {
        MainActivity main = openPlaceOrder();
        RecyclerView types = main.findViewById(R.id.RecyclerSedingType);
        types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.RelWrapper).performClick();
        ((EditText) main.findViewById(R.id.etHelping)).setText("Two books");
        // The description was typed while type row 0 was chosen; after switching to row 1, LinNext
        // still reaches step two.
        types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.RelWrapper).performClick();
        main.findViewById(R.id.LinNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getCurrentFragment() instanceof Step2AssignFragment);
    }

    @Test
    public void stopsAreAddedRemovedSwappedAndKeptForTheNextVisit() {
        MainActivity main = openPlaceOrder();
        fillStep1(main, 0, "");
        fillStep2(main);
        main.findViewById(R.id.btnAddAnother).performClick();
        layout(main);
        RecyclerView stops = main.findViewById(R.id.RecylcerDestination);
        // The single stop that fillStep2 set plus the one just added makes two.
        assertEquals(2, stops.getAdapter().getItemCount());
        View second = stops.findViewHolderForAdapterPosition(1).itemView;
        choosePlace(main, second.findViewById(R.id.et_destination), "Marina Bay Sands", "018956");
        second = stops.findViewHolderForAdapterPosition(1).itemView;
        ((EditText) second.findViewById(R.id.etName)).setText("Eve");
        ((EditText) second.findViewById(R.id.etPhone)).setText("95556666");
        // Deleting the second stop leaves only the first.
        second.findViewById(R.id.ibtn_Delete).performClick();
        layout(main);
        assertEquals(1, stops.getAdapter().getItemCount());

        main.findViewById(R.id.btnReturnTo).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_return).getVisibility());
        // The swap exchanges the pick-up with the first stop: the pick-up now shows the Raffles
        // Place address, and the stop shows the Marina Bay Sands one.
        main.findViewById(R.id.ibtn_swap).performClick();
        layout(main);
        assertEquals("5 Raffles Place, Singapore", ((TextView) main.findViewById(R.id.etpickup)).getText().toString());
        assertEquals("10 Bayfront Avenue, Singapore",
                ((TextView) stops.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_destination)).getText().toString());

        // Leaving the order keeps the stops in the local table; a new start reads them back.
        main.findViewById(R.id.LinNext).performClick();
        MainActivity again = openPlaceOrder();
        fillStep1(again, 0, "");
        RecyclerView stopsAgain = again.findViewById(R.id.RecylcerDestination);
        // The holder may still be null before the kept stops are read back and laid out, hence the
        // null check inside the wait.
        TestBackend.idleUntil(() -> "10 Bayfront Avenue, Singapore".equals(
                stopsAgain.findViewHolderForAdapterPosition(0) == null ? null
                        : ((TextView) stopsAgain.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_destination)).getText().toString()));
        // The stop's postal code 018956 is the one typed for the pick-up in fillStep2, which moved
        // to the stop in the swap.
        assertEquals("018956", ((AddressDestinationAdapter) stopsAgain.getAdapter()).getDestinations().get(0).getDest_postal_code());
    }

    @Test
    public void rearrangingPutsTheFirstPointAsThePickUp() {
        MainActivity main = openPlaceOrder();
        fillStep1(main, 0, "");
        fillStep2(main);
        main.findViewById(R.id.btnRearrange).performClick();
        Dialog rearrange = ShadowDialog.getLatestDialog();
        layout(rearrange.getWindow().getDecorView());
        RecyclerView points = rearrange.findViewById(R.id.RecyclerDestination);
        // Two points: the pick-up and the one stop.
        assertEquals(2, points.getAdapter().getItemCount());
        // A drag of the pick-up below the stop, as the touch helper reports it.
        ((RearrangeDestinationAdapter) points.getAdapter()).onItemMoved(0, 1);
        // Confirming the new order turns the first point into the pick-up, so the old stop's
        // address becomes the pick-up.
        rearrange.findViewById(R.id.LinNext).performClick();
        layout(main);
        assertEquals("5 Raffles Place, Singapore", ((TextView) main.findViewById(R.id.etpickup)).getText().toString());
        RecyclerView stops = main.findViewById(R.id.RecylcerDestination);
        assertEquals("10 Bayfront Avenue, Singapore",
                ((TextView) stops.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_destination)).getText().toString());
    }

    @Test
    public void aPlaceFoundInTheSearchIsTakenWithTheAskedPostalCode() {
        MainActivity main = openPlaceOrder();
        fillStep1(main, 0, "");
        main.findViewById(R.id.etpickup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is a DialogFragment found by the "PICK_UP_LOCATION" tag; stop fields open it
        // under the same tag.
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PICK_UP_LOCATION");
        picker.getView().findViewById(R.id.tv_query).performClick();
        ShadowActivity.IntentForResult search = shadowOf(main).getNextStartedActivityForResult();

        // The search activity is built from the intent the picker started. Its form is read by
        // position: name, address, latitude and longitude fields, then child 4, which returns the
        // result.
        AutocompleteActivity autocomplete = Robolectric.buildActivity(AutocompleteActivity.class, search.intent).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) autocomplete.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("Funan");
        ((EditText) form.getChildAt(1)).setText("107 North Bridge Road, Singapore");
        ((EditText) form.getChildAt(2)).setText("1.2913");
        ((EditText) form.getChildAt(3)).setText("103.8500");
        form.getChildAt(4).performClick();
        // Hands the search's result code and intent back to MainActivity, just as the platform's
        // result delivery would.
        shadowOf(main).receiveResult(search.intent, shadowOf(autocomplete).getResultCode(), shadowOf(autocomplete).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        Dialog postal = ShadowDialog.getLatestDialog();
        ((EditText) postal.findViewById(R.id.etPostalCode)).setText("179105");
        postal.findViewById(R.id.btnOK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("107 North Bridge Road, Singapore", ((TextView) main.findViewById(R.id.etpickup)).getText().toString());
    }

    @Test
    public void aPromotionCodeIsAppliedRefusedAndRemoved() {
        MainActivity main = openPlaceOrder();
        fillStep1(main, 0, "");
        fillStep2(main);
        main.findViewById(R.id.LinNext).performClick();
        TestBackend.idleUntil(() -> main.getCurrentFragment() instanceof Step3SummaryFragment);
        layout(main);
        // The total before any code, to compare against below.
        double full = main.getCalculationCost().getBooking_info().getMax_total_amount_after_discount();

        EditText code = main.findViewById(R.id.etPromocode);
        code.setText("NOSUCHCODE");
        // The keyboard's done action submits the code; no button is pressed.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // An unknown code shows the refusal dialog and leaves the promotion frame hidden; the
        // dialog is dismissed so it is not mistaken for the latest one later.
        TestBackend.idleUntil(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "This promotion code is not valid"));
        assertEquals(View.GONE, main.findViewById(R.id.promo_info_frame).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();

        code.setText("WELCOME5");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // WELCOME5 lowers the discounted total below the full one, and its label appears in
        // tvPromoValue.
        TestBackend.idleUntil(() -> main.getCalculationCost().getBooking_info().getMax_total_amount_after_discount() < full);
        assertEquals(View.VISIBLE, main.findViewById(R.id.promo_info_frame).getVisibility());
        assertEquals("$5 off your first delivery", ((TextView) main.findViewById(R.id.tvPromoValue)).getText().toString());

        main.findViewById(R.id.img_remove).performClick();
        // Removing the code brings the total back to exactly the figure read before.
        TestBackend.idleUntil(() -> main.getCalculationCost().getBooking_info().getMax_total_amount_after_discount() == full);
        assertEquals(View.GONE, main.findViewById(R.id.promo_info_frame).getVisibility());
    }

    @Test
    public void theDrawerOpensEachScreenForAGuestAndForACustomer() {
        MainActivity guest = openPlaceOrder();
        assertTrue(fromDrawer(guest, R.string.side_nav_help) instanceof HelpFragment);
        assertTrue(fromDrawer(guest, R.string.side_nav_about) instanceof AboutUsFragment);
        // A guest's drawer has no history row, so drawerRow finds none and returns −1.
        assertEquals(-1, drawerRow(guest, R.string.side_nav_history));
        // Back with the drawer closed goes to place order; with it open, it only closes the drawer.
        guest.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guest.getCurrentFragment() instanceof Step1PlaceOrderFragment);
        DrawerLayout drawer = guest.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.LEFT);
        // A second of looper time lets the drawer's opening animation finish before back is
        // pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        guest.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        CustomerApp.logIn("fay@example.com");
        MainActivity customer = openPlaceOrder();
        assertTrue(fromDrawer(customer, R.string.side_nav_delivery_status) instanceof StatusFragment);
        assertTrue(fromDrawer(customer, R.string.side_nav_favourites) instanceof MainFavouriteFragment);
        assertTrue(fromDrawer(customer, R.string.side_nav_history) instanceof HistoryFragment);
        assertTrue(fromDrawer(customer, R.string.side_nav_my_profile) instanceof MyProfileFragment);
        assertTrue(fromDrawer(customer, R.string.side_nav_place_order) instanceof Step1PlaceOrderFragment);
    }

    @Test
    public void aParcelPhotoIsTakenOrAttachedCroppedAndRemoved() throws Exception {
        // Camera and storage permissions plus mounted external storage let the photo actions run
        // without prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = openPlaceOrder();
        View step1 = main.getCurrentFragment().getView();
        step1.findViewById(R.id.ibtn_camera).performClick();
        chooseAction(0);
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera returns OK with no data, as a capture to a file does; a crop activity is then
        // started, and its OK result completes the photo.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // The photo is stored in the request params as a list whose entry names temp_photo.jpg.
        assertTrue(main.getRequestParams().get("parcel_image_list").contains("temp_photo.jpg"));
        assertEquals(View.VISIBLE, step1.findViewById(R.id.ibtn_image).getVisibility());

        // Attached from the gallery: the picked content is copied into the file that is cropped.
        step1.findViewById(R.id.ibtn_image).performClick();
        chooseAction(1);
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        byte[] photo = {1, 2, 3, 4};
        // The resolver serves these four bytes for the picked URI; the assertion further down
        // proves they were copied into the cropped file.
        shadowOf(context.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo));
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        crop = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // The first entry of the JSON list holds the path of the file to read back.
        String path = new Gson().fromJson(main.getRequestParams().get("parcel_image_list"), ParcelImageListEntity[].class)[0].getParcel_image();
        assertArrayEquals(photo, Files.readAllBytes(new File(path).toPath()));

        step1.findViewById(R.id.ibtn_image).performClick();
        chooseAction(2);
        // Remove clears the parcel_image_list param entirely and shows the camera button again.
        assertNull(main.getRequestParams().get("parcel_image_list"));
        assertEquals(View.VISIBLE, step1.findViewById(R.id.ibtn_camera).getVisibility());
    }

    @Test
    public void aParcelPhotoThatCannotBeLoadedStopsTheOrderWithAMessage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CustomerApp.logIn("pia@example.com");
        MainActivity main = openPlaceOrder();
        // The camera comes back without having written the photo.
        main.getCurrentFragment().getView().findViewById(R.id.ibtn_camera).performClick();
        chooseAction(0);
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        fillStep1(main, 1, "Two books");
        fillStep2(main);
        main.findViewById(R.id.LinNext).performClick();
        TestBackend.idleUntil(() -> main.getCurrentFragment() instanceof Step3SummaryFragment);
        layout(main);

        main.findViewById(R.id.LinNext).performClick();
        // The wait ends only when the newest dialog shows error_unExpected; the screen stays on
        // step three.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), context.getString(R.string.error_unExpected)));
        assertTrue(main.getCurrentFragment() instanceof Step3SummaryFragment);
    }

    @Test
    public void theStepButtonsMoveBetweenTheSteps() {
        MainActivity main = openPlaceOrder();
        // The step-three button does nothing from an empty step one.
        main.findViewById(R.id.btn_arrange_delivery_step_03).performClick();
        assertTrue(main.getCurrentFragment() instanceof Step1PlaceOrderFragment);
        RecyclerView types = main.findViewById(R.id.RecyclerSedingType);
        types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.RelWrapper).performClick();
        // With only a parcel type chosen (type row 0, which needs no description), the step-two
        // button moves on.
        main.findViewById(R.id.btn_arrange_delivery_step_02).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layout(main);
        assertTrue(main.getCurrentFragment() instanceof Step2AssignFragment);
        fillStep2(main);
        main.findViewById(R.id.btn_arrange_delivery_step_03).performClick();
        TestBackend.idleUntil(() -> main.getCurrentFragment() instanceof Step3SummaryFragment);
        layout(main);
        // Step 1 again: the kept step-1 screen is shown once more.
        main.findViewById(R.id.btn_arrange_delivery_step_01).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Step1PlaceOrderFragment);
    }

    @Test
    public void aSavedFavouriteAndAPlaceOfAnEarlierOrderAreOfferedAndTaken() {
        // An earlier order gives this customer recent places to be offered in the picker.
        orderExpress("hana@example.com", "A vase");
        List<Integer> saved = new ArrayList<>();
        ApiClient.addBookmark(context, 0, new StatusListener() {
            @Override
            public void onStatusChanged(String msg, int id) {
            }

            @Override
            public void onStatusChangedDetailed(String msg, int type, int position) {
                saved.add(type);
            }
        }, new AddOrUpdateBookmarkRequest(new SessionManager(context).getCustomerInfo().getCustomer_token(),
                "Home", "1 Orchard Road, Singapore", "", "238823", "1.3040", "103.8318", "Gus", "91112222"), false);
        TestBackend.idleUntil(() -> saved.size() == 1);

        // A new start of the app: the lists it caches are loaded afresh.
        new BookmarkLoader().clear();
        new RecentPlacesLoader().clear();
        MainActivity main = openPlaceOrder();
        fillStep1(main, 0, "");
        main.findViewById(R.id.etpickup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PICK_UP_LOCATION");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(1.2837);
        here.setLongitude(103.8560);
        here.setTime(System.currentTimeMillis());
        // Same simulated position as in choosePlace, so the picker has a location to search from.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        RecyclerView places = picker.getView().findViewById(R.id.RecyclerRecent);
        View root = picker.getDialog().getWindow().getDecorView();
        // The sheet is laid out again on every poll, because its rows arrive later and exist only
        // once laid out.
        TestBackend.idleUntil(() -> {
            layout(root);
            return shows(root, context.getString(R.string.label_recent));
        });
        assertTrue(shows(places.findViewHolderForAdapterPosition(0).itemView, context.getString(R.string.label_recent)));
        // Row 0 is the label_recent header, and row 1 is the first recent place, which after its
        // postal code becomes the pick-up 10 Bayfront Avenue from the earlier order.
        places.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.RelMain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog postal = ShadowDialog.getLatestDialog();
        ((EditText) postal.findViewById(R.id.etPostalCode)).setText("018956");
        postal.findViewById(R.id.btnOK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layout(main);
        assertEquals("10 Bayfront Avenue, Singapore", ((TextView) main.findViewById(R.id.etpickup)).getText().toString());

        RecyclerView stops = main.findViewById(R.id.RecylcerDestination);
        stops.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_destination).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment again = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PICK_UP_LOCATION");
        ((androidx.viewpager.widget.ViewPager) again.getView().findViewById(R.id.pager_location)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = again.getDialog().getWindow().getDecorView();
        TestBackend.idleUntil(() -> {
            layout(sheet);
            return shows(sheet, "Home");
        });
        // Paused and resumed, the chooser still lists the favourite.
        main.getSupportFragmentManager().beginTransaction().setMaxLifecycle(again, Lifecycle.State.STARTED).commitNow();
        main.getSupportFragmentManager().beginTransaction().setMaxLifecycle(again, Lifecycle.State.RESUMED).commitNow();
        layout(sheet);
        assertTrue(shows(sheet, "Home"));
        RecyclerView favourites = again.getView().findViewById(R.id.RecyclerFavourite);
        // Taking the favourite also asks for a postal code, and its address then fills the first
        // stop.
        favourites.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.RelMain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        postal = ShadowDialog.getLatestDialog();
        ((EditText) postal.findViewById(R.id.etPostalCode)).setText("238823");
        postal.findViewById(R.id.btnOK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layout(main);
        assertEquals("1 Orchard Road, Singapore",
                ((TextView) stops.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_destination)).getText().toString());
    }

    @Test
    public void aRecipientPickedFromTheContactsFillsTheStopsNameAndPhone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registers PhoneContacts under the contacts authority, so the app's contact queries reach
        // it.
        Robolectric.setupContentProvider(PhoneContacts.class, android.provider.ContactsContract.AUTHORITY);
        MainActivity main = openPlaceOrder();
        fillStep1(main, 0, "");
        RecyclerView stops = main.findViewById(R.id.RecylcerDestination);
        android.widget.AutoCompleteTextView name = stops.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.etName);
        // The text is set again on each poll so the suggestions are filtered again once the
        // contacts have loaded.
        TestBackend.idleUntil(() -> {
            name.setText("Ann");
            return name.getAdapter() != null && name.getAdapter().getCount() > 0;
        });
        // The user taps the first suggestion.
        name.getOnItemClickListener().onItemClick(null, null, 0, 0);
        View stop = stops.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Ann Tan", ((EditText) stop.findViewById(R.id.etName)).getText().toString());
        assertEquals("98887777", ((EditText) stop.findViewById(R.id.etPhone)).getText().toString());
    }

    /** The phone's address book: one contact with one number. */
    public static class PhoneContacts extends android.content.ContentProvider {
        /**
         * Returns true so the provider counts as loaded.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor;
            // Phone number queries get one number column; every other URI gets the contacts table
            // with id "1", the name "Ann Tan" and HAS_PHONE_NUMBER set to 1.
            if (uri.toString().startsWith(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                cursor = new android.database.MatrixCursor(new String[]{android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER});
                cursor.addRow(new Object[]{"98887777"});
            } else {
                cursor = new android.database.MatrixCursor(new String[]{android.provider.ContactsContract.Contacts._ID,
                        android.provider.ContactsContract.Contacts.DISPLAY_NAME, android.provider.ContactsContract.Contacts.HAS_PHONE_NUMBER});
                cursor.addRow(new Object[]{"1", "Ann Tan", 1});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // ---- helpers: the user's steps

    /** Logs in, fills the three steps and confirms an express order: its tracking screen opens. */
    private void orderExpress(String email, String description) {
        CustomerApp.logIn(email);
        MainActivity main = openPlaceOrder();
        fillStep1(main, 1, description);
        fillStep2(main);

        main.findViewById(R.id.LinNext).performClick();
        TestBackend.idleUntil(() -> main.getCurrentFragment() instanceof Step3SummaryFragment);
        layout(main);
        main.findViewById(R.id.LinNext).performClick();
        TestBackend.idleUntil(() -> main.getCurrentFragment() instanceof AssignmentStep1Fragment);
    }

    private MainActivity openPlaceOrder() {
        // A fresh activity each time; state kept from earlier in the test reaches it only through
        // the session and the app's stored data.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView types = main.findViewById(R.id.RecyclerSedingType);
        // The three parcel types come from the backend; once they are bound, step one can be
        // filled.
        TestBackend.idleUntil(() -> types.getAdapter().getItemCount() == 3);
        layout(main);
        return main;
    }

    private void fillStep1(MainActivity main, int type, String description) {
        RecyclerView types = main.findViewById(R.id.RecyclerSedingType);
        // type is an adapter position in the parcel type list; an empty description leaves the
        // field untouched.
        types.findViewHolderForAdapterPosition(type).itemView.findViewById(R.id.RelWrapper).performClick();
        if (!description.isEmpty()) {
            ((EditText) main.findViewById(R.id.etHelping)).setText(description);
        }
        main.findViewById(R.id.LinNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layout(main);
        // Every caller expects step two, so a refusal on step one fails here.
        assertTrue(main.getCurrentFragment() instanceof Step2AssignFragment);
    }

    /** Opens the location picker, picks a nearby place and enters the postal code it lacks. */
    private void choosePlace(MainActivity main, View field, String name, String postalCode) {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PICK_UP_LOCATION");
        // The location field opens the same tagged picker for the pick-up and for stops.
        assertNotNull(picker);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(1.2837);
        here.setLongitude(103.8560);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        RecyclerView places = picker.getView().findViewById(R.id.RecyclerRecent);
        // More than one row must be bound before the search starts; the matching name's position
        // is not known in advance.
        TestBackend.idleUntil(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 1);
        View root = picker.getDialog().getWindow().getDecorView();
        View row = null;
        StringBuilder seen = new StringBuilder();
        // Each row is scrolled to and laid out before its holder is read, because off-screen
        // positions have no holder. The titles seen are collected for the failure message.
        for (int i = 0; i < places.getAdapter().getItemCount() && row == null; i++) {
            places.scrollToPosition(i);
            layout(root);
            TextView title = places.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvHeader);
            if (title != null) seen.append(title.getText()).append('|');
            // Rows without a tvHeader, such as section labels, are skipped; the first exact title
            // match is taken.
            if (title != null && name.equals(title.getText().toString())) {
                row = places.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        assertNotNull(name + " in " + seen, row);
        row.findViewById(R.id.RelMain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen place is taken only after the postal code dialog's OK.
        Dialog postal = ShadowDialog.getLatestDialog();
        ((EditText) postal.findViewById(R.id.etPostalCode)).setText(postalCode);
        postal.findViewById(R.id.btnOK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layout(main);
    }

    /** The pick-up and one stop, each with its contact, until the estimate shows. */
    private void fillStep2(MainActivity main) {
        // Pick-up Marina Bay Sands with 018956 and contact Carl; stop Raffles Place with 048616
        // and contact Dora.
        choosePlace(main, main.findViewById(R.id.etpickup), "Marina Bay Sands", "018956");
        ((EditText) main.findViewById(R.id.etName)).setText("Carl");
        ((EditText) main.findViewById(R.id.etPhone)).setText("91112222");
        RecyclerView stops = main.findViewById(R.id.RecylcerDestination);
        View stop = stops.findViewHolderForAdapterPosition(0).itemView;
        choosePlace(main, stop.findViewById(R.id.et_destination), "Raffles Place", "048616");
        // The stop's holder is fetched again after the pick relaid out the list.
        stop = stops.findViewHolderForAdapterPosition(0).itemView;
        ((EditText) stop.findViewById(R.id.etName)).setText("Dora");
        ((EditText) stop.findViewById(R.id.etPhone)).setText("93334444");
        // The backend's estimate replaces the layout's sample fee with a range above zero.
        TextView cost = main.findViewById(R.id.tvEstimatedCost);
        TestBackend.idleUntil(() -> cost.getText().toString().contains(" - ")
                && !cost.getText().toString().equals(AppUtils.formatPriceRange(main, 0.0, 0.0)));
    }

    /** Taps a row of the photo actions sheet (take, attach, remove). */
    private static void chooseAction(int row) {
        // Lets the tap that opened the sheet take effect, then lays the sheet out so its rows have
        // holders.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        layout(sheet.getWindow().getDecorView());
        RecyclerView actions = sheet.findViewById(R.id.choose_photo_recycler_view);
        actions.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the drawer, taps the row with that label and waits for the drawer to close. */
    private static Fragment fromDrawer(MainActivity main, int label) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.LEFT);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout(main);
        RecyclerView rows = main.findViewById(R.id.rv_left_drawer);
        // drawerRow must find the label here; a −1 would fail the holder lookup.
        rows.findViewHolderForAdapterPosition(drawerRow(main, label)).itemView.performClick();
        // A second of looper time lets the tap's screen change and the drawer's closing finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout(main);
        return main.getCurrentFragment();
    }

    /**
     * Returns the position of the first laid-out drawer row showing the label's text, or −1 when
     * none does.
     */
    private static int drawerRow(MainActivity main, int label) {
        layout(main);
        RecyclerView rows = main.findViewById(R.id.rv_left_drawer);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            if (row != null && shows(row.itemView, main.getString(label))) {
                return i;
            }
        }
        return -1;
    }

    /** Taps a wheel below its middle, which moves it one item on. */
    private static void step(View wheel, int times) {
        for (int i = 0; i < times; i++) {
            // An ACTION_UP alone, at the horizontal middle and one pixel above the bottom edge;
            // the event is recycled once it has been dispatched.
            MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, wheel.getHeight() - 1, 0);
            wheel.dispatchTouchEvent(up);
            up.recycle();
        }
    }

    private static boolean shows(View view, String text) {
        // Matches the text exactly, searching depth-first through the view's children; the first
        // match stops the search.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void layout(MainActivity main) {
        layout(main.getWindow().getDecorView());
    }

    private static void layout(View root) {
        // An exact 1080 by 1920 measure and layout, so every list binds the rows that fit in that
        // size before holders are looked up.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
