/*
 * Shows the detail page for one information topic, chosen by the "action_title" extra. onCreate
 * sets up the window, inflates the layout and wires the back and copy listeners, then picks a
 * branch. The three licence topics show licenceLayout with a fixed heading and a string resource
 * as the body, while any other action shows otherLayout instead. The optional "title" extra sets
 * titleText only in the international and fallback branches.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.rto.exam.prep.core.base.AdsHelper;
import app.listeners.InformationDetailBackListener;
import app.listeners.InformationDetailCopyLinkListener;
import app.listeners.InformationDetailNavBackListener;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;

public class InformationDetailActivity extends AdsHelper
{
    public TextView titleText;

    /**
     * copyLayout is looked up from tv_copy and is the view that receives the copy listener.
     */
    public TextView informationTitle; public LinearLayout copyLayout;
    public RelativeLayout licenceLayout;
    public RelativeLayout otherLayout;
    public TextView detailText;

    @Override
    public void setFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_information_detail);
        findViewById(R.id.imgBack).setOnClickListener(new InformationDetailBackListener(this));

        // A view holds one click listener, so this second registration replaces the
        // InformationDetailBackListener set just above.
        findViewById(R.id.imgBack).setOnClickListener(new InformationDetailNavBackListener(this));
        loadNativeBanner(this, (FrameLayout) findViewById(R.id.nativeBannerAds1),findViewById(R.id.cd_ad_view1));
        titleText = findViewById(R.id.tv_title);
        informationTitle = findViewById(R.id.tv_information_title);
        licenceLayout = findViewById(R.id.layout1);
        otherLayout = findViewById(R.id.layout2);
        detailText = findViewById(R.id.tv_detail);
        copyLayout = findViewById(R.id.tv_copy);

        copyLayout.setOnClickListener(new InformationDetailCopyLinkListener(this));


        // Matched by substring and checked in this order, so an action such as "Learning Licence
        // Forms" takes the first branch. With no extra, no branch runs and both layouts keep the
        // visibility set in the XML.
        String action = this.getIntent().getStringExtra("action_title");

        if(action!=null) {

            if (action.contains("Learning Licence")) {
                licenceLayout.setVisibility(View.VISIBLE);
                otherLayout.setVisibility(View.GONE);

                informationTitle.setText("Learning Licence");
                detailText.setText(getResources().getString(R.string.learning_info));
            } else if (action.contains("Permanent Licence")) {
                licenceLayout.setVisibility(View.VISIBLE);
                otherLayout.setVisibility(View.GONE);

                informationTitle.setText("Permanent Licence");
                detailText.setText(getResources().getString(R.string.permanent_info));
            } else if (action.contains("Internatinal Licence")) {
                licenceLayout.setVisibility(View.VISIBLE);
                otherLayout.setVisibility(View.GONE);

                String titleStr = this.getIntent().getStringExtra("title");
                if(titleStr!=null) {
                    titleText.setText(titleStr);
                }

                informationTitle.setText("Internatinal Licence");
                detailText.setText(getResources().getString(R.string.international_info));
            } else {
                String titleStr = this.getIntent().getStringExtra("title");
                if(titleStr!=null) {
                    titleText.setText(titleStr);
                }
                licenceLayout.setVisibility(View.GONE);
                otherLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
