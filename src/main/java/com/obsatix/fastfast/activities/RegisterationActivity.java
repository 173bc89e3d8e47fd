/*
 * Hosts the sign-in flow as a chain of bottom-sheet dialogs (splash, login, OTP, register) plus a
 * Facebook login path. Each dialog reports back through onSelectionChanged with its state as
 * messageID and a result code, which the handle*Result methods turn into the next dialog and
 * header text. onCreate wires the Facebook callback and starts a Firebase listener that can force
 * maintenance mode or an update prompt. onResume re-runs initialize, which re-arms the splash
 * task. onPause dismisses the flow dialogs, so each resume starts again from the splash.
 */
package com.obsatix.fastfast.activities;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.DeviceInfo;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.dialogs.DialogBottomLogIn;
import com.obsatix.fastfast.dialogs.DialogBottomOTP;
import com.obsatix.fastfast.dialogs.DialogBottomReigster;
import com.obsatix.fastfast.dialogs.DialogBottomSplash;
import com.obsatix.fastfast.dialogs.DialogOK;
import com.obsatix.fastfast.dialogs.Dialogokcanel;
import com.obsatix.fastfast.entitties.APIentities.RegisterEmailInfo;
import com.obsatix.fastfast.entitties.VersionCheckEntity;
import com.obsatix.fastfast.network.request.FacebookRegistrationRequest;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.obsatix.fastfast.views.CustomTextView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import timber.log.Timber;

public class RegisterationActivity extends SelectionCallbackActivity {
    protected RelativeLayout RelTrans;
    protected CustomTextView tvHeader;
    protected ImageButton ibtnBackRegister;
    protected RelativeLayout RelTop;
    /**
     * Facebook login button; the login and register handlers call performClick on it to start a
     * Facebook login from inside a dialog.
     */
    LoginButton btnInn;

    protected ViewGroup main;

    private DialogOK errorDialog;
    private DialogBottomLogIn logInDialog;
    private DialogBottomOTP otpDialog;
    private Dialogokcanel optionalUpdateDialog;
    private DialogBottomSplash splashDialog;
    private DialogBottomReigster registerDialog;
    private SelectionListener selectionListener;
    private Handler handler;
    private DeviceInfo deviceInfo;
    private StatusListener statusListener;
    /**
     * Set to 1000 by initialize and reset to 0 by showSplashTask, so each posting of the task
     * shows the splash once.
     */
    private int splashCountdown;
    private DialogOK forceUpdateDialog;
    private SessionManager sessionManager;
    private RegisterEmailInfo registerEmailInfo;
    private FirebaseDatabase databaseInstance;
    /**
     * Kept as fields so removeVersionListener can detach the same listener that checkVersion
     * attached.
     */
    private DatabaseReference versionReference;
    private ValueEventListener versionListener;
    private CallbackManager callbackManager;

    /**
     * Posted 500 ms after initialize. With splashCountdown at 1000 it zeroes the counter and shows
     * the splash. If it ever runs again with the counter at 0, it only removes its own pending
     * callbacks.
     */
    private Runnable showSplashTask = new Runnable() {
        public void run() {
            if (splashCountdown > 0) {
                splashCountdown = 0;
                showSplashDialog();
            } else {
                handler.removeCallbacks(showSplashTask);
            }
        }
    };

    /**
     * Routes the login dialog's result after closing all flow dialogs. 500 starts a Facebook
     * login. 400 opens ForgetPasswordActivity with a slide animation. registerState switches to
     * the register dialog. 0 goes to OTP with an empty header.
     */
    private void handleLoginResult(int resultCode) {
        dismissDialogs();
        if (resultCode == 500) {
            btnInn.performClick();
        } else if (resultCode == 400) {
            fadeOutOverlay();
            startActivity(new Intent(RegisterationActivity.this, ForgetPasswordActivity.class),
                    ActivityOptions.makeCustomAnimation(RegisterationActivity.this, R.animator.activity_lef_right, R.animator.activity_lef_right_vica).toBundle());
        } else if (resultCode == AppConstants.registerState) {
            setHeaderText(getString(R.string.Label_Register));
            showRegisterDialog();
        } else if (resultCode == 300 || resultCode != 0) {
            showSplashDialog();
            fadeOutOverlay();
        } else {
            showOtpDialog();
            setHeaderText("");
        }
    }

