/*
 * Drives the favourite addresses and favourite drivers screens the way a customer would. Each test
 * logs in through CustomerApp and reaches the favourites screen from drawer position 3. It then
 * clicks, types and answers dialogs, and waits with TestBackend.idleUntil until asynchronous
 * backend replies reach the lists. addAddress and choosePlace chain the steps of adding a place:
 * the address form, the location chooser, the place search screen's result handed back, and the
 * postal code dialog. The backend is started once for the class and the SDK before each test. Each
 * test registers its own email, so no test sees another test's saved addresses or drivers.
 */
package com.obsatix.fastfast.jobs;

import static com.obsatix.fastfast.jobs.CustomerApp.idle;
import static com.obsatix.fastfast.jobs.CustomerApp.row;
import static com.obsatix.fastfast.jobs.CustomerApp.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.material.tabs.TabLayout;
import com.obsatix.fastfast.R;
import com.obsatix.fastfast.TestBackend;
import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.dialogs.DialogImage;
import com.obsatix.fastfast.network.request.AddFavouriteDriverRequest;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.obsatix.fastfast.fragments.favourites.AddressFragment;
import com.obsatix.fastfast.fragments.favourites.AddressNewOrEditDialogFragment;
import com.obsatix.fastfast.fragments.favourites.DriversFragment;
import com.obsatix.fastfast.fragments.favourites.MainFavouriteFragment;
import com.obsatix.fastfast.fragments.placeorder.LocationChooseDialogFragment;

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

