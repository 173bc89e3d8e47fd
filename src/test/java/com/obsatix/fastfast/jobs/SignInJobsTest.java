/*
 * Plays sign-in journeys from the welcome sheet against a test backend: login, registration with
 * its activation-code countdown, resending and renewing the code, a backend clock that runs ahead,
 * forgotten and reset passwords, and the hand-off of a Facebook login. Each activity is built
 * through openWelcome or open and kept in `opened`, and closeScreens tears it down after the test
 * once the shared progress dialog has closed. Sheets are found with showingIn, which matches a
 * showing dialog by a view it holds and by its owning activity. awaitDialog and awaitStarted keep
 * the main looper running until the sheet or started activity appears. activeAccount and login
 * call ApiClient directly and read the reply through Reply, whose failure callback fails the test.
 */
package com.obsatix.fastfast.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.obsatix.fastfast.R;
import com.obsatix.fastfast.TestBackend;
import com.obsatix.fastfast.activities.CheckEmailActivity;
import com.obsatix.fastfast.activities.ForgetPasswordActivity;
import com.obsatix.fastfast.activities.MainActivity;
import com.obsatix.fastfast.activities.RegisterationActivity;
import com.obsatix.fastfast.activities.ResetPasswordActivity;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.network.request.ActivateAccountRequest;
import com.obsatix.fastfast.network.request.EmailRegistrationRequest;
import com.obsatix.fastfast.network.request.LoginRequest;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.RequestCodes;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.backend.BackendServer;

