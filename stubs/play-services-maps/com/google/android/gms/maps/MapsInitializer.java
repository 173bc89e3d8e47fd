package com.google.android.gms.maps;

import android.content.Context;

// Stands in for Google Play services maps' MapsInitializer: there is nothing to initialise.
public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
