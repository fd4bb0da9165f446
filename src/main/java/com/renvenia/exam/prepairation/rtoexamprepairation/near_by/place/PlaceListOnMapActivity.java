/*
 * onCreate reads the place type and name from the intent and the stored location string from the
 * "shared_preference_key" preferences. It uses them to build requestUrl and to set the titles and
 * buttons. The map fragment later calls onMapReady, which sends that URL through the app-wide
 * Volley queue, with response and error listeners that are given this activity. The list button
 * forwards the places field, the type and the name to PlaceListActivity, so the list screen shows
 * whatever places holds at the moment of the tap.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.near_by.place;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import app.rto.exam.prep.core.base.AdsHelper;
import com.renvenia.exam.prepairation.rtoexamprepairation.init_exitpage.MyAppApp;
import app.config2.AppConfig;
import app.config2.PlaceMapErrorListener;
import app.config2.PlaceMapResponseListener;
import app.config2.PriceRecord;
import com.google.android.gms.maps.MapFragment;

import java.util.ArrayList;

/**
 * Shows a map for one place type and builds a Places nearby-search request around the stored
 * current location. The request is only queued from onMapReady.
 */
public class PlaceListOnMapActivity extends AdsHelper implements OnMapReadyCallback {

    public MapFragment mapFragment;
    public GoogleMap googleMap;
    public String requestUrl;
    public String placeType;
    /**
     * Starts empty and is never added to by this class itself; the list button passes it on as it
     * stands.
     */
    public ArrayList<PriceRecord> places = new ArrayList<>();
    public String locationName;
    /**
     * Becomes true once onMapReady has run and the map instance is stored.
     */
    public boolean mapLoaded = false;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_place_list_on_map);
        mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        // Registers this activity to receive onMapReady from the map fragment.
        mapFragment.getMapAsync(this);
        placeType = getIntent().getStringExtra("location_type");
        locationName = getIntent().getStringExtra("location_name");

        SharedPreferences storage = getSharedPreferences("shared_preference_key", MODE_PRIVATE);
        final String currentLocationData = storage.getString("current_location_data", null);

        // The stored location string goes into the query unchanged, and a missing preference
        // becomes the text "null". Type "hospital" with location "12.9,77.6" gives
        // "nearbysearch/json?location=12.9,77.6&radius=5000&type=hospital&key=…", where the radius
        // is in metres.
        requestUrl = AppConfig.placesUrl + "nearbysearch/json" +
                "?location=" + currentLocationData + "&radius=5000&type=" + placeType+ "&key=" + AppConfig.apiToken;
        // The API key is left out of the log
        Log.w("sbgsbg", requestUrl.substring(0, requestUrl.lastIndexOf("&key=")));

        String searchTitle = getResources().getString(R.string.near_by_tag) + " " + locationName + " " + getString(R.string.list_tag);
        setTitle(searchTitle);
        ((TextView) findViewById(R.id.place_list_placeholder_text_view)).setText(getResources().getString(R.string.near_by_tag) + " " + locationName + " " + getString(R.string.list_tag));
        findViewById(R.id.place_list_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Carries the current places list, type and name, matching the three extras that
                // PlaceListActivity reads in its onCreate.
                Intent intent = new Intent(PlaceListOnMapActivity.this, PlaceListActivity.class);
                intent.putParcelableArrayListExtra("all_nearby_location_key", places);
                intent.putExtra("location_type", placeType);
                intent.putExtra("location_name", locationName);
                startActivity(intent);
                // The custom enter and exit animations replace the default transition for this
                // start only.
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_in);
            }
        });

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ((TextView) findViewById(R.id.title)).setText(searchTitle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        mapLoaded = true;

        // The request is built only here, and getMapAsync delivers this callback after onCreate
        // has returned, so requestUrl is always already set.
        JsonObjectRequest placeJsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET, requestUrl, null, new PlaceMapResponseListener(PlaceListOnMapActivity.this), new PlaceMapErrorListener(PlaceListOnMapActivity.this));

        Log.w("Request", "placeJsonObjectRequest : " + placeJsonObjectRequest);

        // The tag "jsonArrayTag" labels this request inside the shared queue held by the MyAppApp
        // instance.
        MyAppApp.getInstance().addToRequestQueue(placeJsonObjectRequest, "jsonArrayTag");
    }

    /**
     * Static accessor for locationName, which holds the intent's "location_name" extra and is null
     * if that extra was absent.
     */
    public static String getLocationName(PlaceListOnMapActivity activity) {
       return activity.locationName;
    }



}
