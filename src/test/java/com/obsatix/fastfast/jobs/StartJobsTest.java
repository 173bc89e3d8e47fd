/*
 * Robolectric tests that drive the app's start-up screens against a stub backend and the realtime
 * database. Each test builds activities, moves the main looper's clock forward to release delayed
 * steps and replies, and then checks started intents, shown dialogs and finishing state. The
 * backend starts once per class and the Facebook SDK before every test. Every activity built
 * through open or openWelcome goes into a shared list so the after-hook can tear it down before it
 * resets the database, the emergency flag and the master-data cache. setVersion must run before
 * openWelcome so that the new screen sees that version data.
 */
package com.obsatix.fastfast.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.obsatix.fastfast.R;
import com.obsatix.fastfast.TestBackend;
import com.obsatix.fastfast.activities.EmergencyActivity;
import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.activities.MaintenanceActivity;
import com.obsatix.fastfast.activities.RegisterationActivity;
import com.obsatix.fastfast.activities.SplashActivity;
import com.obsatix.fastfast.data.MasterDataLoader;
import com.obsatix.fastfast.data.DeviceInfo;
import com.obsatix.fastfast.entitties.CustomNotifications;
import com.obsatix.fastfast.fcm.RegistrationIntentService;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubs.backend.BackendServer;

