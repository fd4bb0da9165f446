/*
 * Runs the app's home dashboard. It wires feature tiles to their screens, many of them followed by
 * an interstitial ad, and loads native banners. When SponsorAds.isVpnSafe allows, it also loads
 * celebrity and sound category grids from remote APIs. On creation it compares the stored
 * LASTPRICESYNCDATE and the current hour with today to choose between starting a PriceFetchTask
 * and reading the cached fuel_prices.json; messageHandler parses that file into allPrices and into
 * the favouritePrices list that PriceAdapter shows. Location goes through a GoogleApiClient built
 * in onCreate and connected in onStart: a place tile asks for permission, then checks location
 * settings, and each fix is stored as a "lat,lng" string in shared preferences. The back key opens
 * either the sponsor AdActivity or an exit dialog, and at start a Firebase push token is sent to
 * the server behind AdApiService.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.api.AdResponse;
import app.ads.api.SponsorAds;
import app.celebrity.adapter.CategoryAdapter;
import app.celebrity.model.CategoryResponse;
import app.rto.exam.prep.core.base.AdsHelper;
import app.config.AdConfig;
import app.network.AdApiService;
import app.network.ApiClient;
import app.push.PushRegistrationRequest;
import app.listeners.MainActivityClickListener;
import app.nearby.place.PlaceTypeAdapter;
import app.nearby.place.PlaceTypes;
import app.sound.list.ui.SoundCategoryAdapter;
import app.sound.SoundCategoryResponse;
import app.ui.favourite.adapter.PriceAdapter;
import app.ui.favourite.model.CityPrice;
import network.fetch.PriceFetchTask;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.renvenia.exam.prepairation.rtoexamprepairation.init_exitpage.ui.ads.AdActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.live_line.dailyprice.CityPriceListActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.near_by.place.PlaceListOnMapActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends AdsHelper, from which the ad helpers used here are inherited: loadNativeBanner,
 * showInterstitialAd, openActivity, isOnline, initAds and the interstitial fields. The implemented
 * interfaces make this activity the callback target for the Google API client connection, for
 * fused location fixes and for the result of the location settings check.
 */
public class MainActivity extends AdsHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, ResultCallback<LocationSettingsResult> {
    public ImageView moreMenuButton;
    public ImageView carAnimView;
    public RecyclerView dashboardList;
    public LinearLayoutManager dashboardLayoutManager;
    public PriceAdapter priceAdapter;
    public RelativeLayout searchOwnerLayout, rtoExamLayout, sendSmsLayout, checkLicenceLayout, readingLayout,
            quizLayout, petrolPumpLayout, rtoOfficeLayout, cngStationLayout,
            policeStationLayout, atmLayout, hospitalLayout,
            locationLayout, informationLayout, onlineLicenceLayout, formsLayout;
    public RecyclerView celebrityList;
    public RecyclerView soundList;
    public SharedPreferences appPreferences;
    /**
     * This same list object is handed to PriceAdapter in onCreate and assigned again as its items
     * after each refresh, so changes made here appear once notifyDataSetChanged runs. It holds the
     * CityPrice entries whose cityId appears in the FAVCITYLIST preference.
     */
    public List<Object> favouritePrices = new ArrayList<>();
    /**
     * Holds one CityPrice per distinct cityId from the last parsed price file; case 802 rebuilds
     * the favourites from it without reading the file again.
     */
    public ArrayList<CityPrice> allPrices = new ArrayList<>();
    /**
     * Parses both the stored sync date and each price's priceDate; onCreate and the handler use
     * it, and both run on the main thread.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public GoogleApiClient apiClient;
    /**
     * Eight drawables, one of which showRandomCarAnimation picks at random for the header.
     */
    public static int[] carImages = new int[]{
            R.drawable.car6,
            R.drawable.car2,
            R.drawable.car3,
            R.drawable.car8,
            R.drawable.car5,
            R.drawable.car1,
            R.drawable.car7,
            R.drawable.car4};