    /**
     * Asks the Graph API for the signed-in user's profile, then sends the name, email, access
     * token and device id to the backend. A null user (failed Graph call) sends nothing.
     */
    private void handleFacebookToken(AccessToken accessToken) {
        GraphRequest graphRequest = GraphRequest.newMeRequest(accessToken, (user, response) -> {
            if (user != null) {
                FacebookRegistrationRequest facebookRegistrationRequest = new FacebookRegistrationRequest
                        (user.optString("name"), user.optString("email"), accessToken.getToken(), deviceInfo.getDeviceId(), "Android");
                // The reply comes back through statusListener, which is this activity, and is
                // handled in onStatusChangedDetailed under RequestCodes.facebookRegistration.
                ApiClient.registerFacebook(RegisterationActivity.this, RequestCodes.facebookRegistration, statusListener, facebookRegistrationRequest, true);

            }
        });
        Bundle parameters = new Bundle();
        // Graph fields requested for the "me" node; optString above yields an empty string for any
        // field the response lacks.
        parameters.putString("fields", "id,name,first_name, last_name, email,link");
        graphRequest.setParameters(parameters);
        graphRequest.executeAsync();
    }

    /**
     * 300 goes to login and registerState goes to register. Any other result only closes the OTP
     * dialog and leaves the header unchanged.
     */
    private void handleOtpResult(int result) {
        if (otpDialog != null)
            otpDialog.dismiss();
        if (result == 300) {
            showLogInDialog();
        } else if (result == AppConstants.registerState) {
            showRegisterDialog();
        }
    }

    /**
     * 600 or 300 goes to login with the login header. 0 goes to OTP with an empty header. 500
     * starts Facebook login and keeps the current header. Any other code just closes the register
     * dialog.
     */
    private void handleRegisterResult(int resultCode) {
        if (registerDialog != null) {
            registerDialog.dismiss();
        }
        String text;
        if (resultCode == 600 || resultCode == 300) {
            showLogInDialog();
            text = this.getString(R.string.label_login);
        } else if (resultCode == 0) {
            showOtpDialog();
            text = "";
        } else if (resultCode == 500) {
            btnInn.performClick();
            return;
        } else {
            return;
        }
        setHeaderText(text);
    }

    /**
     * Attaches a persistent listener to the database root, so it fires once with the current data
     * and again on every change until it is removed.
     */
    private void checkVersion() {
        Timber.d("version check...");

        databaseInstance = FirebaseDatabase.getInstance();
        versionReference = databaseInstance.getReference();
        versionListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                VersionCheckEntity versionCheckEntity = dataSnapshot.getValue(VersionCheckEntity.class);
                if (versionCheckEntity != null && versionCheckEntity.getMaster_data() != null) {
                    Timber.d("VersionCheckEntity: " + versionCheckEntity.toString());

                    // The latest version code is narrowed to int before it is compared below.
                    int latest_version_code = (int) versionCheckEntity.getMaster_data().getAndroid().getLatest_version_code();
                    boolean force_update = versionCheckEntity.getMaster_data().getAndroid().isForce_update();

                    // The store link is saved before branching because both update paths in
                    // onSelectionChanged later read it back from the session.
                    sessionManager.setStoreLink(versionCheckEntity.getMaster_data().getAndroid().getStorelink());

                    // Maintenance mode wins over any update check. It opens MaintenanceActivity
                    // with the server message, detaches the listener and finishes every activity
                    // in this task.
                    if (versionCheckEntity.getMaster_data().getAndroid().isMaintenance_mode()) {
                        Intent intent = new Intent(RegisterationActivity.this, MaintenanceActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("maintenance_message", versionCheckEntity.getMaster_data().getAndroid().getMaintenance_msg());
                        startActivity(intent);
                        removeVersionListener();
                        finishAffinity();
                    } else {
                        // Update dialogs appear only when the remote version code is above 26;
                        // otherwise nothing is shown and the listener stays attached.
                        if (latest_version_code > 26) {
                            if (force_update) {
                                // The listener can fire again before it is detached, so an already
                                // visible force-update dialog is left as is rather than stacked.
                                if (forceUpdateDialog != null && forceUpdateDialog.isShowing()) {
                                    return;
                                }
                                forceUpdateDialog = new DialogOK(RegisterationActivity.this, getString(R.string.dialog_title_app_update),
                                        versionCheckEntity.getMaster_data().getAndroid().getForce_update_msg(),
                                        versionCheckEntity.getMaster_data().getAndroid().getForce_update_btn(),
                                        AppConstants.forceUpdateState, RegisterationActivity.this, false);
                                removeVersionListener();

                                forceUpdateDialog.show();
                            } else {
                                optionalUpdateDialog = new Dialogokcanel(RegisterationActivity.this, getString(R.string.dialog_title_app_update),
                                        versionCheckEntity.getMaster_data().getAndroid().getForce_update_msg(),
                                        getString(R.string.btn_maybe_later), versionCheckEntity.getMaster_data().getAndroid().getForce_update_btn(),
                                        AppConstants.optionalUpdateState, RegisterationActivity.this);
                                removeVersionListener();

                                optionalUpdateDialog.show();
                            }
                        }
                    }

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Timber.d("loadPost:onCancelled: " + databaseError.getMessage());
            }
        };
        versionReference.addValueEventListener(versionListener);
    }

