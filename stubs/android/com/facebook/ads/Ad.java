package com.facebook.ads;

/** Stand-in for Facebook Audience Network 5.x (its code is a dex the JVM cannot load): an ad unit. */
public interface Ad {
    void loadAd();

    void destroy();
}
