/*
 * Reads the place id and name from its Intent, sets up the back and share buttons, and queues one
 * GET for the place details. PlaceDetailsListener and PlaceDetailsErrorListener receive the reply
 * later, and shareLink stays null until the details arrive. Static accessors expose the private
 * pager and rating list to other classes. ViewPagerAdapter then builds the two tab fragments from
 * bundles prepared beforehand.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.near_by.place;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.tabs.TabLayout;
import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.renvenia.exam.prepairation.rtoexamprepairation.init_exitpage.MyAppApp;

import app.config2.AppConfig;
import app.config2.PlaceDetailFragment;
import app.config2.PlaceDetailsErrorListener;
import app.config2.PlaceDetailsListener;
import app.config2.PlaceReviewFragment;
import app.config2.UserRating;
import app.rto.exam.prep.core.base.AdsHelper;

import java.util.ArrayList;

/**
 * Details of one place: asks the Places details service for the place id it is started with, then
 * shows the place's information and its reviews in two tabs (PlaceDetailsListener fills them).
 * Share sends the place's link.
 */
public class PlaceDetailActivity extends AdsHelper {

    /**
     * Passed along with the request to addToRequestQueue as its tag.
     */
    public static String TAG = PlaceDetailActivity.class.getSimpleName();
    public View loadingView;
    public String shareLink;
    public TabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<UserRating> userRatings = new ArrayList<>();

    public static ArrayList<UserRating> getUserRatings(PlaceDetailActivity activity) {
        return activity.userRatings;
    }

    public static ViewPager getViewPager(PlaceDetailActivity activity) {
        return activity.viewPager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested once
        // content is set.
        setFullScreen();
        setContentView(R.layout.activity_place_detail);
        loadingView = findViewById(R.id.loading_view);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("location_name"));

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The link arrives with the details, so share does nothing before they are loaded.
        findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareLink != null) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, shareLink);
                    // The chooser makes the user pick a target each time and still appears when a
                    // default app is set.
                    startActivity(Intent.createChooser(intent, getString(R.string.share_place)));
                }
            }
        });

        String requestUrl = AppConfig.placesUrl + "details/json?place_id=" + getIntent().getStringExtra("place_id")
                + "&key=" + AppConfig.apiToken;
        // The request runs asynchronously: onCreate returns at once, and the reply reaches the two
        // listeners, each given this activity.
        MyAppApp.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.GET, requestUrl, null,
                new PlaceDetailsListener(this), new PlaceDetailsErrorListener(this)), TAG);
    }

    /** The two tabs: the place's information and its reviews, each with its bundle as arguments. */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Both bundles must be set before the pager first asks for a page; a bundle that is still
         * null then leaves its fragment without arguments.
         */
        public Bundle infoBundle;
        public Bundle ratingBundle;

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for a page it has not yet created and keeps
            // that fragment afterwards, so later bundle changes do not reach a page already built.
            Fragment fragment;
            // Position 0 is the information tab; any other position, which in practice is 1 since
            // getCount is 2, is the reviews tab.
            if (position == 0) {
                fragment = new PlaceDetailFragment();
                fragment.setArguments(infoBundle);
            } else {
                fragment = new PlaceReviewFragment();
                fragment.setArguments(ratingBundle);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from string resources, in the same positions getItem uses.
            return getString(position == 0 ? R.string.about_tab : R.string.reviews_tab);
        }
    }
}
