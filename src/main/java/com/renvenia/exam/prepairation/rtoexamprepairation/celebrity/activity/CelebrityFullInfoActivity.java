/*
 * Shows the registration certificate of one celebrity's vehicle. onCreate binds the ad banners and
 * text views, then loadCelebrityDetails reads the name, image path and vehicle number from the
 * Intent. It shows the name and image, splits the number and passes both parts to
 * fetchCelebrityInfo. That request runs asynchronously behind a loading animation. On success,
 * showCelebrityInfo fills the views from the returned certificate, taking the name and number from
 * fields set from the Intent rather than from the response.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.celebrity.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import com.airbnb.lottie.LottieAnimationView;
import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import app.celebrity.model.RcResponse;
import app.celebrity.model.RegistrationCertificate;
import app.celebrity.network.ApiClient;
import app.rto.exam.prep.core.base.AdsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CelebrityFullInfoActivity extends AdsHelper {

    public TextView ownerName, vehicleNoView, makeModel, regDate, fuelType, vehicleClass, regAuthority, engineNo, chassisNo, fitnessUpto, insuranceUpto, roadTaxUpto, categoryType;
    public ImageView celebrityImage;
    public LottieAnimationView loadingView;
    public String vehicleNo;
    public String celebrityName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAds();
        setContentView(R.layout.activity_celebrity_info);
        loadNativeBanner(this, (FrameLayout) findViewById(R.id.nativeBannerAds1), (CardView) findViewById(R.id.cd_ad_view1));
        loadNativeBanner(this, (FrameLayout) findViewById(R.id.nativeBannerAds2), (CardView) findViewById(R.id.cd_ad_view2));
        findViewById(R.id.imgBack).setOnClickListener(view -> super.onBackPressed());
        celebrityImage = findViewById(R.id.iv_image_celebrity);
        loadingView = findViewById(R.id.lottie_animation);
        ownerName = findViewById(R.id.tv_owner_name);
        vehicleNoView = findViewById(R.id.tv_vehicle_no);
        makeModel = findViewById(R.id.tv_make_model);
        regDate = findViewById(R.id.tv_rag_date);
        fuelType = findViewById(R.id.tv_fuel_type);
        vehicleClass = findViewById(R.id.tv_vehicle_class);
        regAuthority = findViewById(R.id.tv_rag_authority);
        engineNo = findViewById(R.id.tv_engine_no);
        chassisNo = findViewById(R.id.tv_chasis_no);
        fitnessUpto = findViewById(R.id.tv_fitness_upto);
        insuranceUpto = findViewById(R.id.tv_insurance_upto);
        roadTaxUpto = findViewById(R.id.tv_road_tax_upto);
        // This must run after every view lookup above, because the request callback writes into
        // those fields.
        loadCelebrityDetails();
    }

    public void loadCelebrityDetails() {
        // categoryType is looked up here rather than in onCreate, so it stays null until this
        // method runs.
        categoryType = findViewById(R.id.tv_category_type);
        String name = getIntent().getStringExtra("name");
        celebrityName = name;
        String imagePath = getIntent().getStringExtra("img_path");
        vehicleNo = getIntent().getStringExtra("vahicle_no");
        // All three extras must be present. If any is missing, nothing is shown, no request is
        // made and the views keep their layout defaults.
        if (name != null && imagePath != null && vehicleNo != null) {
            categoryType.setText(name);
            Glide.with(this).load(imagePath).into(celebrityImage);

            // The number is split into its series part and its last four digits
            int substringIndex = vehicleNo.length() - 4;
            int lenghtText = vehicleNo.length();
            // Example: for "MH12AB1234" the index is 6, which gives "MH12AB" and "1234". The
            // number needs at least four characters; a shorter one gives a negative index and
            // substring throws.
            String startString = vehicleNo.substring(0, substringIndex);
            String endString = vehicleNo.substring(substringIndex, lenghtText);
            fetchCelebrityInfo(startString, endString);
        }
    }

    public void fetchCelebrityInfo(String startString, String endString) {
        // The animation is shown before the call and hidden in both callbacks, so it disappears on
        // any outcome.
        loadingView.setVisibility(View.VISIBLE);
        // enqueue runs the request off the main thread. Retrofit on Android delivers both
        // callbacks on the main thread, so they can touch views directly.
        ApiClient.createApi().findRegistrationCertificate(startString, endString).enqueue(new Callback<RcResponse>() {

            @Override
            public void onResponse(Call<RcResponse> call, Response<RcResponse> response) {
                loadingView.setVisibility(View.GONE);
                // Only when response.isSuccessful() is true is the body read and shown; otherwise the screen
                // stays blank with no message.
                if (response.isSuccessful()) {
                    // A successful response is expected to carry a body with a certificate; a null
                    // body or certificate throws here or in showCelebrityInfo.
                    RcResponse rcResponse = response.body();
                    RegistrationCertificate certificate = rcResponse.getRc();
                    showCelebrityInfo(certificate);
                }
            }

            @Override
            public void onFailure(Call<RcResponse> call, Throwable t) {
                loadingView.setVisibility(View.GONE);
                // Only this branch shows "Not Found ..."; the other branch stays silent when
                // response.isSuccessful() is false.
                Toast.makeText(getApplicationContext(), "Not Found ...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showCelebrityInfo(RegistrationCertificate certificate) {
        // The owner name and vehicle number come from fields set in loadCelebrityDetails, not from
        // the certificate; the other ten views take the certificate's values.
        ownerName.setText(celebrityName);
        vehicleNoView.setText(vehicleNo);
        makeModel.setText(certificate.getMakerModel());
        regDate.setText(certificate.getRegDate());
        fuelType.setText(certificate.getFuelType());
        vehicleClass.setText(certificate.getVehicleClass());
        regAuthority.setText(certificate.getRegAuthority());
        engineNo.setText(certificate.getEngineNo());
        chassisNo.setText(certificate.getChassisNo());
        fitnessUpto.setText(certificate.getFitnessUpto());
        insuranceUpto.setText(certificate.getInsuranceUpto());
        roadTaxUpto.setText(certificate.getRoadTaxUpto());
    }

    /**
     * Used by FullInfoClickListener: the parent's back handling, the same as the imgBack tap.
     */
    public static void handleClick(CelebrityFullInfoActivity activity) {
        activity.onBackPressed();
    }
}
