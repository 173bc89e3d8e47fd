package com.google.android.gms.common;

// Stands in for Google Play services' ConnectionResult: only the code for success.
public final class ConnectionResult {
    public static final int SUCCESS = 0;
}
