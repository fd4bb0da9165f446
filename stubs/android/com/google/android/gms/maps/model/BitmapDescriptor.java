package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' BitmapDescriptor: the image of a marker, here the drawable resource it names. */
public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
