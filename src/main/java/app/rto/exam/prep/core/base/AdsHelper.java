/*
 * Base activity that screens extend for ad and window helpers. initAds must run before
 * showInterstitialAd, because it creates the interstitial objects that the show step tests; a
 * missing or unloaded one just falls through to the next choice. loadNativeBanner builds a fresh
 * banner on every call and leaves showing the card to its listener. setFullScreen has to come
 * before setContentView.
 */
package app.rto.exam.prep.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.ads.api.SponsorAds;
import app.ads.appnext.BannerAdListener;
import app.ads.appnext.SecondBannerAdListener;
import app.config.AdConfig;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.renvenia.exam.prepairation.rtoexamprepairation.init_exitpage.MyAppApp;

/**
 * Base activity of the app's screens: window setup, navigation helpers, the interstitial shown
 * after a screen opens and the banner loaded into each screen's ad card. The ad networks are tried
 * first; their listeners fall back to the app's own sponsor ads.
 */
public class AdsHelper extends AppCompatActivity {
    /**
     * Static, so each screen's onCreate overwrites it with the same application Context, and it
     * outlives any one activity.
     */
    public static Context appContext;
    public InterstitialAd interstitialAd;
    public com.facebook.ads.InterstitialAd facebookInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
    }

    /**
     * Preloads the interstitials of the networks that the sponsor settings switch on; an id of "0"
     * means the network is off.
     */
    public void initAds() {
        String facebookId = AdConfig.getString("fb_interstial_id");
        // Each call builds new ad objects and starts loading them, replacing any made by an
        // earlier call.
        if (AdConfig.getBoolean("fb_staus") && !facebookId.equals("0")) {
            AudienceNetworkAds.initialize(this);
            facebookInterstitialAd = new com.facebook.ads.InterstitialAd(this, facebookId);
            facebookInterstitialAd.loadAd();
        }
        String admobId = AdConfig.getString("admob_interstial_id");
        if (AdConfig.getBoolean("admob_status") && !admobId.equals("0")) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(admobId);
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public boolean isOnline() {
        return SponsorAds.isNetworkConnected(this);
    }

    public void openActivity(Class<?> cls) {
        // Starts the screen with a plain explicit Intent carrying no extras; use the Intent
        // overload to pass data.
        startActivity(new Intent(this, cls));
    }

    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * Shows a loaded network interstitial; without one, the Appnext interstitial is asked, which
     * falls back to the sponsor interstitial.
     */
    public void showInterstitialAd() {
        // The order sets the priority: when both are loaded the Facebook interstitial wins, and
        // with neither loaded and no adManager, nothing is shown.
        if (facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded()) {
            facebookInterstitialAd.show();
        } else if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else if (MyAppApp.adManager != null) {
            MyAppApp.adManager.loadInterstitial();
        }
    }

    /**
     * Loads an Appnext banner into container; the card is shown when it loads, and on error the
     * listener shows a sponsor banner (Facebook network on) or a sponsor single ad instead.
     */
    public void loadNativeBanner(Activity activity, FrameLayout container, CardView card) {
        BannerView bannerView = new BannerView(activity);
        bannerView.setPlacementId(AdConfig.getString("INMOBI_INTRESTIAL_ID"));
        // The fb_staus switch picks the listener, and with it which sponsor fallback runs when the
        // banner fails.
        bannerView.setBannerListener(AdConfig.getBoolean("fb_staus")
                ? new BannerAdListener(MyAppApp.adManager, activity, container, card, bannerView)
                : new SecondBannerAdListener(MyAppApp.adManager, activity, container, card, bannerView));
        bannerView.loadAd(new BannerAdRequest());
    }

    public void setFullScreen() {
        // requestWindowFeature throws once content has been added, which is why this must run
        // before setContentView, as PlaceDetailActivity does.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
