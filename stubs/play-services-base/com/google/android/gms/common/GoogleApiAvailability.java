package com.google.android.gms.common;

import android.content.Context;

// Stands in for Google Play services' GoogleApiAvailability, the device service that tells whether
// Play services can be used: here it always can.
public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