    /**
     * Only the splash result equal to positiveOption moves on to login. Every other value leaves
     * the splash showing.
     */
    private void handleSplashResult(int result) {
        if (result == AppConstants.positiveOption) {
            dismissDialogs();
            showLogInDialog();
            setHeaderText(getString(R.string.label_login));
            // Fades the overlay in as the flow moves to login.
            setupLayout();
        }
    }

    /**
     * Closes only the four flow dialogs; the update and error dialogs are left open.
     */
    private void dismissDialogs() {
        if (logInDialog != null) {
            logInDialog.dismiss();
        }
        if (splashDialog != null) {
            splashDialog.dismiss();
        }
        if (otpDialog != null) {
            otpDialog.dismiss();
        }
        if (registerDialog != null) {
            registerDialog.dismiss();
        }
    }

    /**
     * Runs on every onResume, so the handler, listeners and session are rebuilt and the splash
     * task is posted again each time the activity returns.
     */
    private void initialize() {
        handler = new Handler();

        statusListener = this;
        selectionListener = this;
        deviceInfo = new DeviceInfo(this);
        sessionManager = new SessionManager(this);

        new ArrayList<>();

        // A stored login skips this flow and opens MainActivity. The splash task below is still
        // posted.
        if (sessionManager.isLoggedIn()) {
            finish();
            startActivity(new Intent(RegisterationActivity.this, MainActivity.class));
        }
        // Any value above 0 lets showSplashTask show the splash once; the task itself resets it to
        // 0.
        splashCountdown = 1000;
        handler.postDelayed(showSplashTask, 500l);
    }


    /**
     * Stops further database callbacks. It is called once a maintenance or update decision is
     * made, and on destroy.
     */
    private void removeVersionListener() {
        if (versionReference != null && versionListener != null) {
            versionReference.removeEventListener(versionListener);
        }
    }

    /**
     * The login dialog is built once and reused. A visible one is dismissed and shown again, so
     * the call always ends with it on screen.
     */
    private void showLogInDialog() {
                if (logInDialog == null) {
                    logInDialog = new DialogBottomLogIn(this, AppConstants.loginState, this);
                }
                if (logInDialog.isShowing()) {
                    logInDialog.dismiss();
                }
                logInDialog.show();

    }


    private void showSplashDialog() {
        if (splashDialog == null) {
            splashDialog = new DialogBottomSplash(this, AppConstants.splashState, selectionListener);
        }
        if (splashDialog.isShowing()) {
            splashDialog.dismiss();
        }
        // Skips showing while the activity is finishing, since a dialog cannot be attached to a
        // closing window.
        if (!isFinishing())
            splashDialog.show();
    }

    private void showOtpDialog() {
        if (otpDialog == null) {
            otpDialog = new DialogBottomOTP(this, AppConstants.otpState, this);
        }
        if (otpDialog.isShowing()) {
            otpDialog.dismiss();
        }
        otpDialog.show();
    }

    private void showRegisterDialog() {
        if (registerDialog == null) {
            registerDialog = new DialogBottomReigster(this, AppConstants.registerState, this);
        }
        if (!registerDialog.isShowing()) {
            registerDialog.dismiss();
        }
        if (!isFinishing())
            registerDialog.show();
    }

