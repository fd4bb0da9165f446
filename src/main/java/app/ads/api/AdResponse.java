/*
 * Gson model of the ads-settings reply: a status and message, plus a data object that holds ad
 * unit strings and an on/off switch for each of the FB, GAN and MO prefixes, the app's own details
 * and a list of promoted apps. AdsCallback parses the stored reply into this type and copies
 * customAdsAppList into AdConfig.appItems. Fields are public and mapped by @SerializedName keys,
 * so Java names can be renamed freely while the annotation strings must match the server's JSON
 * keys exactly.
 */
package app.ads.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level reply; getData and getStatus are its only accessors, and message is reachable only
 * through the public field.
 */
public class AdResponse {

    /**
     * Null when the reply has no "data" key; AdsCallback then throws on
     * getData().getCustomAdsAppList() and falls back to the default config.
     */
    @SerializedName("data")
    public AdsData data;

    @SerializedName("message")
    public String message;

    /**
     * AdsCallback reads this same key on its own with JSONObject and stops without storing
     * anything when it equals "0"; nothing in the callback reads this parsed field.
     */
    @SerializedName("status")
    public String status;

    public AdsData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Debug text only; the labels and quoting play no part in parsing, so they can change without
     * touching the JSON mapping.
     */
    @Override
    public String toString() {
        return
                "init_AdModelResponce{" +
                        "data = '" + data + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }

    /**
     * One entry of custom_ads_app_list; many keys such as app_link, app_icon and app_id repeat
     * those of AdsData, but this type also has app_is_features, app_status and app_type.
     */
    public class AppListItem {
        @SerializedName("app_fcm")
        public String fcm;

        @SerializedName("app_link")
        public String link;

        @SerializedName("app_icon")
        public String icon;

        /**
         * Gson maps JSON true/false into these booleans; a key missing from an entry leaves the
         * field false.
         */
        @SerializedName("app_is_live")
        public boolean live;

        @SerializedName("app_package")
        public String packageName;

        @SerializedName("app_name")
        public String name;

        @SerializedName("app_is_features")
        public boolean features;

        @SerializedName("app_privacy_policy")
        public String privacyPolicy;

        /**
         * This app_status is a boolean on each entry, while the top-level status is a string, so
         * the two are not read the same way.
         */
        @SerializedName("app_status")
        public boolean appStatus;


        @SerializedName("app_banner")
        public String banner;

        @SerializedName("app_web_view")
        public boolean webView;

        @SerializedName("app_data")
        public String data;

        @SerializedName("app_type")
        public String type;

        /**
         * A missing app_id leaves 0, which cannot be told apart from a real id of 0.
         */
        @SerializedName("app_id")
        public int id;

        @SerializedName("app_description")
        public String description;


        public String getBanner() {
            return banner;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return
                    "CustomAdsAppListItem{" +
                            "app_fcm = '" + fcm + '\'' +
                            ",app_link = '" + link + '\'' +
                            ",app_icon = '" + icon + '\'' +
                            ",app_is_live = '" + live + '\'' +
                            ",app_package = '" + packageName + '\'' +
                            ",app_name = '" + name + '\'' +
                            ",app_is_features = '" + features + '\'' +
                            ",app_privacy_policy = '" + privacyPolicy + '\'' +
                            ",app_status = '" + appStatus + '\'' +
                            ",app_banner = '" + banner + '\'' +
                            ",app_web_view = '" + webView + '\'' +
                            ",app_data = '" + data + '\'' +
                            ",app_id = '" + id + '\'' +
                            ",app_description = '" + description + '\'' +
                            "}";
        }
    }

