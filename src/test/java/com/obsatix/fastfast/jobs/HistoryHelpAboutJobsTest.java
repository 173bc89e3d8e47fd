/*
 * Robolectric tests that drive MainActivity from its drawer into history, about us and help, and
 * into the web page viewer that help opens. They run against the backend started once for the
 * class. History data comes from completedBooking, which places express bookings through ApiClient
 * and then moves each one through the driver's steps on BackendServer, so that they list as
 * completed. Screens that start other apps are checked by reading the intents the activity
 * started, after the intents started earlier have been drained, so that the next intent read
 * belongs to the tap under test.
 */
package com.obsatix.fastfast.jobs;

import static com.obsatix.fastfast.jobs.CustomerApp.idle;
import static com.obsatix.fastfast.jobs.CustomerApp.row;
import static com.obsatix.fastfast.jobs.FavouritesJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.obsatix.fastfast.R;
import com.obsatix.fastfast.TestBackend;
import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.activities.WebViewActivity;
import com.obsatix.fastfast.api.AccountAndBookingTest;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.entitties.CustomerInfoEntity;
import com.obsatix.fastfast.entitties.APIentities.CreateBooking;
import com.obsatix.fastfast.fragments.aboutus.AboutUsFragment;
import com.obsatix.fastfast.fragments.help.HelpFragment;
import com.obsatix.fastfast.fragments.history.HistoryFragment;
import com.obsatix.fastfast.fragments.placeorder.Step1PlaceOrderFragment;
import com.obsatix.fastfast.network.request.CreateBookingRequest;
import com.obsatix.fastfast.utlities.RequestCodes;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