/**
 * J5 log in, J7 register, J8 the activation code, J9 forgotten password, J10 reset, J6 Facebook:
 * from the welcome sheet on, against the backend's replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    /**
     * The password used by the register sheets and by activeAccount; the reset test expects it to
     * stop working once the password is changed.
     */
    private static final String PASSWORD = "secret12";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of every activity a test built, in build order; closeScreens drives each one to
     * destroy.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Before
    public void startFacebook() {
        TestBackend.startFacebookSdk();
    }

    @After
    public void closeScreens() {
        // The app's one progress dialog is static: a reply still on its way would close it later.
        TestBackend.idleUntil(() -> !AppUtils.isProgressDialogShowing(app));
        // Each activity is paused, stopped and destroyed so its screens and dialogs do not carry
        // into the next test.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void logInWithEmailAndPassword() {
        activeAccount("kim@example.com", "91110000");
        RegisterationActivity activity = openWelcome();
        Dialog login = openLoginSheet(activity);
        EditText email = login.findViewById(R.id.etEmail);
        EditText password = login.findViewById(R.id.etPassword);

        email.setText("kim@example.com");
        // With the e-mail given and the password empty, only the password field gets the required
        // error.
        login.findViewById(R.id.btnSignUp).performClick();
        assertNull(email.getError());
        assertEquals(app.getString(R.string.isReqPass), password.getError().toString());

        password.setText("wrong-password");
        login.findViewById(R.id.btnSignUp).performClick();
        // A wrong password still reaches the backend; its refusal comes back as a message dialog
        // with an OK button.
        Dialog error = awaitDialog(activity, R.id.btnOK);
        assertEquals("Invalid email or password", text(error, R.id.tvMessage));
        error.findViewById(R.id.btnOK).performClick();
        // The refused attempt must leave the session logged out.
        assertFalse(new SessionManager(app).isLoggedIn());

        password.setText(PASSWORD);
        login.findViewById(R.id.btnSignUp).performClick();
        // The right password starts the main screen and finishes the welcome screen, and the
        // session then holds the customer's e-mail.
        awaitStarted(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
        SessionManager session = new SessionManager(app);
        assertTrue(session.isLoggedIn());
        assertEquals("kim@example.com", session.getCustomerInfo().getCustomer_email());
    }

    @Test
    public void registerByEmailOpensTheActivationCodeWithTheBackendsCountdown() {
        RegisterationActivity activity = openWelcome();
        Dialog register = openRegisterSheet(activity, "lee@example.com", "92220000");
        EditText retype = register.findViewById(R.id.etRePassword);
        retype.setText("other-password");
        register.findViewById(R.id.btnSignUp).performClick();
        assertEquals(app.getString(R.string.isReqRetypePass), retype.getError().toString());
        // The main looper is run so that any request the click posted would go out; the backend
        // holding no activation code shows that none did.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(BackendServer.activationCode("lee@example.com"));

        retype.setText(PASSWORD);
        register.findViewById(R.id.btnSignUp).performClick();
        // A matching retype registers the customer: the activation sheet replaces the register
        // sheet, and the session holds the e-mail and password while still logged out.
        Dialog otp = awaitDialog(activity, R.id.btnVerify);
        assertFalse(register.isShowing());
        SessionManager session = new SessionManager(app);
        assertFalse(session.isLoggedIn());
        assertEquals("lee@example.com", session.getCustomerInfo().getCustomer_email());
        assertEquals(PASSWORD, session.getPassword());

        // The backend gives the code 300 s: the sheet counts down from 5 minutes.
        TestBackend.idleUntil(() -> "04".equals(text(otp, R.id.tvMinValue)));
        // With the minutes at 04, the seconds starting with 5 place the countdown between 4:59 and
        // 4:50, just after it began.
        assertTrue(text(otp, R.id.tvSecValue).startsWith("5"));
    }

    @Test
    public void theActivationCodeIsRefusedWhenWrongAndLetsTheCustomerInWhenRight() {
        RegisterationActivity activity = openWelcome();
        Dialog otp = registerThroughTheApp(activity, "may@example.com", "93330000");
        EditText code = otp.findViewById(R.id.etOTP);

        // Verifying with an empty code only sets the required error on the code field.
        otp.findViewById(R.id.btnVerify).performClick();
        assertEquals(app.getString(R.string.isreqOTP), code.getError().toString());

        // Picks a code known to be wrong: 1111 if the real code is 0000, else 0000.
        code.setText("0000".equals(BackendServer.activationCode("may@example.com")) ? "1111" : "0000");
        otp.findViewById(R.id.btnVerify).performClick();
        Dialog error = awaitDialog(activity, R.id.btnOK);
        assertEquals("The activation code is not correct", text(error, R.id.tvMessage));
        error.findViewById(R.id.btnOK).performClick();

        // The backend's own code for the e-mail logs the customer in and starts the main screen.
        code.setText(BackendServer.activationCode("may@example.com"));
        otp.findViewById(R.id.btnVerify).performClick();
        awaitStarted(activity, MainActivity.class);
        assertTrue(new SessionManager(app).isLoggedIn());
    }

    @Test
    public void anExpiredCodeIsSentAgainAndAChangedMobileRegistersAgainWithANewCountdown() {
        RegisterationActivity activity = openWelcome();
        Dialog otp = registerThroughTheApp(activity, "ned@example.com", "94440000");
        // The countdown must be running and the verify button enabled before time is advanced.
        TestBackend.idleUntil(() -> otp.findViewById(R.id.btnVerify).isEnabled()
                && "04".equals(text(otp, R.id.tvMinValue)));
        // After 310 seconds, 10 past the code's 300, the verify button is disabled and the seconds
        // read 00.
        passSeconds(310);
        assertFalse(otp.findViewById(R.id.btnVerify).isEnabled());
        assertEquals("00", text(otp, R.id.tvSecValue));

        // Asking for a new code opens a resend sheet that already holds the registered mobile.
        otp.findViewById(R.id.tvGetOtp).performClick();
        Dialog again = awaitDialog(activity, R.id.btnResend);
        assertEquals("94440000", ((EditText) again.findViewById(R.id.etMobile)).getText().toString());
        again.findViewById(R.id.btnResend).performClick();
        // Resending closes the sheet, enables verify again and restarts the countdown at 04.
        TestBackend.idleUntil(() -> otp.findViewById(R.id.btnVerify).isEnabled());
        assertFalse(again.isShowing());
        assertEquals("04", text(otp, R.id.tvMinValue));

        // Asked again while the countdown runs, with another mobile: registered again, and one
        // countdown runs, a second a second, for the new code's 5 minutes.
        passSeconds(30);
        otp.findViewById(R.id.tvGetOtp).performClick();
        Dialog change = awaitDialog(activity, R.id.btnResend);
        ((EditText) change.findViewById(R.id.etMobile)).setText("95550000");
        change.findViewById(R.id.btnResend).performClick();
        TestBackend.idleUntil(() -> !change.isShowing());
        assertEquals("95550000", new SessionManager(app).getCustomerInfo().getCustomer_mobile());
        // The new code's countdown began with the change, 30 seconds into the earlier one; 200
        // seconds later 300 − 200 = 100 seconds remain, so the minutes read 01 and verify stays
        // enabled.
        passSeconds(200);
        assertTrue(otp.findViewById(R.id.btnVerify).isEnabled());
        assertEquals("01", text(otp, R.id.tvMinValue));

        ((EditText) otp.findViewById(R.id.etOTP)).setText(BackendServer.activationCode("ned@example.com"));
        otp.findViewById(R.id.btnVerify).performClick();
        awaitStarted(activity, MainActivity.class);
    }

    @Test
    public void aCodeTheBackendFindsExpiredIsSentAgainWithoutAsking() {
        RegisterationActivity activity = openWelcome();
        Dialog otp = registerThroughTheApp(activity, "quin@example.com", "98880000");
        // 200 of the code's 300 seconds leave 100, shown as 01 minutes.
        passSeconds(200);
        assertEquals("01", text(otp, R.id.tvMinValue));
        String first = BackendServer.activationCode("quin@example.com");
        // The backend's clock is ahead of the phone's: for it the code ran out.
        BackendServer.setClock(backendTime(System.currentTimeMillis() + 10 * 60_000));
        // The finally puts the backend's clock back to the present even when the wait fails, so
        // later tests see a clock in step.
        try {
            ((EditText) otp.findViewById(R.id.etOTP)).setText(first);
            otp.findViewById(R.id.btnVerify).performClick();
            // The code the phone still counts as valid is sent; the backend, finding it expired,
            // issues a new one, and the countdown restarts at 04.
            TestBackend.idleUntil(() -> "04".equals(text(otp, R.id.tvMinValue)));
        } finally {
            BackendServer.setClock(backendTime(System.currentTimeMillis()));
        }
        // No error dialog shows and the customer stays logged out: the code was sent again without
        // a refusal.
        assertNull(showingIn(activity, R.id.btnOK));
        assertFalse(new SessionManager(app).isLoggedIn());
        // One countdown runs, a second a second, for the new code's 5 minutes.
        passSeconds(200);
        // A single countdown of the new 300 seconds, 200 of them passed, reads 01 with verify
        // still enabled.
        assertTrue(otp.findViewById(R.id.btnVerify).isEnabled());
        assertEquals("01", text(otp, R.id.tvMinValue));
    }

    @Test
    public void forgottenPasswordSendsTheResetEmailAndTheCheckEmailScreenSendsItAgain() {
        activeAccount("oli@example.com", "96660000");
        RegisterationActivity activity = openWelcome();
        // The login sheet's forgotten-password link starts the forgotten-password screen.
        openLoginSheet(activity).findViewById(R.id.tvForget).performClick();
        Intent forgot = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), forgot.getComponent().getClassName());

        ForgetPasswordActivity screen = open(ForgetPasswordActivity.class, forgot);
        EditText email = screen.findViewById(R.id.etEmail);
        // The e-mail hint is the same string as the required error that an empty submit sets.
        assertEquals(app.getString(R.string.isReqEmail), email.getHint().toString());
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals(app.getString(R.string.isReqEmail), email.getError().toString());

        // An e-mail with no account gets the backend's refusal as a message dialog.
        email.setText("nobody@example.com");
        screen.findViewById(R.id.btnSubmit).performClick();
        Dialog error = awaitDialog(screen, R.id.btnOK);
        assertEquals("No account is registered with this email", text(error, R.id.tvMessage));
        error.findViewById(R.id.btnOK).performClick();

        // Keyboards add a space after a word.
        email.setText("oli@example.com ");
        screen.findViewById(R.id.btnSubmit).performClick();
        Intent check = awaitStarted(screen, CheckEmailActivity.class);
        assertTrue(screen.isFinishing());
        // The e-mail passed to the check-e-mail screen and the one kept in the session are both
        // without the trailing space.
        assertEquals("oli@example.com", check.getStringExtra("entered_email"));
        assertEquals("oli@example.com", new SessionManager(app).getEmail());
        // A reset code now exists for the account; resending must replace it, which is what the
        // wait below checks.
        String first = BackendServer.resetCode("oli@example.com");
        assertNotNull(first);

        CheckEmailActivity checkEmail = open(CheckEmailActivity.class, check);
        checkEmail.findViewById(R.id.resend_email_layout).performClick();
        TestBackend.idleUntil(() -> !first.equals(BackendServer.resetCode("oli@example.com")));
        // Log in now leads back to the welcome screen.
        checkEmail.findViewById(R.id.btnLogInNow).performClick();
        assertEquals(RegisterationActivity.class.getName(),
                shadowOf(checkEmail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theResetEmailsLinkOpensTheResetScreenThatSetsTheNewPassword() {
        activeAccount("pat@example.com", "97770000");
        // The forgotten-password screen is opened directly, with an empty intent, just to have a
        // reset code sent.
        ForgetPasswordActivity forgot = open(ForgetPasswordActivity.class, new Intent());
        ((EditText) forgot.findViewById(R.id.etEmail)).setText("pat@example.com");
        forgot.findViewById(R.id.btnSubmit).performClick();
        awaitStarted(forgot, CheckEmailActivity.class);

        // The link in the reset e-mail leads into the app, to the reset screen.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fastfast://resetpassword"));
        // The package manager resolves the link to the reset screen, so the app's manifest claims
        // it.
        assertEquals(ResetPasswordActivity.class.getName(),
                app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, link);
        EditText password = reset.findViewById(R.id.etpassword);
        EditText retype = reset.findViewById(R.id.etNewPassword);
        EditText code = reset.findViewById(R.id.etVerifcation);

        // A new password with a different retype gets errors on both fields, and neither a dialog
        // nor a started activity follows, so nothing was sent.
        password.setText("newpass34");
        retype.setText("other");
        code.setText(BackendServer.resetCode("pat@example.com"));
        reset.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.isReqPass), password.getError().toString());
        assertEquals(app.getString(R.string.isReqRetypePass), retype.getError().toString());
        assertNull(showingIn(reset, R.id.btnOK));
        assertNull(shadowOf(reset).getNextStartedActivity());

        retype.setText("newpass34");
        // Picks a code known to be wrong: 111111 if the real code is 000000, else 000000.
        code.setText("000000".equals(BackendServer.resetCode("pat@example.com")) ? "111111" : "000000");
        reset.findViewById(R.id.btnSubmit).performClick();
        Dialog error = awaitDialog(reset, R.id.btnOK);
        assertEquals("The verification code is not correct", text(error, R.id.tvMessage));
        error.findViewById(R.id.btnOK).performClick();

        code.setText(BackendServer.resetCode("pat@example.com"));
        reset.findViewById(R.id.btnSubmit).performClick();
        // The right code sets the password and leads back to the welcome screen; login then
        // returns error code 0 for the new password and a non-zero code for the old one.
        awaitStarted(reset, RegisterationActivity.class);
        assertEquals(0, login("pat@example.com", "newpass34"));
        assertNotEquals(0, login("pat@example.com", PASSWORD));
    }

    /**
     * Facebook's login screen is the SDK's; what it hands back on success is given to the app here.
     * The app then asks Facebook's Graph API for the name and e-mail, which can't be reached here.
     */
    @Test
    public void facebookLoginHandsItsTokenToTheAppsCallback() throws Exception {
        RegisterationActivity activity = openWelcome();
        openLoginSheet(activity).findViewById(R.id.btnLoginWithFb).performClick();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), login.intent.getComponent().getClassName());

        // The login request the SDK packed into the intent it started, needed to build a matching
        // result.
        Parcelable request = login.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken token = new AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb-user-1",
                Arrays.asList("email", "public_profile"), null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        // The result type's factory is not public, so it is found and called by reflection with
        // the request and a made-up token.
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        Intent data = new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, token));
        List<Runnable> facebookCalls = new ArrayList<>();
        // The SDK's background work is collected instead of run, so the app's Graph request is
        // queued but never sent.
        FacebookSdk.setExecutor(facebookCalls::add);
        try {
            shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, data);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // The finally leaves the SDK with an executor that drops every task.
            FacebookSdk.setExecutor(command -> { });
        }
        // The token became the current one, the app queued SDK work, and with no Graph reply the
        // session stays logged out.
        assertEquals("fb-token", AccessToken.getCurrentAccessToken().getToken());
        assertFalse(facebookCalls.isEmpty());
        assertFalse(new SessionManager(app).isLoggedIn());
    }

    // ---- the app's own steps, as a user takes them

    private RegisterationActivity openWelcome() {
        // The main looper runs 600 milliseconds so the welcome sheet is showing when the test
        // starts its steps.
        ActivityController<RegisterationActivity> controller = Robolectric.buildActivity(RegisterationActivity.class).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        return controller.get();
    }

    /**
     * Builds and sets up any activity with the given intent, keeping its controller for
     * closeScreens.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static Dialog openLoginSheet(RegisterationActivity activity) {
        // Clicks the welcome sheet's login-or-register button; the login sheet is the showing
        // dialog that holds the forgotten-password link.
        showingIn(activity, R.id.btnLoginOrRegister).findViewById(R.id.btnLoginOrRegister).performClick();
        return showingIn(activity, R.id.tvForget);
    }

    /** The register sheet, from the login sheet's link, filled in but for the retyped password. */
    private static Dialog openRegisterSheet(RegisterationActivity activity, String email, String mobile) {
        // The register sheet is reached through the login sheet's register link and found by its
        // retype field.
        openLoginSheet(activity).findViewById(R.id.tvRegister).performClick();
        Dialog register = showingIn(activity, R.id.etRePassword);
        ((EditText) register.findViewById(R.id.etName)).setText("Lee Tan");
        ((EditText) register.findViewById(R.id.etEmail)).setText(email);
        ((EditText) register.findViewById(R.id.etOtpMobile)).setText(mobile);
        ((EditText) register.findViewById(R.id.etCompany)).setText("Acme");
        ((EditText) register.findViewById(R.id.etPassword)).setText(PASSWORD);
        return register;
    }

    /**
     * Registers through the sheet with a matching retype and returns the activation-code sheet
     * that follows.
     */
    private static Dialog registerThroughTheApp(RegisterationActivity activity, String email, String mobile) {
        Dialog register = openRegisterSheet(activity, email, mobile);
        ((EditText) register.findViewById(R.id.etRePassword)).setText(PASSWORD);
        register.findViewById(R.id.btnSignUp).performClick();
        return awaitDialog(activity, R.id.btnVerify);
    }

    /** An activated account, as the customer's own registration and activation code leave it. */
    private void activeAccount(String email, String mobile) {
        // Registers the account through ApiClient, then activates it with the code the backend
        // keeps for the e-mail; each call is awaited before the next.
        Reply reply = new Reply();
        ApiClient.registerEmail(app, RequestCodes.emailRegistration, reply,
                new EmailRegistrationRequest("Kim Ong", email, PASSWORD, mobile, "", "device-9", "Android"), false);
        reply.await();
        reply = new Reply();
        ApiClient.activateAccount(app, RequestCodes.activateAccount, reply,
                new ActivateAccountRequest(email, BackendServer.activationCode(email)), false);
        reply.await();
    }

    private int login(String email, String password) {
        Reply reply = new Reply();
        ApiClient.login(app, RequestCodes.login, reply, new LoginRequest(email, password, "device-9", "Android"), false);
        // The reply body is parsed as a registration reply and its error code returned; the tests
        // read 0 as a login that succeeded.
        return new com.google.gson.Gson().fromJson(reply.await(), com.obsatix.fastfast.entitties.APIentities.RegisterEmailInfo.class).getErrorCode();
    }

    /** A time as BackendServer.setClock takes it (the backend's time zone is prices.json's). */
    private static String backendTime(long millis) {
        // Minute-resolution time in Singapore's zone, e.g. one instant formats as "2024-01-01
        // 20:00" there whatever the phone's zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Singapore"));
        return format.format(new Date(millis));
    }

    /** Lets the countdown run, a second at a time as on a phone. */
    private static void passSeconds(int seconds) {
        // Advancing one second per loop lets each tick of the countdown run in turn instead of in
        // one jump.
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        }
    }

    private static Intent awaitStarted(Activity activity, Class<?> type) {
        // Peeking waits without taking the intent, which is then taken and checked against the
        // expected class.
        TestBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Dialog awaitDialog(Activity activity, int id) {
        TestBackend.idleUntil(() -> showingIn(activity, id) != null);
        return showingIn(activity, id);
    }

    /** The activity's dialog on screen that holds the view, or null. */
    private static Dialog showingIn(Activity activity, int id) {
        // When several showing dialogs match, the last one in the shown list is kept.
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
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** One reply of ApiClient. */
    private static class Reply implements StatusListener {
        /**
         * Null until the reply arrives; await keeps running the looper until it is set.
         */
        private String body;

        @Override
        public void onStatusChanged(String msg, int id) {
            // Any failure reported by ApiClient fails the test at once with the backend's message.
            throw new AssertionError("request failed: " + msg);
        }

        @Override
        public void onStatusChangedDetailed(String msg, int type, int position) {
            // A reply that succeeded arrives here, its raw body kept for await to return.
            body = msg;
        }

        String await() {
            TestBackend.idleUntil(() -> body != null);
            return body;
        }
    }
}
