package com.google.android.gms.maps.model;

import java.util.List;

// Stands in for Google Play services maps' Marker: a point kept in its map's marker list until removed.
public final class Marker {
    private final List<Marker> markers;
    private final LatLng position;
    private BitmapDescriptor icon;

    public Marker(MarkerOptions options, List<Marker> markers) {
        this.position = options.getPosition();
        this.markers = markers;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void remove() {
        markers.remove(this);
    }
}
