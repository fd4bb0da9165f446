/*
 * Lists the celebrities of one category. onCreate sets up the back button and loading animation,
 * then setupCategory reads the category id and title from the Intent, shows the title and asks
 * loadCelebrities for that id. The adapter is created empty in setupCategory. It is filled, given
 * this activity and attached to the list only inside the success callback.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.celebrity.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import app.celebrity.adapter.CelebrityAdapter;
import app.celebrity.click.BackClickListener;
import app.celebrity.model.CelebrityListResponse;
import app.celebrity.network.ApiClient;
import app.rto.exam.prep.core.base.AdsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CelebrityListActivity extends AdsHelper {

    public RecyclerView celebrityList;
    public TextView categoryType;
    public LottieAnimationView loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAds();
        setContentView(R.layout.activity_celebrity_list);
        findViewById(R.id.imgBack).setOnClickListener(new BackClickListener(this));
        loadingView = findViewById(R.id.lottie_animation);
        setupCategory();
    }

    public void setupCategory() {
        celebrityList = findViewById(R.id.rv_celebrity_info);
        categoryType = findViewById(R.id.tv_category_type);
        celebrityList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        CelebrityAdapter adapter = new CelebrityAdapter();
        String id = getIntent().getStringExtra("id");
        String category = getIntent().getStringExtra("category");
        // Both extras must be present, otherwise there is no title and no request. id must be a
        // decimal integer string, or parseInt throws NumberFormatException, which is not caught
        // here.
        if (id != null && category != null) {
            // Example: category "Cricketers" shows "Top Trending Cricketers".
            categoryType.setText("Top Trending " + category);
            loadCelebrities(Integer.parseInt(id), adapter);
        }
    }

    public void loadCelebrities(int id, CelebrityAdapter adapter) {
        loadingView.setVisibility(View.VISIBLE);
        // This screen uses createFallbackApi, while the certificate screen uses createApi.
        ApiClient.createFallbackApi().getCelebrityInfo(id).enqueue(new Callback<CelebrityListResponse>() {
            @Override
            public void onResponse(Call<CelebrityListResponse> call, Response<CelebrityListResponse> response) {
                loadingView.setVisibility(View.GONE);

                // The list is attached only when response.isSuccessful() is true; on any other response the
                // list stays empty and no message is shown.
                if (response.isSuccessful()) {
                    // The adapter gets its list and this activity before it is attached, so it is
                    // never bound without data. A null body would throw on this line.
                    adapter.celebrities = response.body().getCelebrities();
                    adapter.activity = CelebrityListActivity.this;
                    celebrityList.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<CelebrityListResponse> call, Throwable th) {
                loadingView.setVisibility(View.GONE);
                // Only a transport failure shows the toast; an unsuccessful response ends silently
                // with the animation hidden.
                Toast.makeText(getApplicationContext(), "Not Found ...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
