/*
 * Lists the nearby places handed over in the launching intent, as PlaceListOnMapActivity sends
 * them under "all_nearby_location_key", "location_type" and "location_name". onCreate reads these
 * extras once and builds the title from two string resources placed around the place name. It then
 * shows either an empty view or a one-column RecyclerView backed by PlaceListAdapter.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.near_by.place;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import app.rto.exam.prep.core.base.AdsHelper;
import app.config2.PlaceListAdapter;
import app.config2.PriceRecord;

import java.util.ArrayList;

public class PlaceListActivity extends AdsHelper {

    /**
     * Always replaced in onCreate by the intent's list, so this initial empty list is never
     * displayed.
     */
    public ArrayList<PriceRecord> places = new ArrayList<>();
    public RecyclerView placeRecyclerView;
    public PlaceListAdapter placeAdapter;


    public GridLayoutManager layoutManager;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, because Android refuses
        // window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_place_list);
        String placeType = getIntent().getStringExtra("location_type");
        String locationName = getIntent().getStringExtra("location_name");
        SharedPreferences storage = getSharedPreferences("shared_preference_key", MODE_PRIVATE);
        final String currentLocationData = storage.getString("current_location_data", null);
        // For a location name "Hospital", the title is the near_by_tag text, then " Hospital ",
        // then the list_tag text.
        String searchTitle = getResources().getString(R.string.near_by_tag) + " " + locationName + " " + getString(R.string.list_tag);

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ((TextView) findViewById(R.id.title)).setText(searchTitle);
        places = getIntent().getParcelableArrayListExtra("all_nearby_location_key");

        placeRecyclerView = findViewById(R.id.place_list_recycler_view);
        // With an empty list only the empty view is visible, and no layout manager or adapter is
        // attached.
        if (places.size() == 0) {
            findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
            placeRecyclerView.setVisibility(View.GONE);
        } else {
            findViewById(R.id.empty_view).setVisibility(View.GONE);
            placeRecyclerView.setVisibility(View.VISIBLE);
            // A span count of 1 makes the grid a single column, so each row holds one place.
            layoutManager = new GridLayoutManager(this, 1);
            placeAdapter = new PlaceListAdapter(this, places);
            placeRecyclerView.setLayoutManager(layoutManager);
            placeRecyclerView.setAdapter(placeAdapter);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The toolbar home button finishes the activity, yet the superclass handler still runs
            // afterwards and its result is returned.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
