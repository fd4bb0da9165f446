package com.renvenia.exam.prepairation.rtoexamprepairation.init_exitpage;

import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import b.c.c.n;
import b.c.c.o;
import b.c.c.v.k;
import app.ads.appnext.AppnextInterstitial;
import lib.promo.sdk.core.app.ads.network.ApiClient;
import app.config.AdConfig;
import app.config2.AppConfig;
import b.j.h1;

import com.facebook.appevents.l;

public class MyAppApp extends MultiDexApplication {
    public static final String tag = MyAppApp.class.getSimpleName();
    public static AppnextInterstitial adManager;
    static {
         // Loaded in the static initializer so the library is present before any native getter
         // below is called; a native method called without its library throws
         // UnsatisfiedLinkError.
         System.loadLibrary("native-lib");
    }
    public o requestQueue;
    public static MyAppApp instance;

    public native String getMAPAPI();

    public native String getINITIOAPI();

    public native String getANOTHER1();

    public native String getANOTHER2();

    public native String getBaseUrlAdSetting();

    public native String getOwenerDetailPath();


    /**
     * Returns null until onCreate assigns instance, which happens after initServices, so code
     * reached from initServices sees null here.
     */
    public static synchronized MyAppApp getInstance() {
        return instance;
    }

    /**
     * Created on the first call and reused for every later request.
     */
    public o getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = k.a(this);
        }
        return requestQueue;
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded during startup.
        MultiDex.install(this);
    }

    public final void initServices() {
        ApiClient.imageBaseUrl = getBaseUrlAdSetting();
        ApiClient.baseUrl = getINITIOAPI();
        AdConfig.init(this);
        // Any exception from this builder chain is swallowed, so startup continues without it.
        try {
            h1.f_2 builder = h1.d(MyAppApp.this);
            builder.a(h1.n.Notification);
            builder.a(true);
            builder.a();
        }catch (Exception e){

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initServices();
        instance = this;
        getApplicationContext();
        b.g.k.b(getApplicationContext());
        l.a(this);
        b.g.k.a(true);
        b.g.k.b();

        ApiClient.imageBaseUrl = getBaseUrlAdSetting();

        getOwenerDetailPath();
        AppConfig.apiToken = getMAPAPI();
        AppConfig.baseUrl = getINITIOAPI();
        lib.promo.sdk.core.app.extra.network.ApiClient.fallbackUrl = getANOTHER1();
        lib.promo.sdk.core.app.extra.network.ApiClient.baseUrl = getANOTHER2();
        adManager = new AppnextInterstitial(getApplicationContext());
    }

    public <T> void addToRequestQueue(n<T> req, String tag) {
        // A null or empty tag falls back to the class's simple name.
        req.b(TextUtils.isEmpty(tag) ? this.tag : tag);
        getRequestQueue().a(req);
    }

}
