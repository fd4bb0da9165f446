/*
 * Looks up a driving licence by number and shows the result as text on screen. onCreate builds the
 * view, configures progressDialog through initLoadingDialog and starts a random vehicle animation.
 * The search and back buttons get listener objects that hold this activity. searchLicence opens
 * the dialog, sends an asynchronous request and, on reply or failure, closes the dialog and writes
 * into resultText, so initLoadingDialog and the resultText lookup in onCreate must have run before
 * a search. isNetworkAvailable reports connectivity to its callers.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.imagecycle.LoadingDialog;
import app.rto.exam.prep.core.base.AdsHelper;
import app.celebrity.model.DrivingLicense;
import app.celebrity.model.DrivingLicenseResponse;
import app.celebrity.network.ApiClient;
import app.listeners.CheckLicenceBackListener;
import app.listeners.CheckLicenceSearchListener;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CheckLicenceActivity extends AdsHelper
{
    /**
     * The view fields are public so code holding a reference to this activity can reach them.
     */
    public EditText licenceNoField;
    public TextView searchButton;
    public TextView resultText;
    /**
     * Stays null until initLoadingDialog runs, and showLoading checks for that.
     */
    public LoadingDialog progressDialog;



    /**
     * Opens the loading dialog before the request is sent. If initLoadingDialog has not run yet,
     * no dialog appears. The reply closes it and shows the licence's holder, status and validity,
     * or that no licence was found; a failed request closes it and says the search failed.
     */
    public void searchLicence(String licenceNo) {
        showLoading();
        // The call is enqueued, so searchLicence returns at once and the result arrives later in
        // one of the two callbacks.
        ApiClient.createApi()
                .findDrivingLicense(licenceNo,"1234")
                .enqueue(new Callback<DrivingLicenseResponse>() {
                    @Override
                    public void onResponse(Call<DrivingLicenseResponse> call, Response<DrivingLicenseResponse> response) {
                        // On Android, Retrofit runs these callbacks on the main thread, which lets
                        // them touch the dialog and text views directly.
                        progressDialog.dismiss();
                        // An unsuccessful HTTP status and a reply whose drivingLicense is null
                        // both end up as null here, and both show the not-found text.
                        DrivingLicense licence = response.isSuccessful() ? response.body().drivingLicense : null;
                        // licence_result is a format string filled with six values in this order:
                        // name, status, non-transport from and to, then transport from and to.
                        resultText.setText(licence == null ? getString(R.string.licence_not_found)
                                : getString(R.string.licence_result, licence.name, licence.status, licence.nonTransportFrom,
                                licence.nonTransportTo, licence.transportFrom, licence.transportTo));
                    }

                    @Override
                    public void onFailure(Call<DrivingLicenseResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        // Reached on network errors and other failures before any reply, so it
                        // shows search_failed rather than the not-found text.
                        resultText.setText(R.string.search_failed);
                    }
                });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_check_licence);
        // Runs before any click listener is attached, so a search started from the button finds
        // progressDialog already built.
        initLoadingDialog();
        loadNativeBanner(this, (FrameLayout) findViewById(R.id.nativeBannerAds1),findViewById(R.id.cd_ad_view1));
        findViewById(R.id.imgBack).setOnClickListener(new CheckLicenceBackListener(this));

        searchButton = findViewById(R.id.tvSearch);
        searchButton.setOnClickListener(new CheckLicenceSearchListener(this));
        startCarAnimation();
        // Both remaining fields are set before onCreate returns, so they are in place by the time
        // a click reaches the search listener.
        licenceNoField=findViewById(R.id.ed_licence_no);
        resultText = findViewById(R.id.tvResult);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Picks one vehicle drawable at random each time the screen is created and plays car_anim on
     * it.
     */
    public void startCarAnimation() {
        Random random = new Random();
        int pos = random.nextInt(MainActivity.carImages.length);

        int[] images = new int[]{R.drawable.bick1, R.drawable.bick2, R.drawable.bick3,
                R.drawable.bick4, R.drawable.car1, R.drawable.car2, R.drawable.car3, R.drawable.car5};

        ImageView carAnim = findViewById(R.id.car_anim);
        carAnim.setImageResource(images[pos]);

        Animation biciycleAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.car_anim);

        carAnim.startAnimation(biciycleAnim);
    }

    /**
     * Returns false when there is no active network, and true when the active one is connected or
     * still connecting.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * The fourteen drawable ids go into the dialog in this order, with bick1 and bick2 each
     * appearing twice. The remaining assignments are settings placed on the new dialog before it
     * is first shown.
     */
    public void initLoadingDialog() {
        List<Integer> imgList = new ArrayList<>();
        imgList.add(R.drawable.bick1);
        imgList.add(R.drawable.car1);
        imgList.add(R.drawable.bick2);
        imgList.add(R.drawable.car2);
        imgList.add(R.drawable.bick3);
        imgList.add(R.drawable.car3);
        imgList.add(R.drawable.bick4);
        imgList.add(R.drawable.car4);
        imgList.add(R.drawable.car5);
        imgList.add(R.drawable.bick1);
        imgList.add(R.drawable.car6);
        imgList.add(R.drawable.car7);
        imgList.add(R.drawable.bick2);
        imgList.add(R.drawable.car8);

        this.progressDialog = new LoadingDialog();
        // The default list is cleared and then replaced by imgList, so the dialog ends up holding
        // imgList itself.
        this.progressDialog.viewList.clear();
        this.progressDialog.viewList = imgList;
        this.progressDialog.cycleEnabled = true;
        this.progressDialog.imageSize = 0f;
        this.progressDialog.backgroundColor = Color.parseColor("#2E4D92");
        this.progressDialog.backgroundAlpha = 0.2f;
        this.progressDialog.animDelay = 0;
        this.progressDialog.animDuration = -1;
        this.progressDialog.animRepeatCount = 16;
        this.progressDialog.delay = 200;
        this.progressDialog.animLoopCount = 10;
        this.progressDialog.animType = "rotationY";
        this.progressDialog.interval = 600;
        this.progressDialog.startAlpha = 0f;
        this.progressDialog.endAlpha = 180f;
        this.progressDialog.startScale = 0f;
        this.progressDialog.endScale = 1f;
    }

    /**
     * Shows the dialog through the platform fragment manager with an empty tag, and does nothing
     * while progressDialog is null.
     */
    public void showLoading() {
        if(progressDialog!=null)
            progressDialog.show(getFragmentManager(),"");
    }

}
