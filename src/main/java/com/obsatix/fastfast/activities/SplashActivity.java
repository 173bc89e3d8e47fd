/*
 * First screen of the app. It checks network and Play Services and, if both pass, starts the FCM
 * registration service and moves to RegisterationActivity after two seconds. If either check
 * fails, a no-internet dialog appears, and closing it finishes the activity. A local broadcast
 * receiver, active between onResume and onPause, only logs whether the push token was sent.
 */
package com.obsatix.fastfast.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.callbacks.SelectionListener;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.DeviceInfo;
import com.obsatix.fastfast.dialogs.DialogOK;
import com.obsatix.fastfast.fcm.RegistrationIntentService;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.AppUtils;
import timber.log.Timber;

public class SplashActivity extends SelectionCallbackActivity implements StatusListener, SelectionListener {
    private DialogOK errorDialog;
    private Handler handler;
    private BroadcastReceiver registrationReceiver;
    private DeviceInfo deviceInfo;

    @Override
    public void onSelectionChanged(Object obj, int messageID, Object selection, int selectedIndex, int selectedIndex2) {
        // Only the error dialog reports here, and its result is ignored: closing it always ends
        // the splash.
        if (messageID == AppConstants.errorState) {
            finish();
        }
    }

    @Override
    public void onStatusChanged(String result, int processID) {
    }

    @Override
    public void onStatusChangedDetailed(String source, int processID, int parser) {
        // Only logs, and only when logging is on; no request result is acted on here.
        if(AppConstants.loggingEnabled){
            Timber.d("HTTPGetAsyncTask 03");
        }
        if(AppConstants.loggingEnabled){
            Timber.d("processID: " + processID);
        }
    }

    /**
     * This callback is called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch that only brought an existing task to the front finishes at once, so the splash
        // and its delayed hand-off do not run a second time.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            setContentView(R.layout.activity_splash);
            deviceInfo =new DeviceInfo(this);
            handler = new Handler();

            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }

            // Listens for the "registrationComplete" broadcast and reports the token state from
            // DeviceInfo; it changes no flow.
            registrationReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (deviceInfo.isTokenSent()) {
                        if(AppConstants.loggingEnabled){
                            Timber.d(getString(R.string.gcm_send_message));
                        }
                    } else {
                        if(AppConstants.loggingEnabled){
                            Timber.d(getString(R.string.token_error_message));
                        }
                    }
                }
            };

            if (AppUtils.isNetworkAvailable(SplashActivity.this)) {
                // 9000 is passed as the request code for any Play Services prompt.
                if (AppUtils.checkPlayServices(this, 9000)) {
                    // Start IntentService to register this application with FCM.
                    Intent intent = new Intent(this, RegistrationIntentService.class);
                    startService(intent);
                    // SINGLE_TOP avoids a second RegisterationActivity if one is already on top.
                    // finish removes the splash from the back stack.
                    Runnable r = () -> {
                            Intent registerIntent = new Intent(SplashActivity.this, RegisterationActivity.class);
                            registerIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(registerIntent);
                            finish();
                        };
                    // The hand-off waits 2000 ms; registration runs in the service and is not
                    // awaited.
                    handler.postDelayed(r, 2000);

                } else {
                    errorDialog = new DialogOK(SplashActivity.this, "", getString(R.string.error_message_no_internet), AppConstants.errorState, SplashActivity.this);
                    errorDialog.show();
                }

            } else {
                // No network shows the same dialog as a Play Services failure.
                errorDialog = new DialogOK(SplashActivity.this, "", getString(R.string.error_message_no_internet), AppConstants.errorState, SplashActivity.this);
                errorDialog.show();


            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        System.gc();
    }

    @Override
    protected void onPause() {

        // Unregistered before super.onPause so no broadcast reaches the receiver after the pause.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        showMessage("SPLASH");
        // Registered on each resume to match the unregister in onPause.
        LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver, new IntentFilter("registrationComplete"));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
