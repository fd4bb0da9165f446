package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' Marker: a marker the map keeps. */
public final class Marker {
    private final LatLng position;

    public Marker(MarkerOptions options) {
        // Keeps only the position; the icon is dropped.
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }
}
