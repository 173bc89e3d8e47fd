/*
 * Drives the customer's profile screen end to end under Robolectric. A test backend is started
 * once for the class, and the Facebook SDK is started again before each test. Every test begins in
 * openProfile, which logs in with its own e-mail, drains the activities the main screen started,
 * opens the profile from the drawer and waits until the loaded e-mail shows. The photo tests then
 * play each step by hand: the picker dialog, the gallery or camera intent, and the crop activity,
 * whose results are fed back with receiveResult. They finish by waiting until the session holds a
 * photo and the picture is visible. The other tests save an edit, change the password and log out.
 */
package com.obsatix.fastfast.jobs;

import static com.obsatix.fastfast.jobs.CustomerApp.idle;
import static com.obsatix.fastfast.jobs.CustomerApp.row;
import static com.obsatix.fastfast.jobs.CustomerApp.tap;
import static com.obsatix.fastfast.jobs.FavouritesJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.TestBackend;
import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.activities.RegisterationActivity;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.fragments.myprofile.MyProfileFragment;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.views.simplecropimage.CropImage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** J31 my profile, J32 its photo, J35 changing the password and J34 logging out, from "My profile". */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Runs once, before any test of the class.
     */
    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * Runs before every test, after startBackend has run once for the class.
     */
    @Before
    public void startSdk() {
        TestBackend.startFacebookSdk();
    }

    @Test
    public void theProfileIsShownAndAChangeIsSavedToTheSession() {
        // openProfile has already waited for the e-mail field to fill, so the other fields below
        // are read from a loaded profile.
        MainActivity main = openProfile("jo@example.com");
        assertEquals("Ann Tan", text(main.findViewById(R.id.etName).getRootView(), R.id.etName));
        assertEquals("91234567", text(main.getWindow().getDecorView(), R.id.etMobileNumber));
        assertEquals("Acme", text(main.getWindow().getDecorView(), R.id.etCompany));

        ((EditText) main.findViewById(R.id.etName)).setText("Ann Lee");
        // Only the name differs from what was loaded, so this click must send an update; the toast
        // waited on next is the sign that the reply came back.
        main.findViewById(R.id.LinUpdateProfile).performClick();
        TestBackend.idleUntil(() -> "Profile updated successfully!".equals(ShadowToast.getTextOfLatestToast()));
        // The saved name must reach the stored session as well as stay in the field.
        assertEquals("Ann Lee", new SessionManager(main).getCustomerInfo().getCustomer_name());
        assertEquals("Ann Lee", text(main.getWindow().getDecorView(), R.id.etName));
    }

    @Test
    public void anUnchangedProfileSendsNothing() {
        MainActivity main = openProfile("kim@example.com");
        // Nothing was edited, so the click must neither show the progress dialog nor, once pending
        // work has run, raise a toast; openProfile reset the toasts, so null means none since.
        main.findViewById(R.id.LinUpdateProfile).performClick();
        assertFalse(AppUtils.isProgressDialogShowing(main));
        // Gives any reply a second to arrive before checking that no toast came.
        idle(1000);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removingThePhotoUploadsTheDefaultPicture() {
        MainActivity main = openProfile("lou@example.com");
        // The customer starts with no photo; blankIfNull makes a null and an empty photo compare
        // the same.
        assertEquals("", blankIfNull(new SessionManager(main).getCustomerInfo().getCustomer_photo()));
        tap(main.findViewById(R.id.img_pic));
        RecyclerView actions = ShadowDialog.getLatestDialog().findViewById(R.id.choose_photo_recycler_view);
        // The third row of the picker dialog is taken; the session's photo only turns non-empty
        // once the backend has stored a picture.
        row(actions, 2).performClick();
        TestBackend.idleUntil(() -> !blankIfNull(new SessionManager(main).getCustomerInfo().getCustomer_photo()).isEmpty());
        // The uploaded picture comes back from the backend into the profile.
        TestBackend.idleUntil(() -> main.findViewById(R.id.img_pic).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anAttachedPhotoIsCroppedAndUploaded() throws Exception {
        MainActivity main = openProfile("ola@example.com");
        // Storage permissions are granted and the storage marked mounted before the picker is
        // tapped, so the gallery path can go on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A 64 by 64 blue PNG in the cache directory stands as the image the gallery hands back.
        File picture = new File(main.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        tap(main.findViewById(R.id.img_pic));
        RecyclerView actions = ShadowDialog.getLatestDialog().findViewById(R.id.choose_photo_recycler_view);
        // The second row of the picker opens the gallery, which the screen starts as a chooser.
        row(actions, 1).performClick();
        Intent gallery = nextStartedForResult(main, Intent.ACTION_CHOOSER);
        // The picked file's URI comes back as the result data, as a gallery would return it.
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = nextStartedForResult(main, CropImage.class.getName());
        // The cropper is built from the very intent the screen started, so it gets that intent's
        // extras; after its crop button is clicked, its result code and intent are handed back to
        // the screen.
        CropImage cropper = Robolectric.buildActivity(CropImage.class, crop).setup().get();
        cropper.findViewById(R.id.crop_image_crop).performClick();
        shadowOf(main).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // Both waits must pass: the backend stored the cropped picture in the session, and the
        // picture view became visible.
        TestBackend.idleUntil(() -> !blankIfNull(new SessionManager(main).getCustomerInfo().getCustomer_photo()).isEmpty());
        TestBackend.idleUntil(() -> main.findViewById(R.id.img_pic).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aTakenPhotoIsCroppedAndUploaded() throws Exception {
        MainActivity main = openProfile("pia@example.com");
        assertEquals("", blankIfNull(new SessionManager(main).getCustomerInfo().getCustomer_photo()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FileProvider keeps the roots it read in a static map, which would still point at an earlier test's folders.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();

        tap(main.findViewById(R.id.img_pic));
        RecyclerView actions = ShadowDialog.getLatestDialog().findViewById(R.id.choose_photo_recycler_view);
        // The first row of the picker opens the camera.
        row(actions, 0).performClick();
        Intent camera = nextStartedForResult(main, MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI's authority is the package name plus ".provider", so it is a FileProvider
        // URI built from the roots whose cache was cleared above.
        assertEquals(main.getPackageName() + ".provider", output.getAuthority());
        // The camera writes its picture to the file behind the URI it was given.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // createTempPhotoFile gives the file the camera was told to fill; a red JPEG is written
        // into it.
        try (FileOutputStream out = new FileOutputStream(main.createTempPhotoFile())) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data: the photo is taken from the file, not from the intent.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = nextStartedForResult(main, CropImage.class.getName());
        CropImage cropper = Robolectric.buildActivity(CropImage.class, crop).setup().get();
        cropper.findViewById(R.id.crop_image_crop).performClick();
        shadowOf(main).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        TestBackend.idleUntil(() -> !blankIfNull(new SessionManager(main).getCustomerInfo().getCustomer_photo()).isEmpty());
        TestBackend.idleUntil(() -> main.findViewById(R.id.img_pic).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRetypedPasswordThatDiffersIsRefusedAndAMatchingOneIsChanged() {
        MainActivity main = openProfile("max@example.com");
        // Opens the change-password form as a dialog; its fields are read from that dialog, not
        // the activity.
        main.findViewById(R.id.LinChangePass).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        EditText current = form.findViewById(R.id.etCurrentPassword);
        EditText next = form.findViewById(R.id.etNewPassword);
        EditText retype = form.findViewById(R.id.etReType);
        current.setText(CustomerApp.PASSWORD);
        next.setText("newsecret1");
        retype.setText("newsecret2");
        form.findViewById(R.id.tvDone).performClick();
        // A retyped password that differs empties the new-password field, puts the error on the
        // retype field and sends no request, as the progress dialog stays hidden.
        assertEquals("", next.getText().toString());
        assertEquals(main.getString(R.string.isReqRetypePass), retype.getError().toString());
        assertFalse(AppUtils.isProgressDialogShowing(main));

        // The new password is typed again because the refused attempt cleared it.
        next.setText("newsecret1");
        retype.setText("newsecret1");
        form.findViewById(R.id.tvDone).performClick();
        // The reply shows a message dialog; the wait ends once the latest dialog holds a message
        // view.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Your password has been changed", text(done.getWindow().getDecorView(), R.id.tvMessage));
        done.findViewById(R.id.btnOK).performClick();
        idle(1000);
        // Pressing OK on the message also closes the password form.
        assertFalse(form.isShowing());
    }

    @Test
    public void loggingOutClearsTheSessionAndReturnsToTheWelcomeSheet() {
        MainActivity main = openProfile("ned@example.com");
        // idle(0) runs the tasks the logout item posted before the session is checked.
        shadowOf(main).clickMenuItem(R.id.action_logout);
        idle(0);

        SessionManager session = new SessionManager(main);
        assertFalse(session.isLoggedIn());
        // Logging out empties both the logged-in flag and the stored customer.
        assertEquals(null, session.getCustomerInfo());
        assertTrue(main.isFinishing());
        Intent welcome = shadowOf(main).getNextStartedActivity();
        assertEquals(RegisterationActivity.class.getName(), welcome.getComponent().getClassName());

        // The welcome screen is built from the intent the main screen started; after a second its
        // sheet with the login-or-register button is showing.
        Robolectric.buildActivity(RegisterationActivity.class, welcome).setup();
        idle(1000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.btnLoginOrRegister).getVisibility());
    }

    /**
     * Logs in, opens the profile screen and returns it once the backend's data fills the e-mail
     * field, with no toast left from the way there.
     */
    private static MainActivity openProfile(String email) {
        MainActivity main = CustomerApp.logIn(email);
        // Each call removes one started intent, so the empty loop drains every activity already
        // started until none is left.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started before (its permission requests)
        }
        // Drawer position 5 must open the profile; the next assertion fails the test otherwise.
        CustomerApp.openFromDrawer(main, 5);
        assertTrue(CustomerApp.screen(main) instanceof MyProfileFragment);
        TestBackend.idleUntil(() -> email.equals(text(main.getWindow().getDecorView(), R.id.etEmail)));
        // Toasts raised while logging in or loading are cleared so a test sees only those its own
        // steps cause.
        ShadowToast.reset();
        return main;
    }

    /** The next activity the screen started for a result, with the action or of the class, past its permission requests. */
    private static Intent nextStartedForResult(MainActivity main, String actionOrClass) {
        // Each pass takes the next intent started for a result and stops at the first whose action
        // equals the argument, or whose component class name does. For example, after the camera
        // row, an intent with another action is skipped and the one with ACTION_IMAGE_CAPTURE is
        // returned.
        Intent intent;
        do {
            intent = shadowOf(main).getNextStartedActivityForResult().intent;
        } while (!actionOrClass.equals(intent.getAction())
                && (intent.getComponent() == null || !actionOrClass.equals(intent.getComponent().getClassName())));
        return intent;
    }

    private static String blankIfNull(String text) {
        return text == null ? "" : text;
    }
}
