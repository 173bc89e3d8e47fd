package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

// Stands in for Google Play services maps' CameraUpdateFactory.
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding);
    }
}
