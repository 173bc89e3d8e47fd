/*
 * Keeps the push registration token, and whether it was sent to the server, in its own private
 * preferences file. Writes go through one editor made in the constructor and use commit, which
 * writes synchronously before returning.
 */
package com.obsatix.fastfast.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class DeviceInfo {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public DeviceInfo(Context context) {
        this.preferences = context.getSharedPreferences("com.Riverbend.AppPreferences2", Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    public String getDeviceId() {
        // Returns an empty string until saveToken has run.
        return preferences.getString("gcm_registrant_id", "");
    }

    public void saveToken(String val) {
        editor.putString("gcm_registrant_id", val);
        editor.commit();
    }

    public void setTokenSent(boolean val) {
        editor.putBoolean("is_token_sent_to_server", val);
        editor.commit();
    }

    public boolean isTokenSent() {
        return preferences.getBoolean("is_token_sent_to_server", false);
    }
}
