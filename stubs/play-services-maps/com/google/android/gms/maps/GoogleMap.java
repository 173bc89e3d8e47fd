package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

// Stands in for Google Play services maps' GoogleMap: draws nothing, keeps the markers and the camera
// bounds that the app hands it, so that a test can read them.
public final class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private LatLngBounds cameraBounds;

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        cameraBounds = update.bounds;
    }

    /**
     * The camera moves at once here; the real map animates it over time.
     */
    public void animateCamera(CameraUpdate update) {
        cameraBounds = update.bounds;
    }

    /** The markers added and not removed, in the order they were added. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** The bounds of the last camera move, or null before the first. */
    public LatLngBounds getCameraBounds() {
        return cameraBounds;
    }
}
