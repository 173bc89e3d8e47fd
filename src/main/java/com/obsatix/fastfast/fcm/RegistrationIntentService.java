/*
 * Gets the current push token, subscribes to a topic, saves the token and sends it to the backend,
 * registering the device the first time and updating it afterwards. The work runs in the
 * completion listener of the instance-id task started from onHandleIntent. Server responses arrive
 * through the StatusListener methods, where a successful registration marks the token as sent in
 * DeviceInfo so later runs take the update path. A local "registrationComplete" broadcast
 * announces the end of a run.
 */
package com.obsatix.fastfast.fcm;

import android.app.IntentService;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.DeviceInfo;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.entitties.CustomerInfoEntity;
import com.obsatix.fastfast.network.request.DeviceRegistrationRequest;
import com.obsatix.fastfast.network.request.UpdateDeviceRequest;
import com.obsatix.fastfast.utlities.AppConstants;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationIntentService extends IntentService implements StatusListener {

    /**
     * These three fields are assigned in onHandleIntent before the token request starts, because
     * the completion listener and sendTokenToServer read them.
     */
    private DeviceInfo tokenStore;
    private SessionManager customerSession;
    private StatusListener apiCallback;

    static {
        String[] topics = new String[1];
        topics[0] = "global";
    }

    public RegistrationIntentService() {
        super("FastFast_");
        Timber.d("Creating RegistrationIntentService.");
    }

    /**
     * Chooses the call by DeviceInfo's sent flag. If the token has not been sent yet, it makes a
     * registration request. If it has, it sends an update that also carries the customer token,
     * and that update is skipped when no customer info is stored.
     */
    private void sendTokenToServer(String token) {

        if (!tokenStore.isTokenSent()) {

            Timber.d("Registering Device.");

            // Sending current device info
            DeviceRegistrationRequest deviceRegistrationRequest = new DeviceRegistrationRequest(token, "Android");

            ApiClient.registerDevice(getApplicationContext(),
                    RequestCodes.REGISTER_DEVICE,
                    apiCallback,
                    deviceRegistrationRequest,
                    false);
        } else {
            CustomerInfoEntity mCustomerInfoEntity = customerSession.getCustomerInfo();
            if (mCustomerInfoEntity != null) {

                UpdateDeviceRequest deviceRegistrationRequest = new UpdateDeviceRequest(token, "Android", mCustomerInfoEntity.getCustomer_token());

                ApiClient.updateDevice(RegistrationIntentService.this,
                        RequestCodes.UPDATE_DEVICE,
                        apiCallback,
                        deviceRegistrationRequest,
                        false);

                Timber.d("Updating Device.");
            }
        }
    }

    private void subscribeToTopic(String token) {
        FirebaseMessaging.getInstance().subscribeToTopic("mytopic");
    }

    @Override
    public void onStatusChanged(String jsonError, int request_code) {

        if (AppConstants.isLoggingEnabled) {
            Timber.d("jsonError: " + jsonError);
        }

    }

    @Override
    public void onStatusChangedDetailed(String response, int request_code, int data_int) {

        // Treats the registration as accepted when error_code is absent, the string "null" or 0;
        // any other code clears the sent flag so the next run registers again. For example,
        // {"error_code":"null"} and {} both mark the token as sent, while {"error_code":3} does
        // not.
        if (request_code == RequestCodes.REGISTER_DEVICE) {

            int error_code = 0;

            // A null or empty response, or one that fails to parse, leaves the sent flag
            // unchanged.
            if (response != null && !response.equalsIgnoreCase("")) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    error_code = jsonObject.has("error_code") && !jsonObject.getString("error_code").equalsIgnoreCase("null") ? jsonObject.getInt("error_code") : 0;

                    if (error_code == 0) {
                        Timber.d("Token is sent to server.");
                        tokenStore.setTokenSent(true);
                    } else {
                        tokenStore.setTokenSent(false);
                    }

                } catch (JSONException e) {
                    if (AppConstants.isLoggingEnabled) {
                        Timber.e("JSONException: " + e.toString());
                    }
                } catch (Exception ex) {
                    if (AppConstants.isLoggingEnabled) {
                        Timber.e("Exception: " + ex.toString());
                    }
                }

            }

        } else if (request_code == RequestCodes.UPDATE_DEVICE) {

            int error_code = 0;

            if (response != null && !response.equalsIgnoreCase("")) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    error_code = jsonObject.has("error_code") && !jsonObject.getString("error_code").equalsIgnoreCase("null") ? jsonObject.getInt("error_code") : 0;

                } catch (JSONException e) {
                    if (AppConstants.isLoggingEnabled) {
                        Timber.e("JSONException: " + e.toString());
                    }
                } catch (Exception ex) {
                    if (AppConstants.isLoggingEnabled) {
                        Timber.e("Exception: " + ex.toString());
                    }
                }

            }
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Timber.d("onHandleIntent: " + intent.getData());

        tokenStore = new DeviceInfo(getApplicationContext());
        customerSession = new SessionManager(getApplicationContext());
        apiCallback = this;

        // The listener runs after getInstanceId completes, which may be after onHandleIntent has
        // returned. A failed task clears the sent flag and returns without sending the completion
        // broadcast.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Timber.w(task.getException(), "Get instance id failed");
                tokenStore.setTokenSent(false);
                return;
            }

            // Get new Instance ID token
            String token = task.getResult().getToken();

            if (AppConstants.isLoggingEnabled) {
                Timber.d(AppConstants.getGcmSenderId());
                Timber.d("FCM Registration Token received.");
            }

            // The token is saved before the server call, so it is stored even if that call throws.
            // Any exception here clears the sent flag so the next run registers the device again.
            try {
                subscribeToTopic(token);
                tokenStore.saveToken(token);
                sendTokenToServer(token);
            } catch (Exception e) {
                Timber.d(e, "Failed to complete token refresh");
                tokenStore.setTokenSent(false);
            }

            // Notify that registration has completed
            Intent registrationComplete = new Intent("registrationComplete");
            LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
        });
    }
}
