package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

// Stands in for the Google Places SDK's Place: the name, address and coordinates of a chosen place.
public final class Place {
    private final String name;
    private final String address;
    private final LatLng latLng;

    /**
     * The Places SDK offers Place.builder() instead of this constructor.
     */
    public Place(String name, String address, LatLng latLng) {
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public enum Field {
        ID, NAME, ADDRESS, LAT_LNG
    }
}
