package com.facebook.stetho;

import android.content.Context;

// Stands in for Facebook's Stetho debugging bridge: nothing to connect to here, so it does nothing.
public final class Stetho {
    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
    }
}
