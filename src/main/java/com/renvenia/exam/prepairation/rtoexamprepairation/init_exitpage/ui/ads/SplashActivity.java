/*
 * Splash screen that requests ad settings, starts ad SDKs when the device is online, and moves to
 * MainActivity once an ad is ready or time runs out. A 9-second countdown ticks every second and
 * calls checkAdAndNavigate. That method leaves at once if the Facebook interstitial has loaded.
 * Otherwise, from 4 seconds on, it shows the AdColony ad if one was filled or asks the shared app
 * interstitial to load. SDK callbacks set the boolean fields that the ticks read. Offline, a
 * 3-second handler post opens the main screen instead, and goToMain cancels the countdown, so the
 * timer must exist before any navigation runs.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.init_exitpage.ui.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyUserMetadata;
import com.adcolony.sdk.AdColonyZone;

import app.ads.api.AdsCallback;
import app.ads.api.ApiClient;
import app.ads.api.SponsorAds;
import app.config.AdConfig;
import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.MainActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.init_exitpage.MyAppApp;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class SplashActivity extends Activity {
    public CountDownTimer countDownTimer;
    public String tag = "SPLASHACTIVITY";
    public InterstitialAd interstitialAd;
    /**
     * Set by the Facebook listener and read on every tick.
     */
    public boolean fbAdLoaded;
    /**
     * True once AdColony has filled a request; adColonyAd then holds that ad.
     */
    public boolean adColonyFilled;
    /**
     * Set by the Unity callbacks; ticks only log it, and no navigation decision reads it.
     */
    public boolean unityAdReady;
    public AdColonyInterstitial adColonyAd;
    public AdColonyAdOptions adColonyOptions;
    public AdColonyInterstitialListener adColonyListener;
    public Intent mainIntent;
    /**
     * Milliseconds since the countdown started, written on each tick; for example, a
     * millisUntilFinished of 5000 gives 4000, the first value that lets the fallback branch run.
     */
    public int elapsedMillis;
    /** Runs the offline path's delayed start of the main screen; cleared at destroy. */
    public Handler handler = new Handler();

    public void initUnityAds(Activity activity) {
        UnityAds.initialize(activity, "YOUR_UNITY_GAME_ID", new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
                unityAdReady = true;
            }

            @Override
            public void onUnityAdsStart(String placementId) {
                Log.w("UNITY_ADS", "onUnityAdsStart");
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
                unityAdReady = false;
            }

        }, false);

    }

    public void scheduleMainScreen() {
        // Posts to the looper of the thread that built handler during field initialisation, so
        // goToMain runs there after 3000 ms.
        handler.postDelayed(() -> goToMain(), 3 * 1000);
    }

    public void initAdColony() {
        AdColonyAppOptions appOptions = new AdColonyAppOptions();
        appOptions.setKeepScreenOn(true);

        AdColony.configure(this, appOptions, "YOUR_ADCOLONY_APP_ID", "YOUR_ADCOLONY_ZONE_ID");

        AdColonyUserMetadata userMetadata = new AdColonyUserMetadata();
        userMetadata.setUserAge(26);
        userMetadata.setUserEducation(AdColonyUserMetadata.USER_EDUCATION_BACHELORS_DEGREE);
        userMetadata.setUserGender(AdColonyUserMetadata.USER_MALE);

        AdColonyAdOptions adOptions = new AdColonyAdOptions();
        adOptions.setUserMetadata(userMetadata);

        // Kept in fields so onResume and onExpiring can make later requests with the same options
        // and listener.
        adColonyOptions = adOptions;

        final AdColonyInterstitialListener listener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                adColonyAd = ad;
                adColonyFilled = true;
                Log.d("AdColonyDemo", "onRequestFilled");
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                adColonyFilled = false;
                Log.d("AdColonyDemo", "onRequestNotFilled");
            }

            @Override
            public void onOpened(AdColonyInterstitial ad) {
                Log.d("AdColonyDemo", "onOpened");
            }

            //Ad passed in is expiring and should be discarded
            @Override
            public void onExpiring(AdColonyInterstitial ad) {
                // Requests a replacement through the stored listener field, so a later fill also
                // lands in adColonyAd.
                AdColony.requestInterstitial("YOUR_ADCOLONY_ZONE_ID", adColonyListener, adColonyOptions);
                Log.d("AdColonyDemo", "onExpiring");
            }
        };
        adColonyListener = listener;
    }

    public void initFacebookAds() {
        AudienceNetworkAds.initialize(this);

        // The placement id is read from AdConfig when this method runs.
        interstitialAd = new InterstitialAd(this, AdConfig.getString("fb_interstial_id"));

        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(tag, "FB Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(tag, "FB Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                fbAdLoaded = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The next tick sees this and leaves the splash.
                fbAdLoaded = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.e(tag, "FB Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.e(tag, "Interstitial ad impression logged!");
            }
        };
        interstitialAd.setAdListener(interstitialAdListener);
        // Loading is asynchronous; the outcome arrives in the listener set above.
        interstitialAd.loadAd();
    }


    public void checkAdAndNavigate() {

        // A loaded Facebook ad takes precedence on any tick, even before 4 seconds.
        if (fbAdLoaded) {
            // goToMain starts MainActivity and finishes this activity before the interstitial is
            // shown.
            goToMain();
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        } else if (elapsedMillis >= 4000) {
            if (adColonyFilled) {
                goToMain();
                adColonyAd.show();
            } else {
                goToMain();
                // With neither ad ready, the app-wide interstitial held by MyAppApp is asked to
                // load.
                MyAppApp.adManager.loadInterstitial();

            }

        }
    }

    public void goToMain() {
        // Requires startCountdown to have run; cancelling stops further ticks, so the countdown
        // navigates at most once.
        countDownTimer.cancel();
        mainIntent = new Intent(this, MainActivity.class);
        startActivity(mainIntent);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        SponsorAds.applyDefaultConfig();
        try {
            // Settings are requested only when isVpnSafe allows it; AdsCallback handles the reply
            // asynchronously, so the reads of AdConfig later in this method see the values it held
            // before the reply.
            if (SponsorAds.isVpnSafe(this)) {
                JSONObject appInfo = new JSONObject();
                appInfo.put("package", "com.renvenia.exam.prepairation.rtoexamprepairation");
                appInfo.put("publisher_id", "20");
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), appInfo.toString());
                ApiClient.createService().getAdsSettings(body).enqueue(new AdsCallback());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Started before the connectivity branch, so countDownTimer exists for goToMain on both
        // paths.
        startCountdown();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        boolean isConnected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
        if (isConnected) {
            // AdColony is configured only under the Unity status key, while onResume requests
            // AdColony ads under the separate ADCOLONY_STATUS key.
            if (AdConfig.getString(AdConfig.unityStatusKey).equalsIgnoreCase("unity_true")) {
                initAdColony();
            }
            initFacebookAds();
        } else {
            // This 3-second post fires before the 4-second fallback, so offline the splash lasts
            // about 3 seconds.
            scheduleMainScreen();
        }

    }

    @Override
    @SuppressLint("NewApi")
    public void onDestroy() {
        // Leaving the splash (e.g. by back) stops the countdown and the delayed start, so
        // neither opens the main screen from this destroyed activity.
        countDownTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        if (interstitialAd != null) {
            // Releases the Facebook ad's resources.
            interstitialAd.destroy();
        }
        finishAffinity();
        super.onDestroy();

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onPause() {
        if (interstitialAd != null) {
            // With the listener detached, load results that arrive after a pause no longer set
            // fbAdLoaded.
            interstitialAd.setAdListener(null);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AdConfig.getString("ADCOLONY_STATUS").equalsIgnoreCase("adcolony_true")) {
            // A new request is made only when no ad is held or the held one has expired; the
            // listener then updates adColonyFilled and adColonyAd.
            if (adColonyAd == null || adColonyAd.isExpired())
                AdColony.requestInterstitial("YOUR_ADCOLONY_ZONE_ID", adColonyListener,
                        adColonyOptions
                );
        }
        if (AdConfig.getString(AdConfig.unityStatusKey).equalsIgnoreCase("unity_true")) {
            // Runs on every resume while the status is unity_true.
            initUnityAds(SplashActivity.this);
        }

    }

    public void startCountdown() {
        // A 9000 ms total with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(9000, 1000) {

            public void onTick(long millisUntilFinished) {
                // For example, a millisUntilFinished of 6000 gives an elapsedMillis of 3000.
                elapsedMillis = (int) (9000 - millisUntilFinished);
                checkAdAndNavigate();
                Log.e("UNITY_ADS1", "FB Interstitial ad dismissed.sasasa : if : " + AdConfig.getString("fb_interstial_id"));
                Log.e("UNITY_ADS1", "FB Interstitial ad dismissed.sasasa : if : " + elapsedMillis);
                Log.e("UNITY_ADS1", "FB Interstitial ad dismissed.sasasa : if : " + elapsedMillis);
                Log.e("UNITY_ADS1", "FB Interstitial ad dismissed.sasasa : if : " + fbAdLoaded);
                Log.e("UNITY_ADS1", "FB Interstitial ad dismissed.sasasa : if : " + unityAdReady);


            }

            // Left empty because a tick at 4000 ms or later has already called goToMain, which
            // cancels the timer before it can finish.
            public void onFinish() {

            }
        }.start();
    }
}
