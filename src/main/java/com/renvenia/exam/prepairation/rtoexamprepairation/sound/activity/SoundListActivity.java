/*
 * Shows the vehicle sounds whose category name contains the category passed as the "name" extra.
 * onCreate binds the loading animation and error layout, then calls setupViews, which sets the
 * header and starts loadSounds only when that extra exists. loadSounds fetches the full list
 * through Retrofit, filters it in the callback and fills a SoundListAdapter. The callback toggles
 * the loading animation, error layout and list according to failure, error status or an empty
 * filtered result.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.sound.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import app.sound.list.ui.SoundListAdapter;
import app.sound.listener.SoundListBackClickListener;
import app.sound.SoundListModel;
import app.rto.exam.prep.core.base.AdsHelper;
import app.network.AdApiService;
import app.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class SoundListActivity extends AdsHelper {
    public RecyclerView soundRecyclerView;
    public TextView categoryTypeText;
    public LottieAnimationView loadingAnimation;
    public LinearLayout errorDataLayout;

    /**
     * The whole sound list is fetched and filtered here, in the client, with a case-sensitive
     * substring match. For category "Car", the names "Car Horn" and "Sports Car" both match, but
     * "car horn" does not.
     */
    public void loadSounds(final SoundListAdapter adapter, final String category) {
        this.loadingAnimation.setVisibility(View.VISIBLE);
        final List<SoundListModel.SoundItem> sounds = new ArrayList<>();
        // Retrofit on Android delivers these callbacks on the main thread, which is why they
        // change views directly.
        ApiClient.createRetrofit().create(AdApiService.class).fetchVehicleSounds().enqueue(new Callback<SoundListModel>() {
            public void onFailure(Call<SoundListModel> call, Throwable throwable) {
                // Offline or unreachable: the loading animation gives way to the error layout.
                loadingAnimation.setVisibility(View.GONE);
                errorDataLayout.setVisibility(View.VISIBLE);
            }

            public void onResponse(Call<SoundListModel> call, Response<SoundListModel> response) {
                // The body is read only when response.isSuccessful() is true: an error status has
                // no body and shows the error layout, as a failed request does.
                if (response.isSuccessful()) {
                    loadingAnimation.setVisibility(View.GONE);
                    for (int i = 0; i < response.body().getItems().size(); i++) {
                        if (response.body().getItems().get(i).getCategoryName().contains(category)) {
                            sounds.add(response.body().getItems().get(i));
                        }
                    }
                    // The adapter receives the filtered list and this activity before it is
                    // attached, so its first layout pass already sees both.
                    adapter.items = sounds;
                    adapter.activity = SoundListActivity.this;
                    soundRecyclerView.setAdapter(adapter);
                    // A non-empty result hides the error layout and returns here, so the native
                    // banner below loads only when no sound matched.
                    if (adapter.getItemCount() > 0) {
                        errorDataLayout.setVisibility(View.GONE);
                        return;
                    }
                    loadNativeBanner(SoundListActivity.this, (FrameLayout) findViewById(R.id.nativeBannerAds1), (CardView) findViewById(R.id.ad_container));
                    errorDataLayout.setVisibility(View.VISIBLE);
                } else {
                    loadingAnimation.setVisibility(View.GONE);
                    errorDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setFullScreen();
        setContentView(R.layout.activity_sound_list);
        findViewById(R.id.imgBack).setOnClickListener(new SoundListBackClickListener(this));
        this.loadingAnimation = findViewById(R.id.lottie_animation);
        this.errorDataLayout = findViewById(R.id.error_data);
        setupViews();
    }

    public void setupViews() {
        // The recycler view gets a vertical linear layout now, while its adapter is attached later
        // in the response callback.
        this.soundRecyclerView = findViewById(R.id.rv_celebrity_info);
        this.categoryTypeText = findViewById(R.id.tv_category_type);
        this.soundRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        SoundListAdapter adapter = new SoundListAdapter();
        // Without a "name" extra no request is made and the header keeps its layout text.
        String category = getIntent().getStringExtra("name");
        if (category != null) {
            // A category "Bike" shows the header "Bike Sound".
            this.categoryTypeText.setText(category + " Sound");
            loadSounds(adapter, category);
        }
    }
}
