/*
 * Shows a full-screen Appnext interstitial as soon as it finishes loading. When Appnext is
 * switched off or fails, it falls back to the sponsor interstitial from SponsorAds. Both the
 * placement id and the fallback switch are read from AdConfig, so AdConfig.init must have run
 * before loadInterstitial is called. Each loadInterstitial call builds a fresh Interstitial with
 * its own set of callbacks.
 */
package app.ads.appnext;

import android.content.Context;

import app.ads.api.SponsorAds;

import app.config.AdConfig;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

public class AppnextInterstitial {
    public Context context;

    public AppnextInterstitial(Context context) {
        this.context = context;
        Appnext.init(context);
    }

    public void loadInterstitial() {
        // AdConfig.getString returns "0" for a key that was never stored, so a missing id and an
        // explicit "0" both skip Appnext and go straight to the fallback at the end of the method.
        if (!AdConfig.getString("INMOBI_INTRESTIAL_ID").equalsIgnoreCase("0")) {
            final Interstitial interstitial = new Interstitial(context, AdConfig.getString("INMOBI_INTRESTIAL_ID"));
            interstitial.loadAd();

            interstitial.setOnAdLoadedCallback(new OnAdLoaded() {
                @Override
                public void adLoaded(String bannerID, AppnextAdCreativeType adCreativeTypeResult) {
                    // Showing from inside the load callback means the ad appears as soon as
                    // loading completes, with no separate show step for the caller.
                    interstitial.showAd();
                }
            });
            interstitial.setOnAdOpenedCallback(new OnAdOpened() {
                @Override
                public void adOpened() {

                }
            });
            interstitial.setOnAdClickedCallback(new OnAdClicked() {
                @Override
                public void adClicked() {

                }
            });

            interstitial.setOnAdClosedCallback(new OnAdClosed() {
                @Override
                public void onAdClosed() {

                }
            });
            interstitial.setOnAdErrorCallback(new OnAdError() {
                @Override
                public void adError(String error) {
                    // getBoolean defaults to true, so the sponsor interstitial runs only when
                    // "admob_status" has been stored as false.
                    if (!AdConfig.getBoolean("admob_status")) {
                        SponsorAds.showSponsorInterstitial(context);
                    }
                    switch (error) {
                        case "Connection Error":
                        case "No Ads":
                            break;
                    }
                }
            });
            // Returning here keeps the fallback below from also firing while the Appnext ad is
            // still loading.
            return;
        }
        if (!AdConfig.getBoolean("admob_status")) {
            SponsorAds.showSponsorInterstitial(context);
        }
    }

}
