package com.google.android.libraries.places.widget.model;

// Stands in for the Google Places SDK's AutocompleteActivityMode.
public enum AutocompleteActivityMode {
    FULLSCREEN
}
