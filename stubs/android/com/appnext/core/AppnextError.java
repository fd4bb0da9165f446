package com.appnext.core;

/** Stand-in for the Appnext SDK (not served from a public repository): an ad request's error. */
public class AppnextError {
    public static final String NO_ADS = "No Ads";

    public final String errorMessage;

    public AppnextError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
