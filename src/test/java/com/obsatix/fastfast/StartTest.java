/*
 * Drives the app with Robolectric from the manifest's launcher intent to the main screen, checking
 * each step on the way. Robolectric only records the intent an activity starts, so each test reads
 * it with getNextStartedActivity and builds the next activity from it by hand. Timed steps, such
 * as the splash's delay and the sheet's, run only when a test advances the paused main looper. The
 * backend is started once for the class, and the Facebook SDK is started before each test, because
 * Robolectric gives each test a new application.
 */
package com.obsatix.fastfast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.activities.RegisterationActivity;
import com.obsatix.fastfast.activities.SplashActivity;
import com.obsatix.fastfast.dialogs.DialogBottomSplash;
import com.obsatix.fastfast.dialogs.DialogOK;
import com.obsatix.fastfast.fragments.placeorder.Step1PlaceOrderFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Issue 8: the app started as Android starts it, from the launcher through MyApplication, up to
 * the welcome sheet, and a guest's way past it to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Has to run before any test loads ApiClient, which reads its host once; TestBackend.start
     * does nothing after its first call, so other classes calling it too is harmless.
     */
    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * Runs before every test because each test has a new application, and an SDK left over from an
     * earlier test would not match it.
     */
    @Before
    public void startFacebookSdk() {
        TestBackend.startFacebookSdk();
    }

    @Test
    public void theLauncherReachesTheWelcomeSheet() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // Resolved through the manifest as a launcher resolves it, so this also checks which
        // activity the manifest marks as the launcher.
        Intent launch = launcherIntent();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        RegisterationActivity registeration = welcomeSheetFrom(
                Robolectric.buildActivity(SplashActivity.class, launch).setup().get());

        // getLatestDialog returns the most recently shown dialog, which is the welcome sheet once
        // the registration screen's 500 ms delay has run.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof DialogBottomSplash);
        assertTrue(sheet.isShowing());
        // The sheet is shown over the registration screen, which stays open behind it.
        assertFalse(registeration.isFinishing());
    }

    @Test
    public void aGuestWhoSkipsReachesPlaceOrderStep1WithTheDrawer() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        RegisterationActivity registeration = welcomeSheetFrom(splash);

        // The click only records the intent for MainActivity; the test builds that activity on the
        // next lines.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSkip).performClick();
        Intent next = shadowOf(registeration).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs the fragment transaction MainActivity posts, so the first step's fragment is in the
        // content frame before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Step1PlaceOrderFragment);
        RecyclerView drawer = main.findViewById(R.id.rv_left_drawer);
        assertTrue(drawer.getAdapter().getItemCount() > 0);
        // The action bar's home button opens the drawer.
        assertTrue(main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        DrawerLayout drawerLayout = main.findViewById(R.id.drawer_layout);
        // 60 frames of 16 ms each is 960 ms of looper time, long enough for the drawer's slide to
        // finish.
        for (int frame = 0; frame < 60; frame++) {
            // Nothing draws here: the slide moves on each frame's computeScroll, as drawing would.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawerLayout.computeScroll();
        }
        assertTrue(drawerLayout.isDrawerOpen(drawer));
    }

    @Test
    public void withoutANetworkTheSplashSaysSoAndClosesWithItsDialog() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the splash reads as having no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        // Three seconds is past the splash's 2 s delay, so without a network the splash must still
        // have started nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogOK);

        dialog.findViewById(R.id.btnOK).performClick();
        // The OK button finishes the splash itself, not only the dialog.
        assertTrue(splash.isFinishing());
    }

    private static Intent launcherIntent() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** The splash moves on after 2 s; the registration screen shows its sheet 500 ms after resuming. */
    private static RegisterationActivity welcomeSheetFrom(Activity splash) {
        // Moves the looper past the splash's 2 s delay, after which the splash has started the
        // registration screen and finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(RegisterationActivity.class.getName(), next.getComponent().getClassName());
        RegisterationActivity registeration = Robolectric.buildActivity(RegisterationActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return registeration;
    }
}
