/*
 * Test selection screen showing a grid of fifteen test names, a banner ad, and back handling that
 * returns to MainActivity. Item clicks go to RTOExamItemClickListener, which receives this
 * activity. The lifecycle overrides detach the listeners of the inherited interstitial ads on
 * pause and destroy, and on destroy they also destroy the Facebook interstitial.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.rto.exam.prep.core.base.AdsHelper;
import app.dialog.LoaderDialog;
import app.listeners.RTOExamBackListener;
import app.listeners.RTOExamItemClickListener;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;

public class RTOExamActivity extends AdsHelper
{

    public GridView quizGrid;
    /**
     * Static, so values stored here outlive this activity instance and are shared by every reader
     * of the class.
     */
    public static int selectedTest;
    public static int unlockedTest;
    /**
     * One label per grid cell; the grid shows exactly these fifteen entries in this order.
     */
    public String[] testNames = new String[]{"Test -  1", "Test -  2", "Test -  3", "Test -  4",
            "Test -  5", "Test -  6",
            "Test -  7", "Test -  8", "Test -  9", "Test -  10",
            "Test -  11", "Test -  12", "Test -  13", "Test -  14",
            "Test -  15"};

    @Override
    public void onBackPressed() {

        // Returns to the existing MainActivity (no second one is created) and finishes this
        // screen, so it does not stay on the back stack.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_rtoexam);

        loadNativeBanner(this, (FrameLayout) findViewById(R.id.nativeBannerAds1),findViewById(R.id.cd_ad_view1));
        new LoaderDialog(this);
        findViewById(R.id.imgBack).setOnClickListener(new RTOExamBackListener(this));
        QuizCategoryAdapter quizCategoryAdapter
                = new QuizCategoryAdapter(this, testNames);
        this.quizGrid = findViewById(R.id.quizList);
        this.quizGrid.setAdapter(quizCategoryAdapter);
        this.quizGrid.setOnItemClickListener(new RTOExamItemClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Listeners are cleared before super.onDestroy so ad callbacks stop reaching this activity
        // once it is torn down. Only the Facebook ad is destroyed here.
        if (this.interstitialAd != null)
            this.interstitialAd.setAdListener(null);

        if (this.facebookInterstitialAd != null)
            this.facebookInterstitialAd.setAdListener(null);

        if (this.facebookInterstitialAd != null)
            this.facebookInterstitialAd.destroy();

        super.onDestroy();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onPause() {
        super.onPause();
        // Listeners are cleared on every pause, including when another screen covers this one, and
        // nothing in this class sets them again.
        if (this.interstitialAd != null)
            this.interstitialAd.setAdListener(null);
        if (this.facebookInterstitialAd != null)
            this.facebookInterstitialAd.setAdListener(null);
    }

    /**
     * ArrayAdapter over the test labels that inflates row_quiz_category and writes items[position]
     * into its item TextView.
     */
    public class QuizCategoryAdapter extends ArrayAdapter<String> {
        public final Activity activity;
        public final String[] items;

        public QuizCategoryAdapter(Activity activity, String[] items) {
            super(activity, R.layout.row_quiz_category, items);
            this.activity = activity;
            this.items = items;
        }

        /**
         * Inflating with a null parent makes the attach flag have no effect and returns the row
         * itself. position indexes the same array that was passed to the constructor.
         */
        @Override
        @NonNull
        public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
            // A new row is inflated on every call, and convertView is not reused.
            View view = this.activity.getLayoutInflater().inflate(R.layout.row_quiz_category,null, true);
            TextView textView = view.findViewById(R.id.item);
            textView.setText(this.items[position]);

            return view;
        }
    }


}
