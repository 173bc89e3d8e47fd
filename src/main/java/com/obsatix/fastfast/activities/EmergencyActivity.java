package com.obsatix.fastfast.activities;

import android.app.Activity;
import android.os.Bundle;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.data.MasterDataLoader;
import com.obsatix.fastfast.data.SessionManager;
import com.obsatix.fastfast.utlities.AppUtils;

/**
 * Shows the emergency layout with a transparent status bar, and asks for the master data afresh:
 * once its emergency flag is off, the next start opens the main screen again.
 */
public class EmergencyActivity extends Activity {

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_emergency);
        AppUtils.applyTransparentStatusBar(this);
        MasterDataLoader masterDataLoader = new MasterDataLoader();
        masterDataLoader.clear();
        masterDataLoader.getMasterData(this, masterData -> new SessionManager(this).setEmergencyMode(masterData.getEmergency().isEmergency_mode()));
    }
}