    @Override
    public void onSelectionChanged(Object obj, int messageID, Object selection, int selectedIndex, int selectedIndex2) {
        if (messageID == AppConstants.splashState) {
            handleSplashResult(selectedIndex);

        } else if (messageID == AppConstants.loginState) {
            handleLoginResult(selectedIndex);

        } else if (messageID == AppConstants.registerState) {
            handleRegisterResult(selectedIndex);

        } else if (messageID == AppConstants.otpState) {
            handleOtpResult(selectedIndex);
        } else if (messageID == AppConstants.forceUpdateState) {
            // Force update closes the dialog, finishes every activity in the task, then opens the
            // store link saved by checkVersion.
            if (forceUpdateDialog.isShowing()) {
                forceUpdateDialog.dismiss();
            }
            finishAffinity();
            AppUtils.openUrl(RegisterationActivity.this, sessionManager.getStoreLink());
        } else if (messageID == AppConstants.optionalUpdateState) {
            if (optionalUpdateDialog.isShowing()) {
                optionalUpdateDialog.dismiss();
            }

            // Only the positive choice opens the store; "maybe later" just closes the dialog and
            // the flow continues.
            if (selectedIndex == AppConstants.positiveOption) {
                AppUtils.openUrl(RegisterationActivity.this, sessionManager.getStoreLink());
            }
        } else {
            // Any other messageID, such as one from an error dialog, falls back to the login
            // dialog.
            showLogInDialog();
        }
    }

    @Override
    public void onStatusChanged(String result, int processID) {
    }

    @Override
    public void onStatusChangedDetailed(String source, int processID, int parser) {
        // Parses the Facebook registration reply. errorCode 0 stores the customer, marks the
        // session as a logged-in Facebook user and opens MainActivity. Any other code shows the
        // server message, and an unparseable reply shows a generic error.
        if (processID == RequestCodes.facebookRegistration) {
            registerEmailInfo = new GsonBuilder().create().fromJson(source, RegisterEmailInfo.class);
            if (registerEmailInfo != null) {
                if (registerEmailInfo.getErrorCode() == 0) {
                    sessionManager.saveCustomerInfo(registerEmailInfo.getCustomer_info());
                    sessionManager.setLoggedIn(true);
                    sessionManager.setFacebookLogin(true);
                    // Facebook accounts have no local password, so the stored one is cleared.
                    sessionManager.setPassword("");
                    startActivity(new Intent(RegisterationActivity.this, MainActivity.class));
                } else {
                    errorDialog = new DialogOK(RegisterationActivity.this, "", registerEmailInfo.getMessage(), AppConstants.errorState, RegisterationActivity.this);
                    errorDialog.show();
                }
            } else {
                errorDialog = new DialogOK(RegisterationActivity.this, "", getString(R.string.error_unExpected), AppConstants.errorState, RegisterationActivity.this);
                errorDialog.show();
            }
        }
    }

    public void setupLayout() {
        // Fades in the transparent overlay and makes it visible.
        YoYo.with(Techniques.FadeIn).duration(AppConstants.animationDurationMs).playOn(RelTrans);
        RelTrans.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the header, then fades in both the header and the back button.
     */
    public void setHeaderText(String text) {
        tvHeader.setText(text);
        YoYo.with(Techniques.FadeIn).duration(AppConstants.animationDurationMs).playOn(tvHeader);
        YoYo.with(Techniques.FadeIn).duration(AppConstants.animationDurationMs).playOn(ibtnBackRegister);
    }

    public void fadeOutOverlay() {
        YoYo.with(Techniques.FadeOut).duration(AppConstants.animationDurationMs).playOn(RelTrans);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards the result to the Facebook callback manager; the login callback registered in
        // onCreate only fires after this.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        fadeOutOverlay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        //Call backs
        btnInn.setReadPermissions("email", "public_profile");
        // The manager must exist before registerCallback below and before any activity result
        // arrives.
        callbackManager = CallbackManager.Factory.create();

        // A successful login hands the token to handleFacebookToken. Cancel and error are only
        // logged.
        FacebookCallback callback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = loginResult.getAccessToken();
                handleFacebookToken(accessToken);
            }

            @Override
            public void onCancel() {
                Timber.e("oncancel");
            }

            @Override
            public void onError(FacebookException exception) {
                Timber.e(exception.toString());
            }
        };

        btnInn.registerCallback(callbackManager, callback);
        // The back button only logs and does not navigate.
        ibtnBackRegister.setOnClickListener(view -> Timber.d("Back Clicked!!!!"));
        // Runs once per creation, unlike initialize, which repeats on each resume.
        checkVersion();
    }

    @Override
    protected void onDestroy() {
        // Detaches the Firebase listener so it stops calling into this activity after it is
        // destroyed.
        removeVersionListener();
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing the flow dialogs here pairs with initialize in onResume, which starts again from
        // the splash.
        dismissDialogs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initialize();

    }

}
