package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' ConnectionResult (the device stand-in of the location client,
 * see GoogleApiClient): the outcome of a failed connection, by its error code.
 */
public final class ConnectionResult {
    public static final int SUCCESS = 0;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
