package com.google.android.gms.ads;

/** Stand-in for AdMob (play-services-ads ≤ 19, which would bring the real Play services): ad events, empty by default. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
