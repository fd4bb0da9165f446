/*
 * Full-screen screen that lists sponsored apps in a three-column grid and controls leaving the
 * app. On create it attaches an adapter with this activity as the click listener, then fills
 * AdConfig.appItems by parsing the cached offline_data JSON. Tapping an item reports the click and
 * opens that item's link. System Back opens a dialog with rate, exit, home, more-apps and close
 * actions, while the top back icon goes straight to MainActivity.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.init_exitpage.ui.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.rto.exam.prep.core.base.AdsHelper;
import app.ads.api.SponsorAds;
import app.ads.api.AdResponse;
import app.config.AdConfig;
import app.ui.appslist.AppListAdapter;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.MainActivity;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

public class AdActivity extends AdsHelper implements AppListAdapter.OnItemClickListener {
    public RecyclerView adsRecyclerView;

    @Override
    public void onItemClick(int position) {
        try {
            // position indexes AdConfig.appItems directly, so the adapter's positions must match
            // that list; a bad index or a null list throws and is only printed.
            SponsorAds.sendAdClick(AdConfig.getString("APP_ID"),String.valueOf(AdConfig.appItems.get(position).getId()));
            // Opens the item's link in whichever app handles ACTION_VIEW for it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.appItems.get(position).getLink())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showExitDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        // The transparent background lets the layout draw its own shape, and MATCH_PARENT below
        // makes the dialog cover the whole screen.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window features must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setContentView(R.layout.exit_dialog);
        TextView btnRateItem = dialog.findViewById(R.id.fit);
        btnRateItem.setOnClickListener(v -> {
            dialog.dismiss();

            // Rate and more-apps both open this app's own store page.
            final String appPackageName = AdActivity.this.getPackageName();
            AdActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));

        });
        TextView btnExitItem = dialog.findViewById(R.id.iv_exit);
        btnExitItem.setOnClickListener(v -> {
            dialog.dismiss();
            // Finishes this activity and every activity below it in the same task.
            AdActivity.this.finishAffinity();
        });
        RelativeLayout btnhomeItem = dialog.findViewById(R.id.rl_home);
        btnhomeItem.setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(AdActivity.this, MainActivity.class));
        });
        TextView btncancleItem = dialog.findViewById(R.id.iv_close);
        btncancleItem.setOnClickListener(v -> {
            dialog.dismiss();
            // Close and home both lead to MainActivity, through different calls.
            openActivity(MainActivity.class);

        });

        RelativeLayout rl_moreapps = dialog.findViewById(R.id.rl_moreapp);
        rl_moreapps.setOnClickListener(v -> {
            dialog.dismiss();
            final String appPackageName = AdActivity.this.getPackageName();
            AdActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        });


        dialog.show();
    }


    @Override
    public void onBackPressed() {
        // Back never closes this screen directly; the dialog's buttons decide what happens.
        showExitDialog(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView for the no-title feature to apply.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_layout);
        setupRecyclerView();
        try {
            // Parsed after the adapter is attached; a throwing parse leaves appItems unchanged,
            // while a null or empty stored string makes Gson return null, which is assigned.
            AdConfig.appItems = loadOfflineAds();

        } catch (Exception e) {

        }
    }

    public List<AdResponse.AppListItem> loadOfflineAds() {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // AppListItem objects rather than maps.
        Type appListType = new com.google.gson.reflect.TypeToken<List<AdResponse.AppListItem>>() {
        }.getType();
        String offlineAds = AdConfig.getString("offline_data");
        return gson.fromJson(offlineAds, appListType);
    }

    public void setupRecyclerView() {
        adsRecyclerView = (RecyclerView) findViewById(R.id.rv_Ads);
        // Three columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        adsRecyclerView.setLayoutManager(gridLayoutManager);
        final AppListAdapter appListAdapter = new AppListAdapter();
        appListAdapter.clickListener = this;
        try {
            adsRecyclerView.setAdapter(appListAdapter);
        } catch (Exception e) {

        }
        setupBackButton();
    }

    public void setupBackButton() {
        // Unlike system Back, which shows the exit dialog, this icon goes straight to
        // MainActivity.
        findViewById(R.id.iv_back).setOnClickListener(v -> openActivity(MainActivity.class));
    }
}
