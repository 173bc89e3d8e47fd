/*
 * Runs once at process start. It activates Facebook app-event logging, logs the digests of the
 * signing certificates, installs MultiDex, initializes Firebase and starts the Places SDK with the
 * key from the googleMapsApikey string.
 */
package com.obsatix.fastfast;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import androidx.multidex.MultiDex;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.libraries.places.api.Places;

import com.google.firebase.FirebaseApp;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import timber.log.Timber;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppEventsLogger.activateApp(this);
        printKeyHash();
        MultiDex.install(this);
        FirebaseApp.initializeApp(this);
        // The check keeps Places from being initialized a second time in the same process.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getResources().getString(R.string.googleMapsApikey));
        }
    }

    public void printKeyHash() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.obsatix.fastfast", PackageManager.GET_SIGNATURES);
            // Each signing certificate is hashed with a new SHA digest and logged in Base64;
            // Base64.DEFAULT wraps lines and ends the text with a newline.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Timber.d("KeyHash : " + Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
    }
}
