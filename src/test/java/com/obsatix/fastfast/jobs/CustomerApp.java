package com.obsatix.fastfast.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.TestBackend;
import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.activities.RegisterationActivity;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.BookmarkLoader;
import com.obsatix.fastfast.data.FavouriteDriverLoader;
import com.obsatix.fastfast.data.ProfileRepository;
import com.obsatix.fastfast.data.RecentPlacesLoader;
import com.obsatix.fastfast.network.request.ActivateAccountRequest;
import com.obsatix.fastfast.network.request.EmailRegistrationRequest;
import com.obsatix.fastfast.utlities.RequestCodes;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.backend.BackendServer;

/**
 * What a customer does before the jobs under test: an account made by the app's own register and
 * activate calls, the session made by the app's login sheet, and the drawer as a finger works it.
 */
final class CustomerApp {

    /**
     * Registration and login both use this one password for every test account.
     */
    static final String PASSWORD = "secret12";

    private CustomerApp() {
    }

    /** Registers and activates an account, logs in from the welcome sheet, and opens the main screen. */
    static MainActivity logIn(String email) {
        Context context = RuntimeEnvironment.getApplication();
        // Each test is a fresh start of the app: no customer's lists are cached yet.
        new BookmarkLoader().clear();
        new ProfileRepository(context).clear();
        new FavouriteDriverLoader().clear();
        new RecentPlacesLoader().clear();
        List<String> replies = new ArrayList<>();
        StatusListener collect = new StatusListener() {
            @Override
            public void onStatusChanged(String message, int code) {
                replies.add(message);
            }

            @Override
            public void onStatusChangedDetailed(String message, int code, int status) {
                replies.add(message);
            }
        };
        ApiClient.registerEmail(context, RequestCodes.emailRegistration, collect,
                new EmailRegistrationRequest("Ann Tan", email, PASSWORD, "91234567", "Acme", "device-1", "Android"), false);
        // Each reply is added to the same list, so waiting for 1 and then 2 replies keeps
        // activation after registration.
        TestBackend.idleUntil(() -> replies.size() == 1);
        ApiClient.activateAccount(context, RequestCodes.activateAccount, collect,
                new ActivateAccountRequest(email, BackendServer.activationCode(email)), false);
        TestBackend.idleUntil(() -> replies.size() == 2);

        RegisterationActivity welcome = Robolectric.buildActivity(RegisterationActivity.class).setup().get();
        // A second of main-looper time passes so the welcome dialog is showing before it is read.
        idle(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLoginOrRegister).performClick();
        idle(0);
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText(PASSWORD);
        login.findViewById(R.id.btnSignUp).performClick();
        // Login ends by starting the main screen. That intent is waited for and then used to build
        // MainActivity.
        TestBackend.idleUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent main = shadowOf(welcome).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /**
     * Taps the drawer row at the position and lets the drawer close (the frames that draw its
     * slide are stepped by hand), after which the app opens the row's screen.
     */
    static void openFromDrawer(MainActivity main, int position) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        idle(0);
        RecyclerView menu = main.findViewById(R.id.rv_left_drawer);
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        // At most 100 frames of 16 ms, about 1.6 s of looper time. The loop stops as soon as the
        // drawer is no longer visible.
        for (int frame = 0; frame < 100 && drawer.isDrawerVisible(GravityCompat.START); frame++) {
            idle(16);
            drawer.computeScroll();
        }
        // The frame after the drawer has gone clears its scrim, which would take a tap on the screen.
        drawer.computeScroll();
        idle(0);
    }

    /** The screen shown in the main content frame. */
    static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The topmost shown fragment of the type, on the activity or inside the screens. */
    static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        // Searches from the end, so the most recently added matching fragment wins. Null when none
        // matches.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (type.isInstance(fragments.get(i))) {
                return type.cast(fragments.get(i));
            }
        }
        return null;
    }

    /** The row view at the position of a list, scrolled to and laid out on a phone's screen (1080 x 1920). */
    static View row(RecyclerView list, int position) {
        // Scrolls only when the row is not bound yet, so a row already on screen stays where it
        // is.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
        }
        // Up to three measure and layout passes at phone size, until the row is bound. If it still
        // is not bound, the final lookup throws NullPointerException.
        for (int pass = 0; pass < 3 && list.findViewHolderForAdapterPosition(position) == null; pass++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A finger on the view's place on a phone's screen (1080 x 1920): the window hands the touch to
     * whatever view is under that point, so a view hidden under the action bar does not get it.
     */
    static void tap(View view) {
        View window = view.getRootView();
        // The whole window is laid out at phone size, so getLocationInWindow gives the view's real
        // place on screen.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre of the view. A view at (0, 200) that is 400 wide and 100 high is tapped at
        // (200, 250).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, so it is read as a tap, not a drag.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    /**
     * Moves the main looper's clock by millis and runs whatever falls due. Passing 0 runs only
     * what is already due.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }
}