    /**
     * Static, unlike AppListItem, so Gson can build it through its implicit no-arg constructor;
     * each prefix has banner, interstitial, native, native banner and rewarded unit strings, an id
     * string and a boolean switch.
     */
    public static class AdsData {
        @SerializedName("MO_interstitial_ads")
        public String moInterstitialAds;
        @SerializedName("app_privacy_policy")
        public String privacyPolicy;
        /**
         * Boolean status of the data object, separate from the string AdResponse.status on the
         * outer object.
         */
        @SerializedName("status")
        public boolean status;
        @SerializedName("app_fcm")
        public String fcm;
        @SerializedName("app_link")
        public String link;
        @SerializedName("app_icon")
        public String icon;
        @SerializedName("GAN_banner_ads")
        public String ganBannerAds;
        @SerializedName("app_more_apps")
        public String moreApps;
        @SerializedName("FB_banner_ads")
        public String fbBannerAds;
        @SerializedName("app_package")
        public String packageName;
        @SerializedName("FB_id")
        public String fbId;
        @SerializedName("GAN_native_banner")
        public String ganNativeBanner;
        /**
         * The fbAds, ganAds and moAds switches are read through isFbAds, isGanAds and isMoAds; a
         * missing key leaves a switch off.
         */
        @SerializedName("FB_ADS")
        public boolean fbAds;
        /**
         * mapp_id is a different key from app_id; both are ints, and only app_id has a getter.
         */
        @SerializedName("mapp_id")
        public int mappId;
        /**
         * Mapped as a string, so code comparing it with a numeric version code has to parse it
         * first.
         */
        @SerializedName("app_version_code")
        public String versionCode;
        @SerializedName("FB_interstitial_ads")
        public String fbInterstitialAds;
        @SerializedName("MO_ADS")
        public boolean moAds;
        /**
         * The key keeps the server's spelling "rewareded"; the Java name can change, but if the
         * annotation string no longer matches the JSON key, the field stays null.
         */
        @SerializedName("FB_rewareded_ads")
        public String fbRewardedAds;
        @SerializedName("MO_rewareded_ads")
        public String moRewardedAds;
        @SerializedName("app_data")
        public String data;
        @SerializedName("app_web_view")
        public boolean webView;
        @SerializedName("app_id")
        public int id;
        @SerializedName("GAN_rewareded_ads")
        public String ganRewardedAds;
        @SerializedName("MO_native_banner")
        public String moNativeBanner;
        @SerializedName("app_is_live")
        public boolean live;
        @SerializedName("MO_native_ads")
        public String moNativeAds;
        @SerializedName("FB_native_ads")
        public String fbNativeAds;
        @SerializedName("GAN_native_ads")
        public String ganNativeAds;
        @SerializedName("GAN_id")
        public String ganId;
        /**
         * Parsed into AppListItem objects; null when the key is absent, which AdConfig.appItems
         * then receives as is.
         */
        @SerializedName("custom_ads_app_list")
        public List<AppListItem> customAdsAppList;
        @SerializedName("FB_native_banner")
        public String fbNativeBanner;
        @SerializedName("app_name")
        public String appName;
        @SerializedName("GAN_interstitial_ads")
        public String ganInterstitialAds;
        @SerializedName("app_banner")
        public String banner;
        @SerializedName("GAN_ADS")
        public boolean ganAds;
        @SerializedName("MO_id")
        public String moId;
        @SerializedName("MO_banner_ads")
        public String moBannerAds;
        /**
         * Read through isAppExitStatus; false when the key is absent.
         */
        @SerializedName("app_exit_status")
        public boolean appExitStatus;
        @SerializedName("app_description")
        public String description;

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public String getLink() {
            return link;
        }

        public String getMoreApps() {
            return moreApps;
        }

