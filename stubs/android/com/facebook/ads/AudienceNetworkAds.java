package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network 5.x (its code is a dex the JVM cannot load):
 * initialisation is accepted and does nothing.
 */
public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