/** J27 favourite addresses and J28 favourite drivers, from the drawer's "Favourites". */
@RunWith(RobolectricTestRunner.class)
public class FavouritesJobsTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Before
    public void startSdk() {
        TestBackend.startFacebookSdk();
    }

    @Test
    public void anAddressChosenInTheLocationChooserIsSavedAndListed() {
        MainActivity main = openFavourites("fay@example.com");
        RecyclerView addresses = main.findViewById(R.id.RecyclerAddress);
        // A freshly registered customer starts with no saved addresses.
        assertEquals(0, addresses.getAdapter().getItemCount());

        addAddress(main, "Marina Bay Sands", "10 Bayfront Avenue", "Cheng", "93334444");

        // Saving is asynchronous, so the list only shows the row after the backend reply has been
        // handled.
        TestBackend.idleUntil(() -> addresses.getAdapter().getItemCount() == 1);
        View saved = row(addresses, 0);
        assertEquals("Marina Bay Sands", text(saved, R.id.tvHeader));
        assertEquals("10 Bayfront Avenue", text(saved, R.id.tvDescription));
        assertEquals("Cheng", text(saved, R.id.tvName));
        // A successful save closes the form fragment.
        assertNull(shown(main, AddressNewOrEditDialogFragment.class));
    }

    @Test
    public void aNearbyPlaceIsSavedAsAFavouriteFromTheLocationChooser() {
        MainActivity main = CustomerApp.logIn("kai@example.com");
        // Location permissions are granted before the chooser opens, so it can use the simulated
        // fix given below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Step 1 (the main screen) with a document, on to step 2, whose pick-up opens the chooser.
        RecyclerView types = main.findViewById(R.id.RecyclerSedingType);
        // The sending types come from the backend. The test waits for all three, then picks the
        // one at position 1.
        TestBackend.idleUntil(() -> types.getAdapter().getItemCount() == 3);
        row(types, 1).findViewById(R.id.RelWrapper).performClick();
        ((EditText) main.findViewById(R.id.etHelping)).setText("Two books");
        main.findViewById(R.id.LinNext).performClick();
        idle(0);
        main.findViewById(R.id.etpickup).performClick();
        idle(0);
        LocationChooseDialogFragment chooser = shown(main, LocationChooseDialogFragment.class);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(1.2837);
        here.setLongitude(103.8560);
        here.setTime(System.currentTimeMillis());
        // The simulated GPS fix is what the chooser's place list is built around.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        RecyclerView places = chooser.getView().findViewById(R.id.RecyclerRecent);
        // Waits until the place list has an adapter and more than one row.
        TestBackend.idleUntil(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 1);
        View place = null;
        // Scans the rows for the place whose header matches. If none matches, place stays null and
        // the click below throws a NullPointerException.
        for (int i = 0; i < places.getAdapter().getItemCount() && place == null; i++) {
            TextView title = row(places, i).findViewById(R.id.tvHeader);
            if (title != null && "Marina Bay Sands".equals(title.getText().toString())) {
                place = row(places, i);
            }
        }
        // The heart button on the row opens the address form, filled from that place.
        place.findViewById(R.id.ibtnButton).performClick();
        idle(0);

        // The heart opens the address form filled from the place; the recipient is added.
        View form = shown(main, AddressNewOrEditDialogFragment.class).getView();
        assertEquals(main.getString(R.string.label_new_address), text(form, R.id.tvHeader));
        assertEquals("Marina Bay Sands", text(form, R.id.etPlaceName));
        ((EditText) form.findViewById(R.id.etName)).setText("Cheng");
        ((EditText) form.findViewById(R.id.etPhone)).setText("93334444");
        form.findViewById(R.id.btnSave).performClick();
        TestBackend.idleUntil(() -> shown(main, AddressNewOrEditDialogFragment.class) == null);

        // The chooser is dismissed first so that the drawer can then be worked on the main screen.
        chooser.dismiss();
        idle(0);
        CustomerApp.openFromDrawer(main, 3);
        RecyclerView addresses = main.findViewById(R.id.RecyclerAddress);
        TestBackend.idleUntil(() -> addresses.getAdapter().getItemCount() == 1);
        assertEquals("Marina Bay Sands", text(row(addresses, 0), R.id.tvHeader));
    }

    @Test
    public void anAddressIsEditedSearchedAndDeletedAfterItsConfirmation() {
        MainActivity main = openFavourites("gus@example.com");
        RecyclerView addresses = main.findViewById(R.id.RecyclerAddress);
        addAddress(main, "Marina Bay Sands", "10 Bayfront Avenue", "Cheng", "93334444");
        TestBackend.idleUntil(() -> addresses.getAdapter().getItemCount() == 1);
        addAddress(main, "Raffles Place", "1 Raffles Place", "Wong", "95556666");
        TestBackend.idleUntil(() -> addresses.getAdapter().getItemCount() == 2);

        // Edit: the row opens the address filled in; the new recipient is saved under the same id.
        row(addresses, 0).performClick();
        idle(0);
        AddressNewOrEditDialogFragment edit = shown(main, AddressNewOrEditDialogFragment.class);
        View form = edit.getView();
        // The delete button is shown when an existing address is opened; for a new address it is
        // GONE.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ibtn_Delete).getVisibility());
        assertEquals("Cheng", text(form, R.id.etName));
        ((EditText) form.findViewById(R.id.etName)).setText("Mei Ling");
        form.findViewById(R.id.btnSave).performClick();
        TestBackend.idleUntil(() -> shown(main, AddressNewOrEditDialogFragment.class) == null);
        // Waits until row 0 shows the new recipient. The count staying at 2 then shows the edit
        // replaced the address instead of adding one.
        TestBackend.idleUntil(() -> "Mei Ling".equals(text(row(addresses, 0), R.id.tvName)));
        assertEquals(2, addresses.getAdapter().getItemCount());

        // Search: Done on the keyboard asks the backend; clearing the box brings the whole list back.
        EditText search = main.findViewById(R.id.etSearch);
        search.setText("raffles");
        // Fires the action the search box is configured for, masked out of its IME options, as
        // pressing the keyboard's action key would.
        search.onEditorAction(search.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        TestBackend.idleUntil(() -> addresses.getAdapter().getItemCount() == 1);
        assertEquals("Raffles Place", text(row(addresses, 0), R.id.tvHeader));
        search.setText("");
        // Clearing the text is enough to bring both addresses back; no editor action is sent.
        TestBackend.idleUntil(() -> addresses.getAdapter().getItemCount() == 2);

        // Delete: "No" keeps the address, "Yes" removes it.
        row(addresses, 1).performClick();
        idle(0);
        shown(main, AddressNewOrEditDialogFragment.class).getView().findViewById(R.id.ibtn_Delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // btnCacnel is the "No" button of the confirmation dialog; the form stays open afterwards.
        confirm.findViewById(R.id.btnCacnel).performClick();
        idle(0);
        // Delete is pressed again on the same still-open form, this time answered with OK.
        shown(main, AddressNewOrEditDialogFragment.class).getView().findViewById(R.id.ibtn_Delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        // Only the second address is deleted; the edited first one remains.
        TestBackend.idleUntil(() -> addresses.getAdapter().getItemCount() == 1);
        assertEquals("Mei Ling", text(row(addresses, 0), R.id.tvName));
    }

    @Test
    public void anAddressWithAMissingFieldIsRefusedWithItsMessage() {
        MainActivity main = openFavourites("hal@example.com");
        main.findViewById(R.id.btnAddAddress).performClick();
        idle(0);
        View form = shown(main, AddressNewOrEditDialogFragment.class).getView();
        assertEquals(View.GONE, form.findViewById(R.id.ibtn_Delete).getVisibility());
        ((EditText) form.findViewById(R.id.etName)).setText("Cheng");
        ((EditText) form.findViewById(R.id.etPhone)).setText("9333");
        form.findViewById(R.id.btnSave).performClick();
        // Only time passes here, with no backend wait, because validation refuses the form before
        // anything is sent.
        idle(500);

        // Empty address and place fields get their required messages. The four-digit phone gets
        // the contact message, while the filled name has no error.
        assertEquals(main.getString(R.string.isReqAddress), error(form, R.id.etAddress));
        assertEquals(main.getString(R.string.isReqPlace), error(form, R.id.etPlaceName));
        assertNull(error(form, R.id.etName));
        assertEquals(main.getString(R.string.isReqContact), error(form, R.id.etPhone));
        assertNotNull(shown(main, AddressNewOrEditDialogFragment.class));
        // Nothing was saved, so the list stays empty.
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.RecyclerAddress)).getAdapter().getItemCount());
    }

    @Test
    public void aSearchThatFindsNothingSaysSoAndListsNothing() {
        MainActivity main = openFavourites("ian@example.com");
        RecyclerView addresses = main.findViewById(R.id.RecyclerAddress);
        addAddress(main, "Marina Bay Sands", "10 Bayfront Avenue", "Cheng", "93334444");
        // This test counts laid-out child rows rather than adapter items, so the final check sees
        // what is actually on screen.
        TestBackend.idleUntil(() -> addresses.getChildCount() == 1);
        EditText search = main.findViewById(R.id.etSearch);
        search.setText("nowhere");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Waits for the latest dialog to carry a message view whose text reports no matching
        // address.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage) != null
                && "No matching address".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvMessage)));
        idle(0);
        // After the empty search result, no rows are laid out in the list.
        assertEquals(0, addresses.getChildCount());
    }

    @Test
    public void theLocationChooserKeepsOnePlaceListWhenItResumes() {
        MainActivity main = openFavourites("lea@example.com");
        main.findViewById(R.id.btnAddAddress).performClick();
        idle(0);
        shown(main, AddressNewOrEditDialogFragment.class).getView().findViewById(R.id.etAddress).performClick();
        idle(0);
        LocationChooseDialogFragment chooser = shown(main, LocationChooseDialogFragment.class);
        // Steps the chooser down to STARTED and back up to RESUMED. Its child fragment manager
        // must still hold exactly one fragment, so resuming does not add a second place list.
        main.getSupportFragmentManager().beginTransaction().setMaxLifecycle(chooser, Lifecycle.State.STARTED).commitNow();
        main.getSupportFragmentManager().beginTransaction().setMaxLifecycle(chooser, Lifecycle.State.RESUMED).commitNow();
        assertEquals(1, chooser.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void aFavouriteDriverIsListedShowsItsPhotoAndIsRemovedAfterItsConfirmation() {
        MainActivity main = CustomerApp.logIn("jan@example.com");
        // Two drivers delivered for this customer, who added them to the favourites (J26).
        for (int vehicle = 1; vehicle <= 2; vehicle++) {
            String driver = "D" + vehicle;
            HistoryHelpAboutJobsTest.completedBooking(main, "Stop", driver, vehicle);
            List<String> replies = new ArrayList<>();
            // The backend's answer arrives through onStatusChangedDetailed only, so the loop waits
            // until that callback has fired.
            ApiClient.addFavouriteDriver(main, RequestCodes.ADD_FAVOURITE_DRIVER, new StatusListener() {
                @Override
                public void onStatusChanged(String message, int code) {
                }

                @Override
                public void onStatusChangedDetailed(String message, int code, int status) {
                    replies.add(message);
                }
            }, new AddFavouriteDriverRequest(new SessionManager(main).getCustomerInfo().getCustomer_token(), driver), false);
            TestBackend.idleUntil(() -> !replies.isEmpty());
        }
        CustomerApp.openFromDrawer(main, 3);
        // The drivers tab is tapped through the window, so it is reached only if the tab sits
        // where a finger could touch it.
        CustomerApp.tap(((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).view);
        // On the drivers tab the add-address button is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.btnAddAddress).getVisibility());
        RecyclerView drivers = main.findViewById(R.id.RecyclerDrivers);
        TestBackend.idleUntil(() -> drivers.getAdapter().getItemCount() == 2);
        assertEquals("Tan Wei Ming", text(row(drivers, 0), R.id.tvName));
        assertEquals("FBA1234X", text(row(drivers, 0), R.id.tvCarNumber));

        row(drivers, 0).findViewById(R.id.img_profile).performClick();
        // Tapping a driver's photo opens it in a DialogImage.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogImage);
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);

        row(drivers, 0).findViewById(R.id.ibtn_Delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCacnel).performClick();
        idle(500);
        // Cancelling the confirmation leaves both drivers listed.
        assertEquals(2, drivers.getAdapter().getItemCount());
        row(drivers, 0).findViewById(R.id.ibtn_Delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        // Confirming removes the first driver; the other one moves up to row 0.
        TestBackend.idleUntil(() -> drivers.getAdapter().getItemCount() == 1);
        assertEquals("Nur Aisyah", text(row(drivers, 0), R.id.tvName));
    }

    private static MainActivity openFavourites(String email) {
        MainActivity main = CustomerApp.logIn(email);
        CustomerApp.openFromDrawer(main, 3);
        // Drawer position 3 must open MainFavouriteFragment in the content frame.
        assertTrue(CustomerApp.screen(main) instanceof MainFavouriteFragment);
        // Waits until the address list has been inflated before any test touches it.
        TestBackend.idleUntil(() -> main.findViewById(R.id.RecyclerAddress) != null);
        return main;
    }

    /**
     * "Add address", then the address field opens the location chooser, whose search box opens the
     * place search; the place typed there comes back, and its postal code is typed in.
     */
    private static void addAddress(MainActivity main, String name, String address, String recipient, String phone) {
        main.findViewById(R.id.btnAddAddress).performClick();
        idle(0);
        View form = shown(main, AddressNewOrEditDialogFragment.class).getView();
        form.findViewById(R.id.etAddress).performClick();
        idle(0);
        // The chooser's search box starts the place search screen for a result, which choosePlace
        // picks up.
        shown(main, LocationChooseDialogFragment.class).getView().findViewById(R.id.RelEditBox).performClick();
        choosePlace(main, name, address);

        ((EditText) form.findViewById(R.id.etName)).setText(recipient);
        ((EditText) form.findViewById(R.id.etPhone)).setText(phone);
        form.findViewById(R.id.btnSave).performClick();
        TestBackend.idleUntil(() -> shown(main, AddressNewOrEditDialogFragment.class) == null);
    }

    private static void choosePlace(MainActivity main, String name, String address) {
        // Takes the intent that the main activity started for a result, so the same intent can be
        // answered below.
        Intent search = shadowOf(main).getNextStartedActivityForResult().intent;
        AutocompleteActivity places = Robolectric.buildActivity(AutocompleteActivity.class, search).setup().get();
        // The search screen's fields are read by position under its content view: name, address,
        // latitude and longitude at 0 to 3, and the button that returns them at 4.
        ViewGroup fields = (ViewGroup) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) fields.getChildAt(0)).setText(name);
        ((EditText) fields.getChildAt(1)).setText(address);
        ((EditText) fields.getChildAt(2)).setText("1.2834");
        ((EditText) fields.getChildAt(3)).setText("103.8607");
        fields.getChildAt(4).performClick();
        // The search screen must have finished with RESULT_OK before its result intent is handed
        // back.
        assertEquals(Activity.RESULT_OK, shadowOf(places).getResultCode());
        // Delivers the search result to the main activity as the finished search would, passing
        // the original request intent.
        shadowOf(main).receiveResult(search, Activity.RESULT_OK, shadowOf(places).getResultIntent());
        idle(0);
        // No geocoder here finds the postal code: the chooser asks for it.
        Dialog postalCode = ShadowDialog.getLatestDialog();
        ((EditText) postalCode.findViewById(R.id.etPostalCode)).setText("418956");
        // OK on the postal code dialog completes the address fields in the form.
        postalCode.findViewById(R.id.btnOK).performClick();
        idle(0);
    }

    /**
     * Reads the text of the TextView with this id under root.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String error(View root, int id) {
        // Returns null when the field has no error set, so tests can assert that a field was
        // accepted.
        CharSequence error = ((TextView) root.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
