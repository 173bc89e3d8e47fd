/*
 * Wires a Facebook LoginButton to the app's Facebook registration API. The constructor asks for
 * the email permission and registers a callback with a CallbackManager. After a successful login,
 * getFbDetails asks the Graph API for the user's profile, then sends a FacebookRegistrationRequest
 * through ApiClient with the given StatusListener, and tells the caller to fade out its overlay.
 * The host must pass its own onActivityResult calls to onActivityResult here, or the login result
 * never reaches the callback.
 */
package com.obsatix.fastfast.entitties;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obsatix.fastfast.api.ApiClient;
import com.obsatix.fastfast.callbacks.StatusListener;
import com.obsatix.fastfast.data.DeviceInfo;
import com.obsatix.fastfast.network.request.FacebookRegistrationRequest;
import com.obsatix.fastfast.utlities.RequestCodes;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;

import timber.log.Timber;

public class FacebookLoginRegistration
{
    private CallbackManager mCallbackManager;
    private LoginButton loginButton;
    private Context context;
    private ArrayList<NameValuePair> nameValuePairs;
    private StatusListener jsonCallback;
    private DeviceInfo deviceInfo;

    /**
     * The callback parameter is used only inside the anonymous FacebookCallback; it is not stored
     * in a field.
     */
    public FacebookLoginRegistration(LoginButton loginButton, ArrayList<NameValuePair> nameValuePairs, Context context, final StatusListener jsonCallback, FacebookLoginRegistrationCallback callback) {
        this.loginButton = loginButton;
        this.nameValuePairs = nameValuePairs;
        this.context = context;
        this.jsonCallback = jsonCallback;

        deviceInfo = new DeviceInfo(context);

        // Only "email" is requested, and without it the Graph response would carry no email field
        // for the registration.
        loginButton.setReadPermissions("email");
        mCallbackManager = CallbackManager.Factory.create();
        loginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = loginResult.getAccessToken();
                // Starts the asynchronous profile fetch and then fades out the overlay at once, so
                // the fade does not wait for the Graph or registration response.
                getFbDetails(accessToken);
                callback.setFadeOutRelTrans();

            }

            @Override
            public void onCancel() {
                // Cancel and error are only logged; the caller gets no status through jsonCallback
                // in these cases.
                Timber.e("oncancel");
            }

            @Override
            public void onError(FacebookException exception) {
                Timber.e( "OnError : "+exception.toString());
            }
        });
    }

    // Fetches the user's profile and registers with it
    private void getFbDetails(AccessToken accessToken) {
        GraphRequest graphRequest = GraphRequest.newMeRequest(accessToken, (object, response) -> {
            if (object != null) {
                // Empties and refills the list the caller passed in, so the caller's own list ends
                // up holding these five values.
                nameValuePairs.clear();

                nameValuePairs.add(new BasicNameValuePair("name",object.optString("name")));
                nameValuePairs.add(new BasicNameValuePair("email",object.optString("email")));
                nameValuePairs.add(new BasicNameValuePair("facebook_id",accessToken.getUserId()));
                nameValuePairs.add(new BasicNameValuePair("device_id",deviceInfo.getDeviceId()));
                nameValuePairs.add(new BasicNameValuePair("device_type","Android"));

                // Sends the same five values as the list, in a typed request object; optString
                // returns an empty string, not null, when name or email is missing.
                FacebookRegistrationRequest request = new FacebookRegistrationRequest(object.optString("name"),object.optString("email"),accessToken.getUserId(),deviceInfo.getDeviceId(),"Android");
                ApiClient.registerFacebook(context, RequestCodes.REGISTER_FACEBOOK,jsonCallback,request,true);
            }
        });
        Bundle bundle = new Bundle();
        // Fields requested from the Graph "me" endpoint; name and email are the only ones read in
        // the callback above.
        bundle.putString("fields", "id,name,first_name, last_name, email,link");
        graphRequest.setParameters(bundle);
        // Runs off the calling thread, and its callback does nothing when the returned JSON object
        // is null.
        graphRequest.executeAsync();
    }

    public void performClick() {
        loginButton.performClick();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Must be forwarded from the host's onActivityResult, or none of the FacebookCallback
        // methods run.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }
    public interface FacebookLoginRegistrationCallback {
        public void setFadeOutRelTrans();
    }
}
