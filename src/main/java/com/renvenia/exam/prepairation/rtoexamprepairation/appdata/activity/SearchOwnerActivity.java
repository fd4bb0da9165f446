/*
 * Looks up a vehicle owner by RTO code and registration number, then hands the result to
 * OwnerInfoActivity. onCreate builds the view, configures progressDialog, starts a random vehicle
 * animation, and wires four input fields plus back and search listeners that hold this activity.
 * searchVehicle shows the dialog, sends an asynchronous request and, in either callback, closes
 * the dialog before reporting. A successful reply becomes a one-element VehicleInfo list, which
 * showOwnerResults sends on and follows with an interstitial ad. Failures and unsuccessful replies
 * end in a short toast.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity;

import android.content.Context;
import android.content.Intent;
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
import android.widget.Toast;

import app.ui.imagecycle.LoadingDialog;
import app.rto.exam.prep.core.base.AdsHelper;
import app.network.AdApiService;
import app.network.ApiClient;
import app.listeners.OwnerTextWatcher;
import app.listeners.SearchOwnerBackListener;
import app.listeners.SearchOwnerSearchListener;
import app.model.VehicleInfo;
import app.rto.RtoOwnerDetailResponse;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.global.OwnerInfoActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SearchOwnerActivity extends AdsHelper
{
    /**
     * The four fields are public so listener objects holding this activity can reach them.
     */
    public EditText firstField;
    public TextView searchButton;
    public EditText secondField;
    public EditText thirdField;
    public EditText fourthField;
    /**
     * Stays null until initLoadingDialog runs, and showLoading and dismissLoading both check for
     * that.
     */
    public LoadingDialog progressDialog;

 /**
  * A null list does nothing. Otherwise the list goes into the intent bundle under "reg" as
  * parcelables, and then the interstitial is requested. Any exception while building or starting
  * the intent is caught and printed, which also skips the ad.
  */
 public void showOwnerResults(ArrayList<VehicleInfo> ownerInfo)
    {
        try {
            if(ownerInfo!=null) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(this, OwnerInfoActivity.class);
                bundle.putParcelableArrayList("reg", ownerInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                showInterstitialAd();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_search_owner);
        // Built before the search listener is attached, so progressDialog exists by the first
        // click.
        initLoadingDialog();
        loadNativeBanner(this, (FrameLayout) findViewById(R.id.nativeBannerAds1),findViewById(R.id.cd_ad_view1));
        findViewById(R.id.imgBack).setOnClickListener(new SearchOwnerBackListener(this));

        searchButton = findViewById(R.id.tvSearch);
        searchButton.setOnClickListener(new SearchOwnerSearchListener(this));
        startCarAnimation();
        firstField = findViewById(R.id.first);
        // Only firstField gets OwnerTextWatcher; the other three fields are looked up without
        // listeners.
        firstField.addTextChangedListener(new OwnerTextWatcher(this));
        secondField = findViewById(R.id.second);
        thirdField = findViewById(R.id.third);
        fourthField = findViewById(R.id.fourth);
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
     * Closes the dialog if one was built, and skips a null progressDialog.
     */
    public void dismissLoading() {
        if(progressDialog!=null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns false when no network is active, and true when the active one is connected or still
     * connecting.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * The fourteen drawable ids go in this order, with bick1 and bick2 each appearing twice. The
     * remaining fields are set on the fresh dialog before it is first shown.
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
        // Clearing the default list and then assigning imgList leaves the dialog holding imgList
        // itself.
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

    /**
     * Returns right after enqueueing. The result arrives later through one of the callbacks, which
     * Retrofit delivers on the main thread on Android, so they can update views and show toasts
     * directly.
     */
    public void searchVehicle(String rtoCode, String regNo) {

        showLoading();
        // A new Retrofit instance and service are built on every search.
        AdApiService apiInterface = ApiClient.createRetrofit().create(AdApiService.class);
        Call<RtoOwnerDetailResponse> call = apiInterface.fetchOwnerDetail(rtoCode,regNo);

        call.enqueue(new Callback<RtoOwnerDetailResponse>() {
            @Override
            public void onResponse(Call<RtoOwnerDetailResponse> responseCall, Response<RtoOwnerDetailResponse> response) {
                // Both callbacks close the dialog first, so it does not stay up behind the result
                // screen or the toast.
                dismissLoading();
                // An unsuccessful reply (an unknown registration or a server error) says no vehicle
                // was found.
                if (response.isSuccessful()) {
                    RtoOwnerDetailResponse.VehicleData vehicleData = response.body().getData();
                    ArrayList<VehicleInfo> vehicles = new ArrayList<>();
                    // VehicleInfo receives twelve arguments here. The registration number fills
                    // two of them, and the literal "Rto name" fills another.
                    vehicles.add(new VehicleInfo(vehicleData.getOwnerName(), vehicleData.getRegNo(),vehicleData.getChassisNo(),vehicleData.getEngineNo(),
                            vehicleData.getFuelType(),vehicleData.getInsuranceUpto(),vehicleData.getMakerModel(),vehicleData.getRegDate(),vehicleData.getVehicleClass(),"Rto name",vehicleData.getRegNo(),vehicleData.getFitnessUpto())
                    );

                    showOwnerResults(vehicles);
                } else {
                    Toast.makeText(SearchOwnerActivity.this, R.string.owner_not_found, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RtoOwnerDetailResponse> responseCall, Throwable t) {
                dismissLoading();
                // Network errors and other failures before any reply show search_failed, which is
                // distinct from the owner_not_found toast above.
                Toast.makeText(SearchOwnerActivity.this, R.string.search_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
