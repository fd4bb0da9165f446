package com.facebook.ads;

/** Stand-in for Facebook Audience Network 5.x (its code is a dex the JVM cannot load): why a request failed. */
public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No Fill");

    public final int errorCode;
    public final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
