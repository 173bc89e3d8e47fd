package com.google.android.gms.maps;

// Stands in for Google Play services maps' OnMapReadyCallback.
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
