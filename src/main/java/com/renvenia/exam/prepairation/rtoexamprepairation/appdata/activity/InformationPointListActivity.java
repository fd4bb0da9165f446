/*
 * Lists either the three licence categories or a fifteen-entry point list in a single-column
 * RecyclerView, depending on the "action_title" extra. onCreate loads pointNames from string
 * resources, sets the heading and calls showInformList with the matching array and a type string.
 * showInformList attaches an InfoPointAdapter and loads the banner ad only for the three-item
 * list. Back clicks go through a listener to navigateBack, which reaches super.onBackPressed
 * through a private bridge.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.rto.exam.prep.core.base.AdsHelper;
import app.adapter.InfoPointAdapter;
import app.listeners.InformationPointListClickListener;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;

public class InformationPointListActivity extends AdsHelper
{
    public TextView titleView;
    public RecyclerView informRecyclerView;

    /**
     * Holds exactly three entries, and the ad check in showInformList depends on that length.
     */
    public final String[] categoryNames =
            {"Learners Licence", "Pemanent Licence",
                    "International Licence"};

    /**
     * Null until onCreate fills it, and the list branches read it only after that assignment.
     */
    public String[] pointNames = null;

    public InformationPointListActivity() {
        String[] applyForInfoArray = new String[]{"The Grant of Lerner's Licence",
                "Licence to Drive a Mtor Vehicle", "International Licence"};
    }

    // Lets listener classes run the inherited back handling of this activity.
    public static void navigateBack(InformationPointListActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Looks up and configures the RecyclerView on each call. A GridLayoutManager with span count 1
     * lays the items out as one column, and pType goes to the adapter unchanged.
     */
    public void showInformList(String[] pointNames,String pType) {
        informRecyclerView = findViewById(R.id.rv_inform);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        informRecyclerView.setLayoutManager(gridLayoutManager);
        InfoPointAdapter infoPointAdapter = new InfoPointAdapter(this, pointNames,pType);
        informRecyclerView.setAdapter(infoPointAdapter);

        // The ad loads only when the adapter holds exactly three items. The category list
        // qualifies; the fifteen-entry pointNames does not.
        if (infoPointAdapter.items.length == 3)
            loadNativeBanner(this, (FrameLayout) findViewById(R.id.nativeBannerAds1), findViewById(R.id.ad_container));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window setup runs before setContentView, because window features must be requested
        // before content is added.
        setFullScreen();
        setContentView(R.layout.activity_information_point_list);

        // Online Licence and Forms both show this same fifteen-entry list.
        pointNames = new String[]{
                this.getResources().getString(R.string.string1),
                this.getResources().getString(R.string.string2),
                this.getResources().getString(R.string.string3),
                this.getResources().getString(R.string.string4),
                this.getResources().getString(R.string.string5),
                this.getResources().getString(R.string.string6),
                this.getResources().getString(R.string.string7),
                this.getResources().getString(R.string.string8),
                this.getResources().getString(R.string.string9),
                this.getResources().getString(R.string.string10),
                this.getResources().getString(R.string.string11),
                this.getResources().getString(R.string.string12),
                this.getResources().getString(R.string.string13),
                this.getResources().getString(R.string.string14),
                this.getResources().getString(R.string.string15)
        };

        titleView = findViewById(R.id.tv_information_title);
        String action = this.getIntent().getStringExtra("action_title");

        if (action != null) {
            // The substring checks run in this order, so an action containing both "Information"
            // and "Forms" shows the category list. A null or unmatched action shows no list and
            // loads no ad.
            if (action.contains("Information")) {
                titleView.setText("Information");
                showInformList(categoryNames,"Information");
            } else if (action.contains("Online Licence")) {
                titleView.setText("Online Licence");
                showInformList(pointNames,"Online Licence");
            }
            else if (action.contains("Forms")) {
                titleView.setText("Forms");
                showInformList(pointNames,"Forms");
            }
        }

        // Attached after the branches, so back works on every path, including when no list is
        // shown.
        findViewById(R.id.imgBack).setOnClickListener(new InformationPointListClickListener(this));
    }

    /**
     * Private bridge to super.onBackPressed for the static navigateBack, which cannot call super itself.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
