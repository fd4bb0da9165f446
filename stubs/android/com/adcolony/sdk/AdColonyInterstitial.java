package com.adcolony.sdk;

/** Stand-in for the AdColony SDK (not served from Maven Central): a filled interstitial; none is ever filled here. */
public class AdColonyInterstitial {
    private AdColonyInterstitial() {
    }

    public boolean show() {
        // Always false here; the SDK's show displays the ad and returns true when it does.
        return false;
    }

    public boolean isExpired() {
        return false;
    }
}
