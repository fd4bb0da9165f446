package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Api (the device stand-in of the location client, see
 * GoogleApiClient): names a service that a client is built for.
 */
public final class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