/**
 * J1 the launch, J2 the welcome sheet, J3 the version check, J4 maintenance and J40 the emergency
 * screen, as the app reaches them from its launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Robolectric's application, used here to read started services, system services and strings.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        // Static and run once for the class, so all tests share one backend process state and rely
        // on the after-hook to reset it.
        TestBackend.start();
    }

    @Before
    public void startFacebook() {
        TestBackend.startFacebookSdk();
    }

    /** Closed after each test, so that their version listeners hear no later test's data. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Destroying the screens before the database is cleared keeps the null write from reaching
     * their listeners. The last idle runs any work that this cleanup posted, so none of it spills
     * into the next test.
     */
    @After
    public void closeScreensAndClearDatabase() {
        for (ActivityController<?> controller : opened) {
            // Pause, stop and destroy follow the lifecycle order that a resumed activity expects.
            controller.pause().stop().destroy();
        }
        // Writing null at the root removes every node, including the master_data written by
        // setVersion.
        FirebaseDatabase.getInstance().getReference().setValue(null);
        BackendServer.setEmergency(false);
        new MasterDataLoader().clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchWithANetworkRegistersTheDeviceTokenAndMovesOnAfterItsDelay() {
        // setup() takes the splash through create, start and resume, which is where it starts the
        // registration service and schedules its move on.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric only records started services, so the test runs the service itself on the
        // next lines.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(RegistrationIntentService.class, service).create().handleIntent();
        DeviceInfo deviceInfo = new DeviceInfo(app);
        TestBackend.idleUntil(deviceInfo::isTokenSent);
        assertTrue(deviceInfo.getDeviceId().length() > 0);

        // Nothing has started at 1900 ms and the welcome screen has started by 2000 ms, so the
        // splash delay is pinned to the last 100 ms of that span.
        shadowOf(Looper.getMainLooper()).idleFor(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertEquals(RegisterationActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchWithoutANetworkShowsTheNoInternetDialogAndClosingItEndsTheApp() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app sees that there is no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.error_message_no_internet), text(dialog, R.id.tvMessage));
        // Three seconds is past the 2 s delay seen with a network, which shows the delayed move is
        // not scheduled at all here.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());

        dialog.findViewById(R.id.btnOK).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void welcomeSheetSkipGoesOnAsAGuestAndLoginOpensTheLoginSheet() {
        RegisterationActivity activity = openWelcome().get();
        Dialog welcome = ShadowDialog.getLatestDialog();
        // Skip starts the main screen but leaves the welcome dialog usable, so the same dialog is
        // clicked again below.
        welcome.findViewById(R.id.tvSkip).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        welcome.findViewById(R.id.btnLoginOrRegister).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        // The forgot-password view marks the dialog as the login sheet rather than another copy of
        // the welcome sheet.
        assertNotNull(login.findViewById(R.id.tvForget));
        assertTrue(!welcome.isShowing());
    }

    @Test
    public void aNewerForcedVersionShowsTheUpdateDialogThatLeavesForTheStore() {
        // 27 is above the app's build of 26 and forced, so only the update button is offered.
        setVersion(27, true, false);
        RegisterationActivity activity = openWelcome().get();
        Dialog update = showing(activity, R.id.btnOK);
        assertEquals("Please update", text(update, R.id.tvMessage));
        assertEquals("Update", text(update, R.id.btnOK));

        update.findViewById(R.id.btnOK).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://store.example/fastfast"), store.getData());
        // Leaving for the store also finishes the screen, so a forced update cannot be dismissed.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOptionalUpdateOffersLaterAndTheSameVersionAsksNothing() {
        // The same newer version without force shows a cancel button labelled maybe later.
        setVersion(27, false, false);
        RegisterationActivity activity = openWelcome().get();
        Dialog update = showing(activity, R.id.btnCacnel);
        assertEquals(app.getString(R.string.btn_maybe_later), text(update, R.id.btnCacnel));
        update.findViewById(R.id.btnCacnel).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.isFinishing());

        // 26 equals the build, so no update dialog is expected. showing() ignores the earlier
        // activity's dialogs because it matches by context.
        setVersion(26, true, false);
        activity = openWelcome().get();
        assertNotNull(showing(activity, R.id.btnLoginOrRegister));
        assertNull(showing(activity, R.id.tvMessage));
    }

    @Test
    public void maintenanceModeOpensTheMaintenanceScreenWithItsMessage() {
        // Version 26 rules out an update, so only maintenance mode decides the route here.
        setVersion(26, false, true);
        RegisterationActivity activity = openWelcome().get();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MaintenanceActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The maintenance screen is built from the intent the welcome screen started, so the
        // message must travel in that intent.
        MaintenanceActivity screen = Robolectric.buildActivity(MaintenanceActivity.class, intent).setup().get();
        assertEquals("Back at noon", ((TextView) screen.findViewById(R.id.tvMessage)).getText().toString());
    }

    @Test
    public void theBackendsEmergencyModeOpensTheEmergencyScreenFromTheNextStartUntilItIsOff() {
        // The emergency state lags one start behind the backend. After it is turned on, one more
        // start still reaches the main screen. After it is turned off, one more start still shows
        // the emergency screen.
        BackendServer.setEmergency(true);
        assertEquals(MainActivity.class, startFromLauncher().getClass());
        assertEquals(EmergencyActivity.class, startFromLauncher().getClass());

        BackendServer.setEmergency(false);
        assertEquals(EmergencyActivity.class, startFromLauncher().getClass());
        assertEquals(MainActivity.class, startFromLauncher().getClass());
    }

    @Test
    public void aLoggedInCustomerTappingAPushInEmergencyModeIsHandedToTheEmergencyScreen() {
        BackendServer.setEmergency(true);
        new MasterDataLoader().clear();
        // Place order's master data tells the app of the emergency.
        CustomerApp.logIn("eve@example.com");
        // Settling lets the login and its master-data reply finish before the main screen is
        // built.
        TestBackend.settle();

        CustomNotifications.DataEntity data = new CustomNotifications.DataEntity();
        data.setBooking_id("1");
        CustomNotifications push = new CustomNotifications();
        push.setData(data);
        // The extras make the intent look like a push tap: a notification for booking 1, marked as
        // arriving in the background.
        Intent tapped = new Intent(app, MainActivity.class).putExtra("customNotification", push).putExtra("BACKGROUND", true);
        Activity main = open(Robolectric.buildActivity(MainActivity.class, tapped));
        assertEquals(EmergencyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The booking count's reply comes to a screen that has no drawer.
        TestBackend.settle();
        // Finishing is checked after the late reply is handled, so handling it does not undo the
        // hand-off.
        assertTrue(main.isFinishing());
    }

    /**
     * Starts the app afresh (no master data cached) from its launcher: the splash, the welcome
     * sheet's Skip, and the screen that the main screen leaves on, once the replies have come.
     */
    private Activity startFromLauncher() {
        // Clearing the cache makes each start fetch master data again.
        new MasterDataLoader().clear();
        open(Robolectric.buildActivity(SplashActivity.class));
        // Two seconds covers the splash delay measured in the first test.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Activity shown = openWelcome().get();
        // Only a sheet owned by this welcome screen is clicked, never one left from an earlier
        // start.
        showing(shown, R.id.tvSkip).findViewById(R.id.tvSkip).performClick();
        // The main screen is built from the intent that Skip started, so it gets the same extras
        // the app passes.
        shown = open(Robolectric.buildActivity(MainActivity.class, shadowOf(shown).getNextStartedActivity()));
        Intent next = shadowOf(shown).getNextStartedActivity();
        // filterEquals compares action, data, type, component and categories but not extras, so
        // any extras the main screen adds still match.
        if (next.filterEquals(new Intent(app, EmergencyActivity.class))) {
            shown = open(Robolectric.buildActivity(EmergencyActivity.class, next));
        }
        // Replies that arrive after the last screen opens are handled before the caller checks its
        // class.
        TestBackend.settle();
        return shown;
    }

    /**
     * Recording the controller lets the after-hook destroy the activity, and setup() takes it to
     * the resumed state.
     */
    private Activity open(ActivityController<? extends Activity> controller) {
        opened.add(controller);
        return controller.setup().get();
    }

    /** Opens the welcome screen as the splash does and lets its sheet (500 ms) and the database reply come. */
    private ActivityController<RegisterationActivity> openWelcome() {
        // Built and recorded directly so the caller gets the controller itself and not only the
        // activity.
        ActivityController<RegisterationActivity> controller = Robolectric.buildActivity(RegisterationActivity.class).setup();
        opened.add(controller);
        // 600 ms is 100 ms past the sheet's delay, which leaves room for the database reply too.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        return controller;
    }

    /** The version data as the console sets it in the realtime database; the app's build is 26. */
    private static void setVersion(long latest, boolean force, boolean maintenance) {
        Map<String, Object> android = new HashMap<>();
        // The boxed Long matches how the database holds whole numbers.
        android.put("latest_version_code", latest);
        android.put("force_update", force);
        android.put("force_update_msg", "Please update");
        android.put("force_update_btn", "Update");
        android.put("maintenance_mode", maintenance);
        android.put("maintenance_msg", "Back at noon");
        android.put("storelink", "https://store.example/fastfast");
        Map<String, Object> masterData = new HashMap<>();
        masterData.put("android", android);
        // setValue replaces the whole master_data node, so each call drops the previous settings,
        // as the second half of the optional-update test relies on.
        FirebaseDatabase.getInstance().getReference().child("master_data").setValue(masterData);
    }

    /** The activity's dialog on screen that holds the view, or null. */
    private static Dialog showing(Activity activity, int id) {
        // The loop keeps the last match in getShownDialogs order, so the most recently listed
        // matching dialog wins.
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null
                    && ((ContextWrapper) dialog.getContext()).getBaseContext() == activity) {
                found = dialog;
            }
        }
        return found;
    }

    private static String text(Dialog dialog, int id) {
        // The view must exist and be a TextView, otherwise this throws instead of returning null.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
