/*
 * Listens to an Appnext banner. Once the banner loads, it reveals both container views and puts
 * the banner inside container. On a load error it hands the same two containers to
 * SponsorAds.showBannerAd instead, unless "admob_status" is true or unset.
 */
package app.ads.appnext;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.ads.api.SponsorAds;

import app.config.AdConfig;

import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

public class BannerAdListener extends BannerListener {

    public final Context context;
    public final ViewGroup container;
    public final BannerView bannerView;
    public final ViewGroup adContainer;

    public BannerAdListener(AppnextInterstitial appnextInterstitial, Context context, ViewGroup container, ViewGroup adContainer, BannerView bannerView) {
        this.context=context;
        this.container=container;
        this.adContainer=adContainer;
        this.bannerView=bannerView;
    }

    @Override
    public void adImpression() {
        super.adImpression();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdLoaded(String bannerId, AppnextAdCreativeType adCreativeTypeResult) {
        super.onAdLoaded(bannerId, adCreativeTypeResult);

        Log.v("appnext","onAdLoaded : onAdLoaded");

        container.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.VISIBLE);
        // addView throws IllegalStateException if bannerView already has a parent, so the banner
        // must not already be attached to another view when this runs.
        container.addView(bannerView);
    }

    @Override
    public void onError(AppnextError appnextError) {
        super.onError(appnextError);
        // AdConfig.getBoolean reads a missing key as true, so the fallback banner is shown only
        // when "admob_status" is stored as false.
        if (!AdConfig.getBoolean("admob_status")) {
            SponsorAds.showBannerAd(context, container, adContainer);
        }
    }
}
