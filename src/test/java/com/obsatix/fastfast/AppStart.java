package com.obsatix.fastfast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the app as Android starts it, with the backend's replacement on loopback: Robolectric
 * creates MyApplication and the launcher activity from the manifest; the splash moves on to
 * RegisterationActivity and its welcome sheet, and Skip leads a guest to MainActivity. Saves a
 * picture of each screen under target/screens/ and prints where. A start, not a test: it asserts
 * nothing, and surefire's default includes leave it out. Run it with
 * {@code mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart {

    /**
     * The folder is relative to the working directory the run starts in.
     */
    private final File screens = new File("target/screens");

    @Test
    public void start() throws Exception {
        // The backend is started before any activity, because ApiClient and RequestCodes read
        // their hosts once, when they load.
        System.out.println("Backend's replacement at " + TestBackend.start());
        TestBackend.startFacebookSdk();
        // mkdirs leaves an existing folder as it is, so each run overwrites the PNGs by name.
        screens.mkdirs();

        // The launcher's intent, resolved through the manifest as a launcher resolves it.
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity splash = start(launch);
        save(splash.getWindow().getDecorView(), "1-splash");

        // idleFor moves Robolectric's main-looper clock on rather than waiting. The splash moves
        // on after 2 s of that clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity registeration = start(shadowOf(splash).getNextStartedActivity());
        // The welcome sheet shows 500 ms after the registration screen resumes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Dialog welcome = ShadowDialog.getLatestDialog();
        // The sheet has its own window, so it is drawn separately, over the activity's window.
        save(registeration.getWindow().getDecorView(), "2-registeration-welcome-sheet", welcome.getWindow().getDecorView());

        welcome.findViewById(R.id.tvSkip).performClick();
        // Robolectric only records the intent Skip sends, and the activity it names is built here.
        Activity main = start(shadowOf(registeration).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        save(main.getWindow().getDecorView(), "3-main-place-order-step1");
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        save(main.getWindow().getDecorView(), "4-main-drawer");
    }

    /**
     * This builds the activity class the intent names and takes it through setup, which creates
     * and resumes it with that intent.
     */
    private Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Started " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Draws the window, and the windows shown over it where they stand on the screen, into a PNG. */
    private void save(View window, String name, View... over) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        // The bitmap is sized from the laid-out window. A window of zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        for (View view : over) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            // save and restore undo the translate, so each overlay is placed from the canvas
            // origin.
            canvas.save();
            canvas.translate(at[0], at[1]);
            view.draw(canvas);
            canvas.restore();
        }
        File file = new File(screens, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
