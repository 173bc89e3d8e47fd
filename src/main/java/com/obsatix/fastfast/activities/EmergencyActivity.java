package com.obsatix.fastfast.activities;

import android.app.Activity;
import android.os.Bundle;

import com.obsatix.fastfast.R;
import com.obsatix.fastfast.utlities.AppUtils;

/**
 * Shows the emergency layout with a transparent status bar; it has no behaviour of its own.
 */
public class EmergencyActivity extends Activity {

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_emergency);
        AppUtils.applyTransparentStatusBar(this);
    }
}
