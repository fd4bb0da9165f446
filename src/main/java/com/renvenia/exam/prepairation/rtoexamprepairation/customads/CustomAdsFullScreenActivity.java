/*
 * A full-screen sponsor page built from a JSON string that AdConfig stores under "SPONSERVALUE".
 * onCreate parses it with Gson and closes the screen if the string is empty or unparsable, or if
 * it lists fewer than two apps. Otherwise it picks one app at random as the large ad for
 * bindNativeAd and shows the rest in a list through SponsorAdapter. bindNativeAd fills the large
 * ad's views and sets one click listener. The listener reports the click, then either opens the
 * installed app or follows the app's link.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.customads;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import app.ads.api.AdResponse;
import app.ads.api.BlurTransformation;
import app.ads.api.SponsorAdapter;
import app.ads.api.SponsorAds;
import app.config.AdConfig;
import app.network.ApiClient;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.Random;

public class CustomAdsFullScreenActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_custom_full_screen_ads);


        String response = AdConfig.getString("SPONSERVALUE");
        RecyclerView recyclerView = findViewById(R.id.sponserRecycler);

        ImageView close_img = findViewById(R.id.close_img);
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (!TextUtils.isEmpty(response)){

            try {

                Gson gson = new Gson();
                AdResponse responsedata = gson.fromJson(response, AdResponse.class);
                // At least two apps are needed: one becomes the large ad and at least one must
                // stay for the list. A null data object or app list throws here and is caught
                // below, which also closes the screen.
                if (responsedata.getData().getCustomAdsAppList().size() < 2) {

                    finish();
                    return;
                }
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

                // One sponsor is shown as the large ad, the others stay in the list
                AdResponse.AppListItem nativeAdItem = responsedata.getData().getCustomAdsAppList().get(new Random().nextInt(responsedata.getData().getCustomAdsAppList().size()));
                // Removing the chosen item from the parsed list keeps it out of the adapter, so no
                // app appears twice. Example: with 5 apps, nextInt(5) picks an index from 0 to 4
                // and the list keeps 4.
                responsedata.getData().getCustomAdsAppList().remove(nativeAdItem);
                bindNativeAd(nativeAdItem);
                SponsorAdapter sponsorAdapter = new SponsorAdapter(responsedata.getData().getCustomAdsAppList(), this);

                // appId is a static field on SponsorAdapter, shared by every instance, and is set
                // from the response's id.
                SponsorAdapter.appId = "" + responsedata.getData().getId();
                recyclerView.setAdapter(sponsorAdapter);

            } catch (Exception e) {
                // A parse or binding failure closes the screen instead of showing a partial page.
                e.printStackTrace();
                finish();
            }
        }else {

            finish();
            return;
        }
    }

    public void bindNativeAd(AdResponse.AppListItem item) {

        Log.d("Single_ad_responsedata", "fullscren_native ads");
        ImageView banner_ad = (ImageView) this.findViewById(R.id.cus_banner_ads);
        ImageView appIcon = (ImageView) this.findViewById(R.id.appinstall_app_icon);
        ImageView main_img = (ImageView) this.findViewById(R.id.main_img);
        TextView titleText = (TextView) this.findViewById(R.id.app_title);
        TextView installButton = (TextView) this.findViewById(R.id.install_txt);
        // Paths from the response are joined to ApiClient.imageBaseUrl to form the load addresses.
        String banner = ApiClient.imageBaseUrl + item.getBanner();
        String icon = ApiClient.imageBaseUrl + item.getIcon();
        Glide.with(this).load(icon).into(appIcon);
        Glide.with(this).load(icon).into(banner_ad);
        // banner_ad receives two loads. Glide cancels the earlier request when a new one targets
        // the same view, so the banner image is the one that stays.
        Glide.with(this).load(banner).into(banner_ad);
        Glide.with(this).load(banner).transform(new BlurTransformation(this)).into(main_img);
        titleText.setText(item.getName());
        titleText.hasFocusable();
        titleText.setSelected(true);
        // The type is lowercased before the compare, so "web" or "WEB" gives "Learn More" and any
        // other value gives "Install Now". A null type throws, and the caller's catch then closes
        // the screen.
        if (item.getType().toLowerCase().equals("web")) {

            installButton.setText("Learn More");
        } else {

            installButton.setText("Install Now");
        }
        try {

            String packageName = item.getPackageName();
            PackageManager packageManager = this.getPackageManager();
            boolean app_installed;

            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, which is
                // how installation is detected here. A found package switches the label to "Open
                // App".
                packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                app_installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                app_installed = false;
            }

            if (app_installed)
                installButton.setText("Open App");

        } catch (Exception e) {
            // Any other failure here is only printed and leaves the label set above.
            e.printStackTrace();
        }

        View.OnClickListener click_listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The click is reported before navigating, using the app id from AdConfig rather
                // than the static id on SponsorAdapter.
                SponsorAds.sendAdClick(AdConfig.getString("APP_ID"), "" + item.getId());

                // The button's label stands in for the installed state, so this branch depends on
                // the exact "Open App" text set above.
                if (installButton.getText().equals("Open App")) {
                    Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage(item.getPackageName());
                    // An app with no launcher activity is offered through its link.
                    if (LaunchIntent == null) LaunchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink()));
                    startActivity(LaunchIntent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink()));
                    startActivity(intent);
                }
            }
        };
        // Title, icon, banner and button share this listener and act alike; main_img gets no
        // listener.
        titleText.setOnClickListener(click_listener);
        appIcon.setOnClickListener(click_listener);
        banner_ad.setOnClickListener(click_listener);
        installButton.setOnClickListener(click_listener);
    }
}
