package com.unity3d.ads;

import android.app.Activity;

/**
 * Stand-in for Unity Ads 3.x (not served from Maven Central): initialisation is accepted and does
 * nothing, so no placement ever becomes ready.
 */
public final class UnityAds {
    private UnityAds() {
    }

    public enum FinishState {
        ERROR,
        SKIPPED,
        COMPLETED
    }

    /**
     * The Unity Ads enum also has SHOW_ERROR and other values.
     */
    public enum UnityAdsError {
        NOT_INITIALIZED,
        INITIALIZE_FAILED,
        INTERNAL_ERROR
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
    }
}
