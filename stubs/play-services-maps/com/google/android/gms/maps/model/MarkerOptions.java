package com.google.android.gms.maps.model;

// Stands in for Google Play services maps' MarkerOptions: where a new marker goes.
public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
