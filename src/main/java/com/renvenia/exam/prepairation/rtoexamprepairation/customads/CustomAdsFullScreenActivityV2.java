/*
 * A full-screen sponsor list built from the JSON that AdConfig stores under "SPONSERVALUE".
 * onCreate parses it with Gson and closes the screen if the string is empty or unparsable, or if
 * it lists no apps. Otherwise every app goes into the list through SponsorAdapter, and none is
 * split out as a large ad. The close icon finishes the activity.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.customads;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import app.ads.api.AdResponse;
import app.ads.api.SponsorAdapter;
import app.config.AdConfig;
import com.google.gson.Gson;

public class CustomAdsFullScreenActivityV2 extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_custom_full_screen_ads);


        String response = AdConfig.getString("SPONSERVALUE");
        RecyclerView recyclerView = findViewById(R.id.sponserRecycler);

        ImageView close_img = findViewById(R.id.close_img);
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (!TextUtils.isEmpty(response)){

            try {

                Gson gson = new Gson();
                AdResponse responsedata = gson.fromJson(response, AdResponse.class);
                Log.d("responsedata", ":" + responsedata.getData().getCustomAdsAppList().size());
                // One app is enough here because none is taken out of the list for a large ad.
                if (responsedata.getData().getCustomAdsAppList().size() < 1) {

                    finish();
                    return;
                }
                Log.d("responsedata", responsedata.getStatus() + " :: " + responsedata.getData().getCustomAdsAppList().size());
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

                SponsorAdapter sponsorAdapter = new SponsorAdapter(responsedata.getData().getCustomAdsAppList(), this);

                // Sets the static appId, shared by all SponsorAdapter instances, from the
                // response's id.
                SponsorAdapter.appId = "" + responsedata.getData().getId();
                recyclerView.setAdapter(sponsorAdapter);

            } catch (Exception e) {
                // Invalid JSON or a null data object or app list lands here and closes the screen.
                e.printStackTrace();
                finish();
            }
        } else {

            finish();
        }
    }
}
