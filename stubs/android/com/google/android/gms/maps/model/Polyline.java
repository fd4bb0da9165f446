package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Google Maps' Polyline: a line the map keeps. */
public final class Polyline {
    private final List<LatLng> points;

    public Polyline(PolylineOptions options) {
        // Width, colour and geodesic are dropped.
        this.points = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
