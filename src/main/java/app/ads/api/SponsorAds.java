/*
 * Turns the sponsor JSON stored in AdConfig under "SPONSERVALUE" into stored ad settings and
 * on-screen sponsor ads. applyDefaultConfig writes fixed values when that JSON is not active, and
 * applySponsorConfig copies values from the parsed AdResponse.AdsData when it is. Both expect
 * SPONSERVALUE to be stored already. showSingleAd and showBannerAd pick one random entry from the
 * custom ads list and inflate a view for it into the caller's container. On a tap they report the
 * click through sendAdClick, then launch the app or open its link. The class also starts the
 * full-screen sponsor activity, shows an update dialog, and checks connectivity and VPN
 * interfaces.
 */
package app.ads.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.AdConfig;

import com.bumptech.glide.Glide;
import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.renvenia.exam.prepairation.rtoexamprepairation.customads.CustomAdsFullScreenActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class SponsorAds {

    /**
     * Reports one ad click by posting {"app_id", "request_id"} as JSON through the ads API. It
     * returns at once, before the request finishes.
     */
    public static void sendAdClick(String app_id, String request_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("app_id", app_id);
            jsonObject.put("request_id", request_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A failed put is only logged; the body is still built and sent with whatever fields were
        // added before it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Log.e("request", "::" + body.toString());
        AdsApi apiService = ApiClient.createService();
        Call<JsonObject> responseCall = apiService.incrementAppClick(body);
        // Asynchronous: the response body or failure message is only logged, with nothing returned
        // to the caller and no retry.
        responseCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("request", "::" + response.body());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("request", "::" + t.getLocalizedMessage());
            }
        });
    }


    /**
     * Returns without writing anything when SPONSERVALUE parses as JSON with "status" equal to
     * "1". In any other case it writes the fixed settings, but only if the stored value is
     * non-empty and not "0". A parse failure or a missing "status" key is caught and falls through
     * to that check. For example, "0" fails to parse as an object and then equals "0", so nothing
     * is written. {"status":"0"} parses with status "0", so the fixed values are written.
     */
    public static void applyDefaultConfig() {
        String SPONSERVALUE = AdConfig.getString("SPONSERVALUE");
        try {
            JSONObject jsonObject = new JSONObject(SPONSERVALUE);
            if (jsonObject.getString("status").equals("1")) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sponsor config present but not active: use the built-in ad settings
        if (!TextUtils.isEmpty(SPONSERVALUE) && !SPONSERVALUE.equals("0")) {
            // Each key is overwritten, so these values replace whatever an earlier
            // applySponsorConfig stored. The ID keys get "0", as in applySponsorConfig's disabled
            // branches.
            AdConfig.setBoolean("admob_status", true);
            AdConfig.setBoolean("fb_staus", true);
            AdConfig.setBoolean("INMOBI_STATUS", true);
            AdConfig.setBoolean(AdConfig.appLiveKey, false);
            AdConfig.setString(AdConfig.unityStatusKey, "unity_true");
            AdConfig.setString("ADCOLONY_STATUS", "adcolony_true");
            AdConfig.setString("admob_app_id", "0");
            AdConfig.setString("admob_interstial_id", "0");
            AdConfig.setString("admob_banner_id", "0");
            AdConfig.setString("admob_reworded_id", "0");
            AdConfig.setString("admob_native_id", "0");
            AdConfig.setString("fb_interstial_id", "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
            AdConfig.setString("fb_banner_id", "YOUR_FB_BANNER_PLACEMENT_ID");
            AdConfig.setString("fb_rect_banner", "YOUR_FB_BANNER_PLACEMENT_ID");
            AdConfig.setString("FB_BANNER_NATIVE_ID", "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID");
            AdConfig.setString("fb_native_id", "YOUR_FB_NATIVE_PLACEMENT_ID");
            AdConfig.setString("INMOBI_INTRESTIAL_ID", "YOUR_INMOBI_INTERSTITIAL_ID");
            AdConfig.setString("MORE_APP", "https://play.google.com/store/apps/developer?id=Example+Developer");
            AdConfig.setString("app_version", "13");
            AdConfig.setString("PRIVACY_POLICY", "https://sites.google.com/view/exampledeveloper/");
            AdConfig.setBoolean("EXIT_STATUS", true);
            AdConfig.setBoolean("FORCE_UPDATE", true);
            AdConfig.setString(AdConfig.appLinkKey,
                    "https://play.google.com/store/apps/details?id=com.renvenia.exam.prepairation.rtoexamprepairation");
        }
    }

    /**
     * Copies settings from the stored sponsor JSON into AdConfig unless its "status" is "0". A
     * value that is not a JSON object is only logged here and still goes on to the Gson parse.
     */
    public static void applySponsorConfig() {
        String SPONSERVALUE = AdConfig.getString("SPONSERVALUE");
        try {
            JSONObject jsonObject = new JSONObject(SPONSERVALUE);
            if (jsonObject.getString("status").equals("0")) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This parse and getData() are outside any try, so malformed JSON or a missing data object
        // throws to the caller after the status check.
        AdResponse adResponse = new Gson().fromJson(SPONSERVALUE, AdResponse.class);
        AdResponse.AdsData adsData = adResponse.getData();
        AdConfig.setBoolean("admob_status", adsData.isGanAds());
        AdConfig.setBoolean("fb_staus", adsData.isFbAds());
        AdConfig.setBoolean("INMOBI_STATUS", adsData.isMoAds());
        AdConfig.setBoolean(AdConfig.appLiveKey, adsData.isLive());
        AdConfig.setString(AdConfig.unityStatusKey, adsData.getMoId());
        AdConfig.setString("ADCOLONY_STATUS"
                , adsData.getMoBannerAds());
        // Concatenating with "" turns numbers into text, and it turns a null field into the string
        // "null".
        AdConfig.setString("APP_ID", adsData.getId() + "");
        AdConfig.setString("app_version", adsData.getVersionCode() + "");
        AdConfig.setString("MORE_APP", adsData.getMoreApps() + "");
        AdConfig.setString("PRIVACY_POLICY", adsData.getPrivacyPolicy() + "");
        AdConfig.setBoolean("EXIT_STATUS", adsData.isAppExitStatus());
        // FORCE_UPDATE takes the same live flag that was written to appLiveKey above.
        AdConfig.setBoolean("FORCE_UPDATE", adsData.isLive());
        AdConfig.setString(AdConfig.appLinkKey, adsData.getLink());
        if (adsData.getDescription() != null && adsData.getDescription().contains("==")) {
            // Description holds "<petrol price url>==<city list>"; without "==" both stay as stored
            String[] parts = adsData.getDescription().split("==", -1);
            String pet_url = parts[0];
            String city_list = parts[1];
            AdConfig.setString("PETROL_PRICE_URL", pet_url + "");
            AdConfig.setString("CITY_LIST", city_list + "");
        }

        // The flags are read back right after being written above, so each network's IDs come from
        // the data only when its flag is on; otherwise each ID is "0".
        if (AdConfig.getBoolean("admob_status")) {
            AdConfig.setString("admob_app_id", adsData.getGanId());
            AdConfig.setString("admob_interstial_id", adsData.getGanInterstitialAds());
            AdConfig.setString("admob_banner_id", adsData.getGanBannerAds());
            AdConfig.setString("admob_reworded_id", adsData.getGanRewardedAds());
            AdConfig.setString("admob_native_id", adsData.getGanNativeAds());
        } else {
            AdConfig.setString("admob_app_id", "0");
            AdConfig.setString("admob_interstial_id", "0");
            AdConfig.setString("admob_banner_id", "0");
            AdConfig.setString("admob_reworded_id", "0");
            AdConfig.setString("admob_native_id", "0");
        }
        if (AdConfig.getBoolean("fb_staus")) {
            AdConfig.setString("fb_interstial_id", adsData.getFbInterstitialAds());
            AdConfig.setString("fb_banner_id", adsData.getFbBannerAds());
            AdConfig.setString("FB_BANNER_NATIVE_ID", adsData.getFbNativeBanner());
            AdConfig.setString("fb_native_id", adsData.getFbNativeAds());
            AdConfig.setString("fb_rect_banner", adsData.getFbRewardedAds());
        } else {
            AdConfig.setString("fb_interstial_id", "0");
            AdConfig.setString("fb_banner_id", "0");
            AdConfig.setString("FB_BANNER_NATIVE_ID", "0");
            AdConfig.setString("fb_native_id", "0");
            AdConfig.setString("fb_rect_banner", "0");
        }
        if (AdConfig.getBoolean("INMOBI_STATUS")) {
            AdConfig.setString("INMOBI_INTRESTIAL_ID", adsData.getMoInterstitialAds());
        } else {
            AdConfig.setString("INMOBI_INTRESTIAL_ID", "0");
        }
    }

    /**
     * Starts CustomAdsFullScreenActivity when the stored sponsor JSON is active. Every exception,
     * including a Gson parse failure, is caught and logged, so a bad value just shows nothing.
     */
    public static void showSponsorInterstitial(Context context) {
        try {
            String SPONSERVALUE = AdConfig.getString("SPONSERVALUE");
            try {
                JSONObject jsonObject = new JSONObject(SPONSERVALUE);
                // This first check only stops for an explicit "0"; a JSON parse failure is logged
                // and the Gson check below still runs.
                if (jsonObject.getString("status").equals("0")) {
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(SPONSERVALUE)) {
                AdResponse adResponse = new Gson().fromJson(SPONSERVALUE, AdResponse.class);
                // Launching needs the status read by Gson to be exactly "1", so any other value,
                // such as "2", also shows nothing.
                if (adResponse.getStatus().equals("1")) {
                    Intent intent = new Intent(context, CustomAdsFullScreenActivity.class);
                    // NEW_TASK lets a non-Activity context such as the application context start
                    // the activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the update prompt. When appLiveKey is true the dialog cannot be cancelled and the
     * close and cancel controls are hidden, so the update button is the only way forward.
     */
    public static void showUpdateDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (AdConfig.getBoolean(AdConfig.appLiveKey)) {
            dialog.setCancelable(false);
        } else {
            dialog.setCancelable(true);
        }

        dialog.setContentView(R.layout.custom_dailog_app_update);


        Button cancelButton = (Button) dialog.findViewById(R.id.cancel_button);
        ImageView mClose_img = (ImageView) dialog.findViewById(R.id.close_img);

        if (AdConfig.getBoolean(AdConfig.appLiveKey)) {
            mClose_img.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        } else {
            mClose_img.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        }

        TextView appDetailsText = (TextView) dialog.findViewById(R.id.app_details_txt);
        Button updateButton = (Button) dialog.findViewById(R.id.update_bttn);
        // The message includes the app_name string resource.
        appDetailsText.setText("Dear Users, \n" + activity.getString(R.string.app_name)
                + " Added Some more words in daily Uses !!");
        mClose_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the link stored under appLinkKey without dismissing the dialog, so a
                // non-cancelable dialog is still showing on return.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.getString(AdConfig.appLinkKey)));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
        dialog.show();

    }
    //Handling Single Ads

    public static void showSingleAd(final Context context, ViewGroup nativeContainer_ll, ViewGroup nativeContainer_parent) {

        // Adds one random sponsor entry with icon, banner, blurred background, name and action
        // label to nativeContainer_ll, and shows both containers. Nothing happens when
        // SPONSERVALUE is empty.
        String SPONSERVALUE = AdConfig.getString("SPONSERVALUE");

        if (!TextUtils.isEmpty(SPONSERVALUE)) {
            try {
                // The context must be an Activity for this cast. Otherwise the exception is caught
                // below, no ad is added, and the containers keep their visibility.
                final View adView = ((Activity) context).getLayoutInflater().inflate(R.layout.custom_single_ads, null);
                final AdResponse adResponse = new Gson().fromJson(SPONSERVALUE, AdResponse.class);
                // An empty list hides both containers instead of showing an empty ad.
                if (adResponse.getData().getCustomAdsAppList().size() < 1) {
                    nativeContainer_ll.setVisibility(View.GONE);
                    nativeContainer_parent.setVisibility(View.GONE);
                    return;
                } else {
                    Log.d("Single_ad_responsedata", adResponse.getStatus() + " :: " + adResponse.getData().getCustomAdsAppList().size());
                    ImageView sponserImage = adView.findViewById(R.id.cus_banner_ads);
                    ImageView appinstall_app_icon = adView.findViewById(R.id.appinstall_app_icon);
                    ImageView main_img = adView.findViewById(R.id.main_img);

                    TextView appinstall_main = adView.findViewById(R.id.app_title);

                    TextView appinstall_install = adView.findViewById(R.id.install_txt);

                    Random randomNumber = new Random();

                    // nextInt(size) returns 0 to size-1; with 3 entries the pick is 0, 1 or 2.
                    int position = randomNumber.nextInt(adResponse.getData().getCustomAdsAppList().size());

                    String url = app.network.ApiClient.imageBaseUrl + adResponse.getData().getCustomAdsAppList().get(position).getBanner();
                    String iconurl = app.network.ApiClient.imageBaseUrl + adResponse.getData().getCustomAdsAppList().get(position).getIcon();

                    // With two loads into sponserImage, Glide's later request replaces the earlier
                    // one on the same view, so it ends up showing the banner.
                    Glide.with(context).load(iconurl).into(appinstall_app_icon);
                    Glide.with(context).load(iconurl).into(sponserImage);
                    Glide.with(context).load(url).into(sponserImage);

                    // main_img gets the same banner, passed through BlurTransformation.
                    Glide.with(context).load(url).transform(new BlurTransformation(context)).into(main_img);

                    appinstall_main.setText(adResponse.getData().getCustomAdsAppList().get(position).getName());

                    appinstall_main.hasFocusable();
                    appinstall_main.setSelected(true);

                    if (adResponse.getData().getCustomAdsAppList().get(position).getType().toLowerCase().equals("web")) {
                        appinstall_install.setText("Learn More");
                    } else {
                        appinstall_install.setText("Install Now");
                    }
                    try {
                        String packageName = adResponse.getData().getCustomAdsAppList().get(position).getPackageName();
                        PackageManager packageManager = context.getPackageManager();
                        boolean isAppInstalled = true;
                        try {
                            // Any package found counts as installed, enabled or not. A
                            // NameNotFoundException keeps the type-based label, and any other
                            // failure is logged and also leaves the label as set.
                            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                        } catch (PackageManager.NameNotFoundException e) {
                            isAppInstalled = false;
                        }
                        if (isAppInstalled) {
                            appinstall_install.setText("Open App");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The picked index is captured so the click acts on the same entry that was
                    // shown.
                    int finalPosition = position;
                    View.OnClickListener clickListener =new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The click is reported first, with the data id as app_id and the
                            // entry id as request_id, before any navigation starts.
                            sendAdClick("" + adResponse.getData().getId(), "" + adResponse.getData().getCustomAdsAppList().get(finalPosition).getId());
                                // The label set at bind time picks the action: "Open App" launches
                                // the installed package, and any other label opens the entry's
                                // link.
                                if (appinstall_install.getText().equals("Open App")) {
                                    Intent i = context.getPackageManager()
                                            .getLaunchIntentForPackage(adResponse.getData().getCustomAdsAppList().get(finalPosition).getPackageName());
                                    // An app with no launcher activity is offered through its link.
                                    if (i == null) i = new Intent(Intent.ACTION_VIEW, Uri.parse(adResponse.getData().getCustomAdsAppList().get(finalPosition).getLink()));
                                    context.startActivity(i);
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adResponse.getData().getCustomAdsAppList().get(finalPosition).getLink()));
                                    context.startActivity(intent);
                                }
                        }
                    };
                    appinstall_main.setOnClickListener(clickListener);
                    appinstall_app_icon.setOnClickListener(clickListener);
                    sponserImage.setOnClickListener(clickListener);
                    appinstall_install.setOnClickListener(clickListener);
                    // The container is clickable too, so a tap anywhere on the ad runs the same
                    // action.
                    nativeContainer_ll.setOnClickListener(clickListener);
                    // addView appends, so each call adds another ad view to the container rather
                    // than replacing an earlier one.
                    nativeContainer_ll.addView(adView);
                    nativeContainer_ll.setVisibility(View.VISIBLE);
                    nativeContainer_parent.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Works like showSingleAd with the custom_banner_ads layout, showing only the icon, the name
     * and the action label. It uses the same random pick, the same install check and the same
     * click handling.
     */
    public static void showBannerAd(final Context context, ViewGroup nativeContainer_ll, ViewGroup nativeContainer_parent) {

        String SPONSERVALUE = AdConfig.getString("SPONSERVALUE");

        if (!TextUtils.isEmpty(SPONSERVALUE)) {
            try {
                final View adView = ((Activity) context).getLayoutInflater().inflate(R.layout.custom_banner_ads, null);
                final AdResponse adResponse = new Gson().fromJson(SPONSERVALUE, AdResponse.class);
                if (adResponse.getData().getCustomAdsAppList().size() < 1) {
                    nativeContainer_ll.setVisibility(View.GONE);
                    nativeContainer_parent.setVisibility(View.GONE);
                    return;
                } else {
                    // Uses the same log tag as showSingleAd, so banner and single ads log under
                    // one tag.
                    Log.d("Single_ad_responsedata", adResponse.getStatus() + " :: " + adResponse.getData().getCustomAdsAppList().size());
                    ImageView appinstall_app_icon = adView.findViewById(R.id.appinstall_app_icon);

                    TextView appinstall_main = adView.findViewById(R.id.app_title);
                    TextView appinstall_install = adView.findViewById(R.id.install_txt);
                    Random randomNumber = new Random();

                    int position = randomNumber.nextInt(adResponse.getData().getCustomAdsAppList().size());

                    String iconurl = app.network.ApiClient.imageBaseUrl + adResponse.getData().getCustomAdsAppList().get(position).getIcon();

                    Glide.with(context).load(iconurl).into(appinstall_app_icon);

                    appinstall_main.setText(adResponse.getData().getCustomAdsAppList().get(position).getName());
                    appinstall_main.hasFocusable();
                    appinstall_main.setSelected(true);
                    if (adResponse.getData().getCustomAdsAppList().get(position).getType().toLowerCase().equals("web")) {
                        appinstall_install.setText("Learn More");
                    } else {
                        appinstall_install.setText("Install Now");
                    }
                    try {
                        String packageName = adResponse.getData().getCustomAdsAppList().get(position).getPackageName();
                        PackageManager packageManager = context.getPackageManager();
                        boolean isAppInstalled = true;
                        try {
                            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                        } catch (PackageManager.NameNotFoundException e) {
                            isAppInstalled = false;
                        }
                        if (isAppInstalled) {
                            appinstall_install.setText("Open App");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int finalPosition = position;
                    View.OnClickListener clickListener = new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            sendAdClick("" + adResponse.getData().getId(), "" + adResponse.getData().getCustomAdsAppList().get(finalPosition).getId());
                            if (appinstall_install.getText().equals("Open App")) {
                                Intent i = context.getPackageManager()
                                        .getLaunchIntentForPackage(adResponse.getData().getCustomAdsAppList().get(finalPosition).getPackageName());
                                // An app with no launcher activity is offered through its link.
                                if (i == null) i = new Intent(Intent.ACTION_VIEW, Uri.parse(adResponse.getData().getCustomAdsAppList().get(finalPosition).getLink()));
                                context.startActivity(i);


                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adResponse.getData().getCustomAdsAppList().get(finalPosition).getLink()));
                                context.startActivity(intent);
                            }

                        }
                    };
                    appinstall_main.setOnClickListener(clickListener);
                    appinstall_app_icon.setOnClickListener(clickListener);
                    appinstall_install.setOnClickListener(clickListener);
                    nativeContainer_ll.setOnClickListener(clickListener);
                    nativeContainer_ll.addView(adView);
                    nativeContainer_ll.setVisibility(View.VISIBLE);
                    nativeContainer_parent.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns true only when a network is connected and no interface that is up has "tun", "ppp"
     * or "pptp" in its name. It returns false with no connection. For example, a connected device
     * with "tun0" up gives false, and one with only "wlan0" up gives true.
     */
    public static boolean isVpnSafe(Context context) {
        if (isNetworkConnected(context)) {
            boolean isVPN = false;
            try {
                for (NetworkInterface networkInterface : Collections.list(NetworkInterface
                        .getNetworkInterfaces())) {
                    String name = "";
                    // An interface that is down keeps the empty name, so it never matches below.
                    if (networkInterface.isUp()) {
                        name = networkInterface.getName();
                    }
                    // A plain substring test, so any up interface whose name contains one of these
                    // strings counts as a VPN.
                    if (name.contains("tun")
                            || name.contains("ppp")
                            || name.contains("pptp")) {
                        isVPN = true;
                        break;
                    }
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
            if (isVPN) {
                return false;
            }
        }
        // Connectivity is checked a second time here, so a connection change between the two calls
        // decides the result.
        if (isNetworkConnected(context)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true if any network the ConnectivityManager reports is in the CONNECTED state. A
     * missing service, no networks, or none connected give false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connMgr != null) {
            NetworkInfo[] netInfo = connMgr.getAllNetworkInfo();

            if (netInfo != null) {
                for (NetworkInfo anInfo : netInfo) {
                    if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
