package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

// Stands in for Google Play services maps' CameraUpdate: bounds to fit, with padding in pixels.
public final class CameraUpdate {
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