    /**
     * Builds the dashboard. Without a network connection the first two ad cards are hidden. The
     * celebrity and sound sections and the third ad card are shown, and their lists loaded, only
     * when SponsorAds.isVpnSafe passes.
     */
    public void setupViews() {
        // Only the first two ad cards depend on connectivity; the third is governed by the VPN
        // check below.
        if (!isOnline()) {
            findViewById(R.id.cd_ad_view1).setVisibility(View.GONE);
            findViewById(R.id.cd_ad_view2).setVisibility(View.GONE);
        }

        // The else branch sets the three views VISIBLE explicitly, so the result follows this
        // check whatever the layout declares, and the category network calls start only in that
        // branch.
        if (!SponsorAds.isVpnSafe(this)) {
            findViewById(R.id.view_celebrity).setVisibility(View.GONE);
            findViewById(R.id.view_sound).setVisibility(View.GONE);
            findViewById(R.id.cd_ad_view3).setVisibility(View.GONE);
        } else {
            findViewById(R.id.view_celebrity).setVisibility(View.VISIBLE);
            findViewById(R.id.view_sound).setVisibility(View.VISIBLE);
            findViewById(R.id.cd_ad_view3).setVisibility(View.VISIBLE);
            setupCelebrityList();
            setupSoundList();
        }

        // Each call receives the frame that hosts the ad and the card around it; all three banners
        // are requested, including for cards hidden above.
        loadNativeBanner(this, (FrameLayout) findViewById(R.id.nativeBannerAds1), (CardView) findViewById(R.id.cd_ad_view1));
        loadNativeBanner(this, (FrameLayout) findViewById(R.id.nativeBannerAds2), (CardView) findViewById(R.id.cd_ad_view2));
        loadNativeBanner(this, (FrameLayout) findViewById(R.id.nativeBannerAds3), (CardView) findViewById(R.id.cd_ad_view3));

        // The casts assume each of these ids is a RelativeLayout in activity_landing1, and the
        // lookups must come before the listeners are attached below.
        searchOwnerLayout = (RelativeLayout) findViewById(R.id.lay1);
        rtoExamLayout = (RelativeLayout) findViewById(R.id.lay2);
        sendSmsLayout = (RelativeLayout) findViewById(R.id.lay3);
        checkLicenceLayout = (RelativeLayout) findViewById(R.id.lay4);
        readingLayout = (RelativeLayout) findViewById(R.id.readAsQuestionType);
        quizLayout = (RelativeLayout) findViewById(R.id.lay5);
        petrolPumpLayout = (RelativeLayout) findViewById(R.id.lay1a);
        rtoOfficeLayout = (RelativeLayout) findViewById(R.id.lay4a);
        cngStationLayout = (RelativeLayout) findViewById(R.id.lay2a);
        policeStationLayout = (RelativeLayout) findViewById(R.id.lay3a);
        atmLayout = (RelativeLayout) findViewById(R.id.lay5a);
        hospitalLayout = (RelativeLayout) findViewById(R.id.lay6);
        locationLayout = (RelativeLayout) findViewById(R.id.lay6a);
        informationLayout = (RelativeLayout) findViewById(R.id.rl_information);
        onlineLicenceLayout = (RelativeLayout) findViewById(R.id.rl_online_licence);
        formsLayout = (RelativeLayout) findViewById(R.id.rl_forms);

        searchOwnerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(SearchOwnerActivity.class);
                // The target screen is started before showInterstitialAd is called, and the other
                // ad-backed tiles follow the same order.
                showInterstitialAd();
            }
        });
        rtoExamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(RTOExamActivity.class);
                showInterstitialAd();
            }
        });
        sendSmsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(SendSMSActivity.class);
                showInterstitialAd();
            }
        });
        checkLicenceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(CheckLicenceActivity.class);
                showInterstitialAd();
            }
        });
        readingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(ReadingActivity.class);
                showInterstitialAd();
            }
        });
        quizLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(QuizPreActivity.class);
                showInterstitialAd();
            }
        });
        petrolPumpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requestLocationPermission sets locationGranted to true at once only when
                // permission is already held. When a request or rationale dialog appears instead,
                // the flag is false here and the list does not open, so the user taps again after
                // granting.
                requestLocationPermission();
                // This label is what openPlaceList passes to PlaceTypes.serviceType to get the
                // place type extra; the other place tiles work the same way with their own labels.
                if (locationGranted)
                    openPlaceList("PETROL PUMP");
            }
        });
        rtoOfficeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLocationPermission();
                if (locationGranted)
                    openPlaceList("RTO OFFICE");
            }
        });
        cngStationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLocationPermission();
                if (locationGranted)
                    openPlaceList("CNG STATIONS");
            }
        });
        policeStationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLocationPermission();
                if (locationGranted)
                    openPlaceList("POLICE STATION");
            }
        });
        atmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLocationPermission();
                if (locationGranted)
                    openPlaceList("ATM");
            }
        });
        hospitalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLocationPermission();
                if (locationGranted)
                    openPlaceList("HOSPITAL");
            }
        });
        locationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker of all place types instead of going to one fixed type.
                openLocationOption();

            }
        });
        informationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three information tiles open the same list screen and differ only in the
                // action_title extra.
                Intent i = new Intent(MainActivity.this, InformationPointListActivity.class);
                i.putExtra("action_title", "Information");
                openActivity(i);
                showInterstitialAd();
            }
        });
        onlineLicenceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, InformationPointListActivity.class);
                i.putExtra("action_title", "Online Licence");
                openActivity(i);
                showInterstitialAd();
            }
        });
        formsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, InformationPointListActivity.class);
                i.putExtra("action_title", "Forms");
                openActivity(i);
                showInterstitialAd();
            }
        });

        // Picks one of carImages and starts the car animation on it.
        showRandomCarAnimation();

        ImageView iv_rateApp = findViewById(R.id.iv_rate_ad);
        iv_rateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the store listing URI for this app's own package and hands it to whatever
                // app handles ACTION_VIEW.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName());
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                MainActivity.this.startActivity(i);
            }
        });

        ImageView iv_gifAd = findViewById(R.id.iv_gif_ad);
        iv_gifAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked at click time, so when offline the toast appears in
                // place of the ad screen.
                if (isOnline()) {
                    openActivity(AdActivity.class);
                    showInterstitialAd();
                } else {
                    Toast.makeText(getApplicationContext(), "Internet not found", Toast.LENGTH_SHORT).show();
                }
            }
        });


        ImageView fuelTracker = findViewById(R.id.btPrice);
        fuelTracker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started directly with startActivity, unlike the tiles above, which go through
                // openActivity.
                Intent intent=new Intent(MainActivity.this, CityPriceListActivity.class);
                startActivity(intent);
                showInterstitialAd();
            }
        });


        // Any failure while reading or parsing SPONSERVALUE, including a null data object, is
        // printed and leaves AdConfig.appItems as it was. onBackPressed parses the same setting
        // again later.
        try {
            String adString = AdConfig.getString("SPONSERVALUE");
            AdResponse adResponse = new Gson().fromJson(adString, AdResponse.class);
            AdConfig.appItems = adResponse.getData().getCustomAdsAppList();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Initialises Firebase before asking for the instance id, since FirebaseInstanceId.getInstance
     * needs the default app. The success listener is registered with this activity, so the task
     * drops it if the activity stops first; otherwise the token is passed to registerToken.
     */
    public void fetchPushToken() {
        FirebaseApp.initializeApp(getApplicationContext());
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                String newToken = instanceIdResult.getToken();
                registerToken(newToken);
                Log.e("newToken", newToken);
            }
        });
    }

    /**
     * Receives the outcome of checkLocationSettings started in requestLocationUpdates. On SUCCESS
     * it starts fused updates with locationRequest, delivered to onLocationChanged. On
     * RESOLUTION_REQUIRED it shows the system dialog under request code 100. Any other status code
     * falls through the switch and nothing happens.
     */
    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        Status status = locationSettingsResult.getStatus();
        int statusCode = status.getStatusCode();

        switch (statusCode) {
            case LocationSettingsStatusCodes.SUCCESS:
                // Returns only when both fine and coarse permission are missing; either one is
                // enough to request updates.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // Show the resolution dialog; the result arrives in onActivityResult().
                    if (status.getResolution() != null) {
                        startIntentSenderForResult(status.getResolution().getIntentSender(), 100, null, 0, 0, 0);
                    }
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * The label is sent as the place name, and the Places service's type for it as the place type
     * extra.
     */
    public void openPlaceList(String placename) {
        // Resets the field to the full list of place types, the same array that
        // openLocationOption's dialog indexes into.
        placeTypes = PlaceTypes.TYPES;
        new PlaceTypeAdapter(MainActivity.this, placeTypes);
        Intent intent = new Intent(MainActivity.this, PlaceListOnMapActivity.class);
        intent.putExtra("location_name", placename);
        intent.putExtra("location_type", PlaceTypes.serviceType(placename));
        startActivity(intent);
    }

    /**
     * Offers the place types in a list; the chosen one opens like its home tile does.
     */
    public void openLocationOption() {
        // The field is set before the dialog is built because the click callback reads
        // placeTypes[i] later, where i is the position of the tapped row in the adapter.
        placeTypes = PlaceTypes.TYPES;
        new AlertDialog.Builder(MainActivity.this)
                .setTitle(R.string.place_type_title)
                .setAdapter(new PlaceTypeAdapter(MainActivity.this, placeTypes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Uses the same permission gate as the tiles: the list opens on this tap
                        // only if permission was already held.
                        requestLocationPermission();
                        if (locationGranted)
                            openPlaceList(placeTypes[i]);
                    }
                })
                .show();
    }

    /**
     * Sends the push token, this package name and the device's ANDROID_ID to the updateFcmToken
     * endpoint. It uses a Retrofit instance built just for this call against
     * ApiClient.imageBaseUrl. The call runs asynchronously and its response is not used.
     */
    public void registerToken(String token) {
        // Reads the ID through the static AdsHelper.appContext rather than through this activity.
        String userId = Settings.Secure.getString(AdsHelper.appContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);

        Retrofit retrofit = new Retrofit.Builder().baseUrl(ApiClient.imageBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        AdApiService adApiService = retrofit.create(AdApiService.class);

        PushRegistrationRequest request = new PushRegistrationRequest();
        request.setFcmToken(token);
        request.setPackageName(this.getPackageName());
        request.setDeviceId(userId);

        Call<JsonObject> call = adApiService.updateFcmToken(request);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    /**
     * Builds a cancellable dialog from exit_dialog with a transparent window background. Exit
     * calls finishAffinity, which finishes this activity and those below it in the task that share
     * its affinity. Close only dismisses. The more-apps row and the fit label both open this app's
     * store listing.
     */
    public void showExitDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.exit_dialog);

        TextView ivExit = (TextView) dialog.findViewById(R.id.iv_exit);
        ivExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();

            }
        });

        TextView close = (TextView) dialog.findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        RelativeLayout moreApp = (RelativeLayout) dialog.findViewById(R.id.rl_moreapp);
        moreApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                final String appPackageName = getPackageName();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });

        TextView fit = (TextView) dialog.findViewById(R.id.fit);
        fit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                final String appPackageName = getPackageName();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));

            }
        });
        dialog.show();
    }

    /**
     * Drives the fuel price list by message code. It is bound to the looper of the thread that
     * constructs the activity, which is the main thread. 501 reads the cached price file and
     * rebuilds allPrices and favouritePrices, 511 shows a no-data toast, and 801 pops the fragment
     * back stack and then queues 802, which filters the favourites again from allPrices. 601 and
     * 603 do nothing and 602 only logs. onCreate passes this instance to PriceFetchTask.
     */
    public Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        @SuppressLint("WrongConstant")
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 501:
                    String pricesJson = "";
                    try {
                        // If the file is missing or unreadable, the exception is swallowed and
                        // pricesJson stays empty. The JSONObject constructor then throws
                        // JSONException, which is logged, and the adapter is refreshed with
                        // whatever favouritePrices already holds.
                        FileInputStream fIn = MainActivity.this.openFileInput("fuel_prices.json");
                        BufferedReader buffreader = new BufferedReader(new InputStreamReader(fIn));
                        String readString = "";
                        StringBuilder sBuilder = new StringBuilder();

                        // Lines are joined without their line breaks; JSON allows a newline only
                        // as whitespace between tokens, so the parsed content stays the same.
                        while ((readString = buffreader.readLine()) != null) {
                            sBuilder.append(readString);
                        }

                        buffreader.close();
                        fIn.close();
                        pricesJson = sBuilder.toString();
                        Log.w("sbg", pricesJson);
                    } catch (Exception e) {

                    }
                    // The editor is created up front but written only on the path where the error
                    // flag is false.
                    SharedPreferences.Editor ed = appPreferences.edit();
                    JSONObject records;
                    try {
                        records = new JSONObject(pricesJson);
                        int appversion = MainActivity.this.getPackageManager().getPackageInfo(MainActivity.this.getPackageName(), 0).versionCode;
                        // Both "error" and "androidLatestVersion" must be present with those
                        // types: getBoolean and getInt throw JSONException otherwise, which skips
                        // all of the parsing below.
                        boolean hasError = records.getBoolean("error");
                        records.getInt("androidLatestVersion");
                        if (!hasError) {
                            // Committed synchronously before the prices are parsed; on the next
                            // start onCreate compares this date with today to decide whether to
                            // fetch again.
                            ed.putString("LASTPRICESYNCDATE", records.getString("priceDate"));
                            ed.commit();
                            appPreferences.getInt("LASTSELECTEDCITY", -1);
                            // Emptied so that allPrices reflects only the file just read.
                            allPrices.clear();
                            JSONArray prices = records.getJSONArray("prices");
                            // FAVCITYLIST holds comma-separated city ids, and the fallback applies
                            // when the key was never written; for example "12,40" becomes [12,
                            // 40]. The length check matters because splitting an empty string
                            // gives one empty element, which Integer.parseInt rejects.
                            String citiesIs = appPreferences.getString("FAVCITYLIST", "99,57,264,495,300,383");
                            ArrayList<Integer> citiesN = new ArrayList<Integer>();
                            if (citiesIs.length() > 0) {
                                String[] fsArray = citiesIs.split(",");
                                Log.i("MainActivity", "fsArray.length : " + fsArray.length);

                                for (int i = 0; i < fsArray.length; ++i) {
                                    // A non-numeric entry throws NumberFormatException, which ends
                                    // the parse through the generic catch below.
                                    citiesN.add(Integer.parseInt(fsArray[i]));
                                }
                            }
                            // Records the ids already taken, so only the first entry for each
                            // cityId is kept; for ids 5, 5, 9 in that order, allPrices gets the
                            // first 5 and the 9.
                            ArrayList<Integer> cities = new ArrayList<>();
                            for (int i = 0; i < prices.length(); ++i) {
                                // Each entry must carry every key read below with a matching type;
                                // a missing key aborts the loop and keeps the entries added before
                                // it.
                                JSONObject price = prices.getJSONObject(i);
                                CityPrice newCity = new CityPrice();
                                newCity.rowId = price.getInt("priceId");
                                newCity.cityId = price.getInt("cityId");
                                newCity.cityName = price.getString("cityName");
                                newCity.stateName = price.getString("stateName");
                                newCity.petrolPrice = price.getDouble("pPrice");
                                newCity.dieselPrice = price.getDouble("dPrice");
                                newCity.petrolDiff = price.getDouble("pDiff");
                                newCity.dieselDiff = price.getDouble("dDiff");
                                // priceDate must match yyyy-MM-dd; otherwise a ParseException is
                                // raised and caught below.
                                newCity.lastUpdated = MainActivity.this.dateFormat.parse(price.getString("priceDate"));

                                if (!cities.contains(newCity.cityId)) {
                                    cities.add(newCity.cityId);
                                    allPrices.add(newCity);
                                    // cityId is autoboxed for contains, which has no int overload,
                                    // so the match is by Integer value.
                                    if (citiesN.contains(newCity.cityId)) {
                                        favouritePrices.add(newCity);
                                    }
                                }
                            }
                            // Queues 603 two seconds later; in this handler that case only breaks.
                            messageHandler.sendEmptyMessageDelayed(603, 2000);
                        } else {
                            // Shown when the file's error flag is true; the snackbar is anchored
                            // on dashboardList, which onCreate sets before any price message is
                            // sent.
                            Snackbar.make(MainActivity.this.dashboardList, "Fuel prices not available, Please try again later.", Snackbar.LENGTH_LONG).setAction("Action", null).show();
                        }
                    } catch (JSONException e) {
                        Log.e("MainActivity", "Error in parsing json");
                    } catch (ParseException e) {
                        Log.e("MainActivity", "Error in parsing date");
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("MainActivity", "Package Name not found Exception");
                    } catch (Exception e) {
                        Log.e("MainActivity", "Exception : " + e.getMessage());
                    }
                    // Reached after every outcome, including parse failures, so the adapter is
                    // refreshed with whatever favouritePrices holds at that point.
                    Log.i("MainActivity", "total record count : " + allPrices.size());
                    Log.i("MainActivity", "fav record count : " + favouritePrices.size());
                    // Assigning the same list object keeps the adapter and the activity sharing
                    // one list.
                    priceAdapter.items = favouritePrices;
                    priceAdapter.notifyDataSetChanged();
                    break;
                case 511:
                    Toast.makeText(MainActivity.this, "No Data available, please try again later", Toast.LENGTH_SHORT).show();
                    break;
                case 601:
                case 603:
                    break;
                case 602:
                    Log.i(MainActivity.getLogTag(), "SEARCHCOMPLETE");
                    break;
                case 801:
                    // popBackStackImmediate runs pending transactions and pops at once; 802 is
                    // queued after it, so the filter runs on a later pass of the looper.
                    MainActivity.this.getSupportFragmentManager().popBackStackImmediate();
                    MainActivity.this.messageHandler.sendEmptyMessage(802);
                    break;
                case 802:
                    // Parses FAVCITYLIST the same way as case 501, but the favourites are rebuilt
                    // from allPrices alone and no file is read; with [12, 40], only cities 12 and
                    // 40 remain.
                    String citiesIs = appPreferences.getString("FAVCITYLIST", "99,57,264,495,300,383");
                    ArrayList<Integer> citiesN = new ArrayList();
                    if (citiesIs.length() > 0) {
                        String[] fsArray = citiesIs.split(",");
                        for (String s : fsArray) {
                            citiesN.add(Integer.parseInt(s));
                        }
                    }

                    favouritePrices.clear();
                    for (int i = 0; i < allPrices.size(); ++i) {
                        // The explicit Integer box compares by equals in contains, so only the
                        // value matters.
                        if (citiesN.contains(new Integer(allPrices.get(i).cityId))) {
                            favouritePrices.add(allPrices.get(i));
                        }
                    }
                    priceAdapter.items = favouritePrices;
                    priceAdapter.notifyDataSetChanged();
            }

            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    /**
     * Handles the reply from the location settings dialog. RESULT_OK starts fused updates when
     * either permission is held. Any other result shows a dialog where retry runs the settings
     * check again and no finishes this dashboard activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code supplied to startIntentSenderForResult() for the location settings resolution.
            case 100:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // As in onResult, this returns only when both fine and coarse permission
                        // are missing.
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
                        break;
                    default:
                        new AlertDialog.Builder(MainActivity.this)
                                .setTitle(R.string.gps_permission_title)
                                .setMessage(R.string.gps_permission_message)
                                .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        retryLocationUpdates(MainActivity.this);
                                    }
                                })
                                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        finish();
                                    }
                                })
                                .show();
                        break;
                }
                break;
        }
    }

    /**
     * super.onBackPressed is never called, so back does not finish the activity itself; it leads
     * either to AdActivity or to the exit dialog, whose exit button closes the app's activities.
     */
    @Override
    public void onBackPressed() {
        // When EXIT_STATUS is false, the sponsor lookup is skipped and the exit dialog appears at
        // once.
        if (AdConfig.getBoolean("EXIT_STATUS")) {
            String adString = AdConfig.getString("SPONSERVALUE");
            List<AdResponse.AppListItem> appItems = null;
            // SPONSERVALUE is "0" until the sponsor settings arrive and "" after a failed fetch:
            // then there is no sponsor list and the exit dialog is shown.
            try {
                AdResponse adResponse = new Gson().fromJson(adString, AdResponse.class);
                appItems = adResponse.getData().getCustomAdsAppList();
                AdConfig.appItems = appItems;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only a non-empty sponsor list opens AdActivity; null after a parse failure, or an
            // empty list, falls back to the dialog.
            if (appItems != null && appItems.size() > 0) {
                openActivity(AdActivity.class);
            } else {
                showExitDialog(this);
            }

        } else {
            showExitDialog(this);
        }

    }

    /**
     * The order of steps matters. appPreferences must exist before any price message runs, because
     * the handler reads it. The adapter and dashboardList are set up before 501 can be handled,
     * because that case writes to priceAdapter and anchors the snackbar. buildApiClient comes last
     * but still runs before onStart, which connects apiClient.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_landing1);
        initAds();
        // The handler reads FAVCITYLIST and LASTPRICESYNCDATE from this preferences file and
        // writes the sync date back to it.
        appPreferences = getSharedPreferences("APPSHAREDPREFERENCES", Context.MODE_PRIVATE);

        fetchPushToken();
        setupViews();
        moreMenuButton = (ImageView) findViewById(R.id.more_menu);
        moreMenuButton.setOnClickListener(new MainActivityClickListener(this));

        dashboardList = (RecyclerView) findViewById(R.id.mainlistDashboard);
        dashboardLayoutManager = new LinearLayoutManager(this);
        dashboardList.setLayoutManager(dashboardLayoutManager);
        // Created over favouritePrices, which stays empty until case 501 fills it.
        priceAdapter = new PriceAdapter(this, R.layout.live_single_fav_pricerow, favouritePrices);
        dashboardList.setAdapter(priceAdapter);

        try {
            // Gives the day, the full month name and the year; the fetch made from six o'clock on
            // receives this form.
            SimpleDateFormat displayDF = new SimpleDateFormat("dd MMMM yyyy");
            Calendar cal = Calendar.getInstance();
            // MONTH is zero-based, hence the +1. The string is unpadded, for example year-1-5 rather than year-01-05,
            // and parsing it with yyyy-MM-dd drops the time of day, so today compares equal to a
            // stored date for the same day.
            Date displayDate = this.dateFormat.parse(cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            String dateToDisplay = displayDF.format(displayDate);
            int currentHour = cal.get(Calendar.HOUR_OF_DAY);
            // Before the first successful parse no date is stored, so a fixed early default makes
            // the comparison below ask for new prices. Worked example: at four in the morning with
            // a stored date two days back, yesterday differs, so yesterday's prices are fetched;
            // if the stored date equals yesterday, 501 reads the cache instead.
            Date lastSyncPrice = this.dateFormat.parse(this.appPreferences.getString("LASTPRICESYNCDATE", "2017-06-15"));

            //need to sync prices
            if (displayDate.compareTo(lastSyncPrice) > 0) {
                // before 6 o'clock, the previous day's prices are the latest
                if (currentHour < 6) {
                    // Builds yesterday as an unpadded yyyy-M-d string. On the first of a month the
                    // day becomes 0, which the default lenient parsing rolls back to the last day
                    // of the previous month, while PriceFetchTask is given the string itself.
                    String priceDate = cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + (cal.get(Calendar.DAY_OF_MONTH) - 1);
                    Date priceToCheck = this.dateFormat.parse(priceDate);
                    if (lastSyncPrice.compareTo(priceToCheck) != 0) {
                        Log.i("MainActivity", "api date : " + priceDate);
                        Log.i("MainActivity", "call api : " + AdConfig.getString("CITY_LIST"));
                        (new PriceFetchTask(this, this.messageHandler, AdConfig.getString("CITY_LIST"), priceDate)).execute(new String[0]);
                    } else {
                        Log.i("MainActivity", "dont call api");
                        // sendEmptyMessage only queues 501, so the file is read after onCreate
                        // returns and the rest of setup is done.
                        messageHandler.sendEmptyMessage(501);
                    }
                } else {
                    // From six o'clock on, today's prices are fetched, passing the date in the
                    // displayDF form.
                    Log.i("MainActivity", "call api : " + AdConfig.getString("CITY_LIST"));
                    (new PriceFetchTask(this, this.messageHandler, AdConfig.getString("CITY_LIST"), dateToDisplay)).execute(new String[0]);
                }
            } else {
                Log.i("MainActivity", "dont call api");
                // Reached when the stored date equals or is after today, so no fetch is made and
                // the cached file is read.
                messageHandler.sendEmptyMessage(501);
            }
        } catch (ParseException e) {
            // A parse failure skips both the fetch and the read of the cached file, so the price
            // list stays empty.
            Log.e("MainActivity", "ParseException : " + e.getMessage());
        }

        // apiClient must exist before onStart, which calls connect on it.
        buildApiClient();

    }

    /**
     * Detaches the listeners from both interstitial fields so they no longer call back into this
     * activity, and destroys the second one before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.setAdListener(null);
        }
        if (facebookInterstitialAd != null) {
            facebookInterstitialAd.setAdListener(null);
        }
        if (facebookInterstitialAd != null) {
            facebookInterstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Clears both interstitial listeners each time the activity leaves the foreground.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onPause() {
        super.onPause();
        if (interstitialAd != null) {
            interstitialAd.setAdListener(null);
        }
        if (facebookInterstitialAd != null) {
            facebookInterstitialAd.setAdListener(null);
        }
    }

    /**
     * Request code 101 comes from requestLocationPermission. A grant starts the settings check
     * through requestLocationUpdates, but locationGranted is left as it was, so the place tile
     * needs another tap.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 101) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocationUpdates();
            }
            return;
        }
    }

    /**
     * Connects the client as the activity becomes visible; each completed connection calls
     * onConnected, which sets up the location request again.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!this.apiClient.isConnected() || !this.apiClient.isConnecting()) {
            this.apiClient.connect();
        }
    }

    /**
     * Disconnects before super.onStop, so the client is not kept connected while the activity is
     * not visible.
     */
    @Override
    public void onStop() {
        if (this.apiClient.isConnected() || this.apiClient.isConnecting()) {
            this.apiClient.disconnect();
        }

        super.onStop();
    }

    /**
     * Sets up a three-column vertical grid. The adapter is attached in the load callback only
     * after a successful response, so on failure the grid has no adapter; overload resolution
     * picks the CategoryAdapter version of loadCategories.
     */
    public void setupCelebrityList() {
        celebrityList = findViewById(R.id.rv_celebrity_category);
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        celebrityList.setLayoutManager(manager);

        CategoryAdapter adapter = new CategoryAdapter();
        loadCategories(adapter);
    }

    /**
     * Sets up the same three-column grid for sounds; the SoundCategoryAdapter argument selects the
     * overload that calls the sound API.
     */
    public void setupSoundList() {
        soundList = findViewById(R.id.rv_sound_category);
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        soundList.setLayoutManager(manager);

        SoundCategoryAdapter adapter = new SoundCategoryAdapter();
        loadCategories(adapter);
    }

    public void showRandomCarAnimation() {
        Random rand = new Random();

        // nextInt(8) returns 0 to 7, a valid index for each of the eight images.
        int randomNum = rand.nextInt((carImages.length));
        carAnimView = (ImageView) findViewById(R.id.car_anim);
        carAnimView.setImageResource(carImages[randomNum]);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.car_anim);
        carAnimView.startAnimation(animation);
    }

    /**
     * Registers this activity for connection and failure callbacks on the location API; the client
     * is only built here and onStart connects it.
     */
    public synchronized void buildApiClient() {

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(LocationServices.API);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        this.apiClient = builder.build();

    }

    /**
     * Becomes true only when requestLocationPermission or onConnected sees the permission granted;
     * before version M, onConnected sets it to true. The place tiles read it right after
     * requesting permission.
     */
    public boolean locationGranted = false;
    /**
     * On M and later, checks fine location. If it is held, this sets locationGranted and starts
     * the settings check. Otherwise it asks for the permission under request code 101, through a
     * rationale dialog when the system says one is due, and leaves the flag false. On earlier
     * versions it does nothing, so the flag keeps the value onConnected gave it.
     */
    public void requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Should we show an explanation?
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {

                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle(R.string.location_permission_title)
                            .setMessage(R.string.location_permission_message)
                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // permission has been already denied at least once
                                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
                                }
                            })
                            .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            })
                            .show();

                    // Cleared at once, before the user has answered the dialog.
                    locationGranted = false;
                } else {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
                    locationGranted = false;
                }

            } else {
                // Permission has already been granted
                locationGranted = true;
                requestLocationUpdates();
            }
        }
    }

    /**
     * Asks the settings API whether the device's current settings satisfy locationRequest, with
     * the resolution dialog requested to show and BLE not needed. Before onConnected builds
     * locationRequest, the list passed is empty. The answer arrives in onResult.
     */
    public final void requestLocationUpdates() {
        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        if (locationRequest != null) {
            locationRequests.add(locationRequest);
        }

        LocationServices.SettingsApi.checkLocationSettings(apiClient,
                new LocationSettingsRequest.Builder().addAllLocationRequests(locationRequests)
                        .setAlwaysShow(true).setNeedBle(false).build()).setResultCallback(this);
    }


    /**
     * Fetches the sound categories with a Retrofit instance from ApiClient.createRetrofit. On
     * success it hands the list and this activity to the adapter and attaches the adapter to
     * soundList, which setupSoundList set earlier. A failure, or an unsuccessful response, leaves
     * the grid without an adapter.
     */
    public void loadCategories(final SoundCategoryAdapter adapter) {
        Retrofit retrofit = ApiClient.createRetrofit();
        AdApiService adApiService = retrofit.create(AdApiService.class);
        Call<SoundCategoryResponse> call = adApiService.fetchSoundCategories();
        call.enqueue(new Callback<SoundCategoryResponse>() {
            @Override
            public void onResponse(Call<SoundCategoryResponse> call, Response<SoundCategoryResponse> response) {
                String TAG = " Celibrity List : " + response.isSuccessful();
                TAG = " Celibrity List : " + call.request();
                TAG = " Celibrity List : " + (response.body() != null ? response.body().getCategories().size() : 0);

                if (response.isSuccessful()) {
                    SoundCategoryResponse categoryResponse = response.body();
                    adapter.categories = categoryResponse.getCategories();
                    adapter.activity = MainActivity.this;
                    soundList.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<SoundCategoryResponse> call, Throwable t) {
                String TAG = " Celibrity List : " + t.getMessage();
            }
        });
    }

    /**
     * Static entry used by the retry button in onActivityResult's dialog; it runs the settings
     * check again.
     */
    public static void retryLocationUpdates(MainActivity mainActivity) {
        mainActivity.requestLocationUpdates();
    }

    /**
     * Runs on each successful connect and builds a high-accuracy request with a 60000 ms,
     * one-minute, interval. Depending on version and permission, it sets locationGranted and
     * starts the settings check. With either location permission, it then stores the last known
     * fix under current_location_data in the shared_preference_key file; without a cached fix, it
     * starts direct updates that onLocationChanged stores.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.d("MainActivity", "onConnected");
        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(60000L);
        // Assigned before the permission check, as onLocationChanged writes through it also for
        // updates requested later (after the location settings dialog).
        locationPreferences = getApplicationContext().getSharedPreferences("shared_preference_key", Context.MODE_PRIVATE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    locationGranted = false;
                } else {
                    locationGranted = false;
                }

            } else {
                // Permission has already been granted
                locationGranted = true;
                requestLocationUpdates();
            }
        } else {
            locationGranted = true;
            requestLocationUpdates();
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // getLastLocation returns null when no fix is cached; otherwise the fix is read again for
        // latitude and longitude, so 12.5 and 77.25 give "12.5,77.25".
        if (LocationServices.FusedLocationApi.getLastLocation(apiClient) != null) {
            currentLocation = String.valueOf(LocationServices.FusedLocationApi.getLastLocation(apiClient).getLatitude()) + "," + String.valueOf(LocationServices.FusedLocationApi.getLastLocation(apiClient).getLongitude());
        } else {
            // These updates are requested directly, without a settings check, and also arrive in
            // onLocationChanged.
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
        }
        // When no fix was cached, the stored value is whatever currentLocation held before,
        // initially an empty string.
        SharedPreferences.Editor editor = locationPreferences.edit();
        editor.putString("current_location_data", currentLocation);
        editor.apply();


    }


    /**
     * Shows a cancellable dialog from more_app with three rows. Rate opens the store listing.
     * Privacy policy and more apps each append this package name to a URL prefix read from
     * AdConfig and open the result. Any exception while reading the setting or starting the
     * activity is printed after the dialog has been dismissed.
     */
    public void showMoreAppDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.more_app);

        LinearLayout rateApp = (LinearLayout) dialog.findViewById(R.id.ll_rate_app);
        rateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                final String appPackageName = getPackageName();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });

        LinearLayout privacyPolicy = (LinearLayout) dialog.findViewById(R.id.ll_privacy_policy);
        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String packageName = getPackageName();
                String privacy_policy = null;
                try {
                    privacy_policy = AdConfig.getString("PRIVACY_POLICY");
                    // For a prefix P the URI is P followed directly by the package name, with no
                    // separator added.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacy_policy + packageName)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        LinearLayout moreApp = (LinearLayout) dialog.findViewById(R.id.ll_more_app);
        moreApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String packageName = getPackageName();
                String more_app = null;
                try {
                    more_app = AdConfig.getString("MORE_APP");
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(more_app + packageName)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    /**
     * Reconnects at once; onConnected then runs again and builds locationRequest anew.
     */
    @Override
    public void onConnectionSuspended(int i) {
        apiClient.connect();
    }

    /**
     * Only logs and does not retry, so this attempt sets no locationRequest and stores no
     * location.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d("MainActivity", "GoogleApiClient connection has failed");
    }

    /**
     * Overwrites the stored location with each new fix, formatted as latitude,longitude with
     * String.valueOf: 12.5 and 77.25 give "12.5,77.25". apply saves it asynchronously.
     */
    @Override
    public void onLocationChanged(Location location) {
        currentLocation = String.valueOf(location.getLatitude()) + "," + String.valueOf(location.getLongitude());
        SharedPreferences.Editor editor = locationPreferences.edit();
        editor.putString("current_location_data", currentLocation);
        editor.apply();
        Log.d("MainActivity", "onLocationChange");
    }

    /**
     * Set in onConnected, which runs before any update is requested, and read by
     * onLocationChanged.
     */
    public SharedPreferences locationPreferences;
    /**
     * Holds the latest fix as "lat,lng", the same string written to current_location_data.
     */
    public String currentLocation = "";
    /**
     * Labels of all place types, set from PlaceTypes.TYPES before the dialog or openPlaceList uses
     * them.
     */
    public String[] placeTypes;
    /**
     * Null until onConnected builds it; requestLocationUpdates copes with that by sending an empty
     * request list.
     */
    public LocationRequest locationRequest;


    /**
     * This overload fills the celebrity grid from a separate celebrity API client, and only when the
     * response is successful.
     */
    public void loadCategories(final CategoryAdapter adapter) {
        Call<CategoryResponse> call = app.celebrity.network.ApiClient.createFallbackApi().getCategories();
        call.enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                // On success, the list and this activity go to the adapter, which is then attached
                // to celebrityList from setupCelebrityList; on failure the grid gets no adapter.
                if (response.isSuccessful()) {
                    CategoryResponse categoryResponse = response.body();
                    adapter.categories = categoryResponse.getCategories();
                    adapter.activity = MainActivity.this;
                    celebrityList.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                String TAG = " Celibrity List : " + t.getMessage();
            }
        });
    }

    /**
     * Returns a fixed tag, used in case 602 of messageHandler.
     */
    public static String getLogTag() {
        return "MainActivity";
    }

}