        public String getPrivacyPolicy() {
            return privacyPolicy;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public boolean isAppExitStatus() {
            return appExitStatus;
        }

        public boolean isLive() {
            return live;
        }

        public boolean isFbAds() {
            return fbAds;
        }

        public boolean isGanAds() {
            return ganAds;
        }

        public boolean isMoAds() {
            return moAds;
        }

        /**
         * Returns the list itself rather than a copy, so changes made through AdConfig.appItems
         * are seen here too.
         */
        public List<AppListItem> getCustomAdsAppList() {
            return customAdsAppList;
        }

        public String getFbBannerAds() {
            return fbBannerAds;
        }

        public String getFbInterstitialAds() {
            return fbInterstitialAds;
        }

        public String getFbNativeAds() {
            return fbNativeAds;
        }

        public String getFbNativeBanner() {
            return fbNativeBanner;
        }

        public String getFbRewardedAds() {
            return fbRewardedAds;
        }

        public String getGanBannerAds() {
            return ganBannerAds;
        }

        public String getGanId() {
            return ganId;
        }

        public String getGanInterstitialAds() {
            return ganInterstitialAds;
        }

        public String getGanNativeAds() {
            return ganNativeAds;
        }

        public String getGanRewardedAds() {
            return ganRewardedAds;
        }

        public String getMoBannerAds() {
            return moBannerAds;
        }

        public String getMoId() {
            return moId;
        }

        public String getMoInterstitialAds() {
            return moInterstitialAds;
        }

        /**
         * Debug output only; labels such as gAN_banner_ads differ in case from the real keys,
         * which matters only when matching log text against the JSON.
         */
        @Override
        public String toString() {
            return
                    "Data{" +
                            "app_fcm = '" + fcm + '\'' +
                            ",app_link = '" + link + '\'' +
                            ",app_icon = '" + icon + '\'' +
                            ",gAN_banner_ads = '" + ganBannerAds + '\'' +
                            ",app_more_apps = '" + moreApps + '\'' +
                            ",fB_banner_ads = '" + fbBannerAds + '\'' +
                            ",app_package = '" + packageName + '\'' +
                            ",fB_id = '" + fbId + '\'' +
                            ",gAN_native_banner = '" + ganNativeBanner + '\'' +
                            ",fB_ADS = '" + fbAds + '\'' +
                            ",mapp_id = '" + mappId + '\'' +
                            ",app_version_code = '" + versionCode + '\'' +
                            ",fB_interstitial_ads = '" + fbInterstitialAds + '\'' +
                            ",mO_ADS = '" + moAds + '\'' +
                            ",fB_rewareded_ads = '" + fbRewardedAds + '\'' +
                            ",mO_rewareded_ads = '" + moRewardedAds + '\'' +
                            ",app_data = '" + data + '\'' +
                            ",app_web_view = '" + webView + '\'' +
                            ",app_id = '" + id + '\'' +
                            ",gAN_rewareded_ads = '" + ganRewardedAds + '\'' +
                            ",mO_native_banner = '" + moNativeBanner + '\'' +
                            ",app_is_live = '" + live + '\'' +
                            ",mO_native_ads = '" + moNativeAds + '\'' +
                            ",fB_native_ads = '" + fbNativeAds + '\'' +
                            ",gAN_native_ads = '" + ganNativeAds + '\'' +
                            ",gAN_id = '" + ganId + '\'' +
                            ",fB_native_banner = '" + fbNativeBanner + '\'' +
                            ",custom_ads_app_list = '" + customAdsAppList + '\'' +
                            ",app_name = '" + appName + '\'' +
                            ",gAN_interstitial_ads = '" + ganInterstitialAds + '\'' +
                            ",app_privacy_policy = '" + privacyPolicy + '\'' +
                            ",app_banner = '" + banner + '\'' +
                            ",gAN_ADS = '" + ganAds + '\'' +
                            ",mO_id = '" + moId + '\'' +
                            ",mO_banner_ads = '" + moBannerAds + '\'' +
                            ",app_exit_status = '" + appExitStatus + '\'' +
                            ",mO_interstitial_ads = '" + moInterstitialAds + '\'' +
                            ",app_description = '" + description + '\'' +
                            ",status = '" + status + '\'' +
                            "}";
        }
    }
}
