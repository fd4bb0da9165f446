package com.appnext.banners;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

/** Stand-in for the Appnext SDK (not served from a public repository): banner events, empty by default. */
public class BannerListener {
    public void onAdLoaded(String bannerId, AppnextAdCreativeType creativeType) {
    }

    public void onError(AppnextError error) {
    }

    public void adImpression() {
    }

    public void onAdClicked() {
    }
}
