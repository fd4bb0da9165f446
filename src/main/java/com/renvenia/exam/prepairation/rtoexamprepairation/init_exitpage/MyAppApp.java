/*
 * Application subclass that loads a native library when the class is initialised. At process start
 * it copies strings returned by its native getters into static endpoint and token fields of
 * several config classes. It then starts the push, Facebook and interstitial-ad SDKs. It publishes
 * itself through a static instance and owns one lazily created Volley queue that addToRequestQueue
 * feeds. Code that reads ApiClient, AppConfig or adManager depends on onCreate having run first.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.init_exitpage;

import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import app.ads.appnext.AppnextInterstitial;
import app.network.ApiClient;
import app.config.AdConfig;
import app.config2.AppConfig;
import com.onesignal.OneSignal;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

public class MyAppApp extends MultiDexApplication {
    public static final String tag = MyAppApp.class.getSimpleName();
    public static AppnextInterstitial adManager;
    static {
         // The native getters below resolve only after this load, which runs once when the class
         // is initialised, before onCreate.
         System.loadLibrary("native-lib");
    }
    public RequestQueue requestQueue;
    public static MyAppApp instance;

    /**
     * Each native getter returns a string produced by native-lib; onCreate and initServices store
     * the results in static fields of other classes.
     */
    public native String getMAPAPI();

    public native String getINITIOAPI();

    public native String getANOTHER1();

    public native String getANOTHER2();

    public native String getBaseUrlAdSetting();

    public native String getOwenerDetailPath();


    /**
     * Returns null until onCreate has assigned instance.
     */
    public static synchronized MyAppApp getInstance() {
        return instance;
    }

    public RequestQueue getRequestQueue() {
        // Built on first use and reused afterwards, so every caller of addToRequestQueue shares
        // one queue bound to this application.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so the secondary dex files are installed before
        // classes in them load.
        MultiDex.install(this);
    }

    public final void initServices() {
        // onCreate assigns ApiClient.imageBaseUrl again from the same getter.
        ApiClient.imageBaseUrl = getBaseUrlAdSetting();
        ApiClient.baseUrl = getINITIOAPI();
        AdConfig.init(this);
        // Any exception from the push SDK setup is swallowed, so start-up continues without push
        // registration.
        try {
            OneSignal.Builder builder = OneSignal.startInit(MyAppApp.this);
            builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
            builder.unsubscribeWhenNotificationsAreDisabled(true);
            builder.init();
        }catch (Exception e){

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before instance is assigned, so anything it triggers that calls getInstance still
        // sees null.
        initServices();
        instance = this;
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();

        ApiClient.imageBaseUrl = getBaseUrlAdSetting();

        // The returned value is not stored.
        getOwenerDetailPath();
        AppConfig.apiToken = getMAPAPI();
        AppConfig.baseUrl = getINITIOAPI();
        app.celebrity.network.ApiClient.fallbackUrl = getANOTHER1();
        app.celebrity.network.ApiClient.baseUrl = getANOTHER2();
        // Created after all config fields are set; SplashActivity later calls loadInterstitial on
        // this shared object.
        adManager = new AppnextInterstitial(getApplicationContext());
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // A null or empty tag falls back to the class name, so passing "" tags the request
        // "MyAppApp".
        req.setTag(TextUtils.isEmpty(tag) ? this.tag : tag);
        getRequestQueue().add(req);
    }

}
