/*
 * Holds app-wide ad state in static fields: in-memory lists of app items and loaded ad objects,
 * and typed accessors over one SharedPreferences file named in the static block. init must be
 * called with a Context before any getter or setter, because prefs and editor stay null until
 * then. Each setter commits synchronously through the single shared editor.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.api.AdResponse;

import com.adcolony.sdk.AdColonyInterstitial;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class AdConfig {
    /**
     * AppListAdapter reads this list directly for its item count and row data.
     */
    public static List<AdResponse.AppListItem> appItems = new ArrayList<>();
    public static ArrayList<com.facebook.ads.InterstitialAd> facebookAds = new ArrayList<>();
    public static ArrayList<InterstitialAd> admobAds = new ArrayList<>();
    public static ArrayList<AdColonyInterstitial> pendingAds = new ArrayList<>();

    public static SharedPreferences.Editor editor;

    // Shared Preferences variables
    public static int defaultValue;

    public static SharedPreferences prefs;
    public static String appLinkKey;
    public static String unityStatusKey;
    public static String appLiveKey;
    public static String prefsName;

    static {
        appLinkKey = "APP_LINK";
        unityStatusKey = "UNITY_STATUS";
        appLiveKey = "APP_IS_LIVE";

        // Assigned shared Preferences Name ...
        prefsName = "HindiBIBLENEW1";
    }

    public static void init(Context context)
    {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        editor  = prefs.edit();
    }
    public static int getInt(String key) {
        // defaultValue is never assigned, so a missing int key reads as Java's default of 0.
        return prefs.getInt(key, defaultValue);
    }

    public static String getString(String key)
    {
        // A missing string key reads as "0", which AppnextInterstitial treats as "no id
        // configured".
        return prefs.getString(key,"0");
    }

    public static void setString(String key,String value)
    {
        editor.putString(key,value);
        // commit writes to storage on the calling thread and returns only when the write has
        // finished.
        editor.commit();
    }
    public static Boolean getBoolean(String key)
    {
        // A missing boolean key reads as true, so callers checking "admob_status" skip their
        // fallbacks until the flag is explicitly stored as false.
        return prefs.getBoolean(key,true);
    }

    public static void setBoolean(String key,Boolean value)
    {
        editor.putBoolean(key,value);
        editor.commit();
    }
}
