/*
 * Wraps one private SharedPreferences file that holds session state: login, guest, emergency and
 * other flags, the email and password, and Gson JSON for the customer record, a location and
 * first-step order data. Setters write through a single editor made in the constructor and call
 * apply, which updates the in-memory values at once and writes to disk in the background. Getters
 * read the preferences directly with fixed defaults. Each loader in this package builds an
 * instance just to read the customer token through getCustomerInfo.
 */
package com.obsatix.fastfast.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.obsatix.fastfast.entitties.CustomerInfoEntity;
import com.obsatix.fastfast.entitties.LatLong;
import com.obsatix.fastfast.entitties.requiredEntities.Step1Data;
import com.google.gson.Gson;

public class SessionManager {
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    /**
     * The editor is kept for the object's whole life, and every setter calls apply itself; that
     * pattern is what the lint suppression covers.
     */
    @SuppressLint("CommitPrefEdits")
    public SessionManager(Context context) {
        this.sharedPreferences = context.getSharedPreferences("com.Meadowlark.AppPreferences", Context.MODE_PRIVATE);
        this.editor = sharedPreferences.edit();
    }

    public String getEmail() {
        return sharedPreferences.getString("email", "");
    }

    public void setProfilePictureUpdateTime(long imgUpdateTime) {
        editor.putLong("profilePictureUpdateTime", imgUpdateTime);
        editor.apply();
    }

    public long getProfilePictureUpdateTime() {
        // Returns -1 when no update time has been stored.
        return sharedPreferences.getLong("profilePictureUpdateTime", -1);
    }

    public CustomerInfoEntity getCustomerInfo() {
        Gson gson = new Gson();
        // With nothing stored, the default empty string makes Gson return null, which is why
        // callers check getCustomerInfo for null.
        String json = sharedPreferences.getString("CustomerInfoEntity", "");
        return gson.fromJson(json, CustomerInfoEntity.class);
    }

    public void saveLocation(LatLong location) {
        Gson gson = new Gson();
        // The location is saved as Gson JSON under the key LatLong and overwrites the previous
        // one.
        String json = gson.toJson(location);
        editor.putString("LatLong", json);
        editor.apply();
    }
    public void saveCustomerInfo(CustomerInfoEntity customer) {
        Gson gson = new Gson();
        String json = gson.toJson(customer);
        editor.putString("CustomerInfoEntity", json);
        editor.apply();
    }

    public void saveStep1Data(Step1Data step1Data) {
        Gson gson = new Gson();
        String json = gson.toJson(step1Data);
        editor.putString("Step1Data", json);
        editor.apply();
    }
    public void saveEmail(String email) {
        editor.putString("email", email);
        editor.apply();
    }

    public Step1Data getStep1Data() {
        Gson gson = new Gson();
        // Returns null, like getCustomerInfo, when no step-one data has been saved.
        String json = sharedPreferences.getString("Step1Data", "");
        return gson.fromJson(json, Step1Data.class);
    }

    public void setFirstLaunch(boolean val) {
        editor.putBoolean("IsFirstMode", val);
        editor.apply();
    }

    public void setPassword(String password) {
        editor.putString("Password", password);
        editor.apply();
    }

    public void setLoggedIn(boolean val) {
        editor.putBoolean("IsLoggedIn", val);
        editor.apply();
    }

    public void setEmergencyMode(boolean val) {
        editor.putBoolean("IsEmergency", val);
        editor.apply();
    }

    public boolean isEmergencyMode() {
        return sharedPreferences.getBoolean("IsEmergency", false);
    }

    public boolean isLoggedIn() {
        return sharedPreferences.getBoolean("IsLoggedIn", false);
    }

    public String getPassword() {
        return sharedPreferences.getString("Password", "");
    }

    public void setStoreLink(String val) {
        editor.putString("store_link", val);
        editor.apply();
    }

    public String getStoreLink() {
        // Returns the given default string when no value has been stored.
        return sharedPreferences.getString("store_link", "1.0.0");
    }

    public void setActivated(boolean val) {
        // The activation flag is stored under the key IsOTPEnter.
        editor.putBoolean("IsOTPEnter", val);
        editor.apply();
    }

    public boolean isFreshBooking() {
        // The fresh-booking flag uses the key is_success and defaults to false.
        return sharedPreferences.getBoolean("is_success", false);
    }

    public void setFreshBooking(boolean success) {
        editor.putBoolean("is_success", success);
        editor.apply();
    }

    public void setLastRequestTime(long requestTime) {
        editor.putLong("lastRequestTime", requestTime);
        editor.apply();
    }

    public void setFacebookLogin(boolean val) {
        editor.putBoolean("IsFacebookLogin", val);
        editor.apply();
    }

    public void setGuestMode(boolean val) {
        editor.putBoolean("IsGuestMode", val);
        editor.apply();
    }

    public void setSplashShown(boolean val) {
        editor.putBoolean("IsSplashShown", val);
        editor.apply();
    }
}
