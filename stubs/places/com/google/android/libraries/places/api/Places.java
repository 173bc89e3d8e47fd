package com.google.android.libraries.places.api;

import android.content.Context;

// Stands in for the Google Places SDK's Places: remembers that it was initialised with a key.
public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}