/** J29 history, J36 about us, J37 help and J41 the web page viewer, from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class HistoryHelpAboutJobsTest {

    @BeforeClass
    public static void startBackend() {
        // Started once for the whole class; each test's ApiClient calls and the BackendServer
        // driver steps go to it.
        TestBackend.start();
    }

    @Before
    public void startSdk() {
        // Repeated before each test, since Robolectric gives each test a fresh application.
        TestBackend.startFacebookSdk();
    }

    @Test
    public void pastBookingsComeAPageAtATimeShowTheirDetailsAndRebookIntoStepOne() {
        MainActivity main = CustomerApp.logIn("olga@example.com");
        List<String> codes = new ArrayList<>();
        // Twenty-one bookings: one more than the 20 rows the first page is awaited with below, so
        // the second page holds exactly one.
        for (int i = 0; i < 21; i++) {
            codes.add(completedBooking(main, "Stop " + i, "D1", 1));
        }
        // Drawer row 4 is the one that opens HistoryFragment, as the next assertion checks.
        CustomerApp.openFromDrawer(main, 4);
        assertTrue(CustomerApp.screen(main) instanceof HistoryFragment);
        RecyclerView history = main.findViewById(R.id.RecyclerHistory);
        // idleUntil keeps running the app until the first page of 20 has been bound.
        TestBackend.idleUntil(() -> history.getAdapter().getItemCount() == 20);

        // Scrolled to its end, the list asks for the next page.
        row(history, 0);
        // A scroll far beyond the list's height brings it to its last row, which is what triggers
        // the request for page two.
        history.scrollBy(0, 1_000_000);
        TestBackend.idleUntil(() -> history.getAdapter().getItemCount() == 21);

        View first = row(history, 0);
        // The order code must be one of those placed above; which booking comes first is not
        // asserted.
        String code = text(first, R.id.tvOrderIDValue);
        assertTrue(codes.contains(code));
        assertEquals("completed", text(first, R.id.tvStatus));

        // More info fills the RelDetails panel within the same screen, and closing it hides the
        // panel again.
        first.findViewById(R.id.btnMoreInfo).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.RelDetails).getVisibility());
        assertEquals(code, text(main.getWindow().getDecorView(), R.id.tvDetailsCode));
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.RecyclerDetails)).getAdapter().getItemCount());
        main.findViewById(R.id.btnCloseDetails).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.RelDetails).getVisibility());

        // The row is looked up afresh after the panel closes. Rebook copies the booking into
        // MainActivity's request params: the pick-up address that expressBooking placed, and the
        // stops named "Stop i" above.
        row(history, 0).findViewById(R.id.btnRebook).performClick();
        // idle(1000) gives the switch to step one time to finish before the screen is checked.
        idle(1000);
        assertTrue(CustomerApp.screen(main) instanceof Step1PlaceOrderFragment);
        assertEquals("10 Bayfront Avenue", main.getRequestParams().get("src_address"));
        assertTrue(main.getRequestParams().get("destination_list").contains("Stop "));
    }

    @Test
    public void aboutUsOpensTheMapTheWebsiteTheDialerAndMail() {
        MainActivity main = CustomerApp.logIn("pia@example.com");
        CustomerApp.openFromDrawer(main, 7);
        assertTrue(CustomerApp.screen(main) instanceof AboutUsFragment);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started before (its permission requests)
        }
        // A phone has apps for these.
        ComponentName apps = new ComponentName("com.example.apps", "com.example.apps.Handler");
        // One activity is registered for VIEW, DIAL and SENDTO on the geo, https, tel and mailto
        // schemes, so each of the four taps below has an activity to resolve to.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(apps);
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{Intent.ACTION_VIEW, Intent.ACTION_DIAL, Intent.ACTION_SENDTO}) {
            filter.addAction(action);
        }
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : new String[]{"geo", "https", "tel", "mailto"}) {
            filter.addDataScheme(scheme);
        }
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(apps, filter);
        main.findViewById(R.id.tvAddressDes).performClick();
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The address label is URI-encoded into a geo query at 0,0, so the map searches by the
        // text.
        assertEquals("geo:0,0?q=" + Uri.encode(main.getString(R.string.label_address)), map.getDataString());

        main.findViewById(R.id.tvWebsiteDes).performClick();
        assertEquals("https://" + main.getString(R.string.label_sample_website), shadowOf(main).getNextStartedActivity().getDataString());

        main.findViewById(R.id.tvContctDes).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+6560000000", dial.getDataString());

        main.findViewById(R.id.tvEmailDes).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail intent carries its recipient in EXTRA_EMAIL rather than in its data, so the
        // first array element is compared.
        assertEquals(main.getString(R.string.label_sample_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void helpOpensTheQuestionsPageInTheViewerAndTheContactSheet() {
        MainActivity main = CustomerApp.logIn("quin@example.com");
        CustomerApp.openFromDrawer(main, 6);
        assertTrue(CustomerApp.screen(main) instanceof HelpFragment);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started before (its permission requests)
        }

        CustomerApp.tap(main.findViewById(R.id.RelQuestions));
        Intent questions = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), questions.getComponent().getClassName());
        // The viewer is built from the very intent that help started, so it loads the URL that
        // intent carries; the shadow WebView records the last URL loaded.
        WebViewActivity viewer = Robolectric.buildActivity(WebViewActivity.class, questions).setup().get();
        WebView page = viewer.findViewById(R.id.faq_webview);
        assertEquals(viewer.getString(R.string.qa_url), shadowOf(page).getLastLoadedUrl());
        viewer.findViewById(R.id.close_iv).performClick();
        assertTrue(viewer.isFinishing());

        main.findViewById(R.id.RelContact).performClick();
        // RelContact opens a dialog, and that dialog's phone button starts the dialer.
        ShadowDialog.getLatestDialog().findViewById(R.id.phone_btn).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
    }

    /** A booking placed as step 3 places it, for the vehicle, taken and delivered by the driver of that vehicle. */
    static String completedBooking(MainActivity main, String stop, String driver, int vehicle) {
        // The customer comes from the session, so a caller must log in first; the booking is
        // placed for that customer's token.
        CustomerInfoEntity customer = new SessionManager(main).getCustomerInfo();
        CreateBookingRequest request = AccountAndBookingTest.expressBooking(customer, stop, vehicle);
        // A list rather than a local variable, so the anonymous listener can add to it and the
        // wait below can read it.
        List<String> replies = new ArrayList<>();
        ApiClient.createBooking(main, RequestCodes.CREATE_BOOKING_EXPRESS, new StatusListener() {
            @Override
            public void onStatusChanged(String message, int code) {
            }

            @Override
            public void onStatusChangedDetailed(String message, int code, int status) {
                replies.add(message);
            }
        }, request, false);
        // Waits until the first reply arrives; only that first reply is parsed for the order code.
        TestBackend.idleUntil(() -> !replies.isEmpty());
        String code = new GsonBuilder().create().fromJson(replies.get(0), CreateBooking.class).getBooking_info().getCode();
        // The four driver steps run in the order a driver works a job (take, confirm, deliver,
        // complete), ending with the booking at the completed status that the history list shows.
        BackendServer.driverTakes(code, driver);
        BackendServer.driverConfirms(code);
        BackendServer.driverDelivers(code);
        BackendServer.driverCompletes(code);
        return code;
    }
}
