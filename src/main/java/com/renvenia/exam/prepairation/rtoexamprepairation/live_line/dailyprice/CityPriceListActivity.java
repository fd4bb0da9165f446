/*
 * Shows daily petrol and diesel prices for the user's favourite cities and chooses between
 * fetching fresh prices and reading the cached file. onCreate compares today with the last stored
 * sync date and either starts a PriceFetchTask or posts message 501 to messageHandler. Message 501
 * parses "fuel_prices.json" into allPrices and the favourites subset that the adapter displays.
 * The add button opens CityFavouriteFragment over the list and sets screenState to 1003. Leaving
 * that fragment, by back press or message 801, resets the state and posts 802, which rebuilds
 * favouritePrices from the saved FAVCITYLIST.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.live_line.dailyprice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.rto.exam.prep.core.base.AdsHelper;
import app.config.AdConfig;
import app.ui.favourite.CityFavouriteFragment;
import app.ui.favourite.adapter.PriceAdapter;
import app.ui.favourite.model.CityPrice;
import network.fetch.PriceFetchTask;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityPriceListActivity extends AdsHelper implements View.OnClickListener {
    // 1001: favourites list shown, 1003: edit favourites fragment shown
    public int screenState = 1001;
    /**
     * Opened on "APPSHAREDPREFERENCES" in onCreate, so it is null until then. It holds
     * LASTPRICESYNCDATE, LASTSELECTEDCITY and the comma-separated FAVCITYLIST of city ids.
     */
    public SharedPreferences preferences;
    public TextView addFavButton;
    public RecyclerView priceList;
    public LinearLayoutManager layoutManager;
    public PriceAdapter priceAdapter;
    /**
     * Formats as year-month-day. It parses each record's priceDate and the date-only strings built
     * in onCreate, so sync dates and today compare by calendar day.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The same list object is given to the adapter in onCreate and assigned again in cases 501 and
     * 802. Editing it in place and calling notifyDataSetChanged updates the screen.
     */
    public List<Object> favouritePrices = new ArrayList<>();
    /**
     * Built with only a callback, so the Handler binds to the looper of the thread that constructs
     * the activity. Every case therefore runs on the UI thread and may touch views directly.
     * Returning false lets the Handler's own empty handleMessage run afterwards.
     */
    @SuppressLint({"WrongConstant"})
    public Handler messageHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            String result = "";
            int what = msg.what;
            Log.w("sbgsbgs", "" + what);
            switch (what) {
                case 501:
                    FileInputStream fis;
                    try {
                        // If the file is missing or unreadable the exception is swallowed and
                        // result stays empty. The JSONObject constructor below then throws, which
                        // is logged, and the adapter keeps its current items.
                        fis = openFileInput("fuel_prices.json");
                        StringBuilder popBuilder = new StringBuilder();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            popBuilder.append(line);
                        }
                        reader.close();
                        fis.close();
                        result = popBuilder.toString();
                        Log.w("sbg", "" + result);
                    } catch (Exception ignored) {
                    }
                    // Parsing needs "error" and "androidLatestVersion" present. A missing key
                    // throws JSONException before any price is stored.
                    SharedPreferences.Editor editor = preferences.edit();
                    try {
                        JSONObject responseOBJ = new JSONObject(result);
                        // getPackageInfo can throw NameNotFoundException, caught by its own
                        // handler further down.
                        int current_version_code = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                        boolean error = responseOBJ.getBoolean("error");
                        int android_latest_version = responseOBJ.getInt("androidLatestVersion");
                        if (!error) {
                            // The sync date is saved before the prices array is read. onCreate
                            // uses it to decide whether to fetch again.
                            editor.putString("LASTPRICESYNCDATE", responseOBJ.getString("priceDate"));
                            editor.commit();
                            int saved_city = preferences.getInt("LASTSELECTEDCITY", -1);
                            allPrices.clear();
                            JSONArray jsonArray = responseOBJ.getJSONArray("prices");
                            // With no saved list, six default city ids are used. An empty saved
                            // string skips splitting, leaving no favourites. A non-numeric entry
                            // throws NumberFormatException, which the final catch logs.
                            String favCityList = preferences.getString("FAVCITYLIST", "99,57,264,495,300,383");
                            ArrayList<Integer> favCities = new ArrayList<>();
                            if (favCityList.length() > 0) {
                                String[] fsArray = favCityList.split(",");
                                Log.i("CityPriceListActivity", "fsArray.length : " + fsArray.length);
                                for (int i1 = 0; i1 < fsArray.length; i1++) {
                                    favCities.add(Integer.parseInt(fsArray[i1]));
                                }
                            }
                            ArrayList<Integer> parsed_ids = new ArrayList<>();
                            for (int i2 = 0; i2 < jsonArray.length(); i2++) {
                                JSONObject priceOBJ = jsonArray.getJSONObject(i2);
                                CityPrice price = new CityPrice();
                                price.rowId = priceOBJ.getInt("priceId");
                                price.cityId = priceOBJ.getInt("cityId");
                                price.cityName = priceOBJ.getString("cityName");
                                price.stateName = priceOBJ.getString("stateName");
                                price.petrolPrice = priceOBJ.getDouble("pPrice");
                                price.dieselPrice = priceOBJ.getDouble("dPrice");
                                price.petrolDiff = priceOBJ.getDouble("pDiff");
                                price.dieselDiff = priceOBJ.getDouble("dDiff");
                                price.lastUpdated = dateFormat.parse(priceOBJ.getString("priceDate"));
                                // Records are de-duplicated by cityId, and only the first
                                // occurrence in the array is kept. For example, two entries for
                                // city 57 give one row, taken from the earlier entry.
                                if (!parsed_ids.contains(price.cityId)) {
                                    parsed_ids.add(price.cityId);
                                    allPrices.add(price);
                                    Log.e("hdghgdhsg", "Addd");
                                    if (favCities.contains(price.cityId)) {
                                        favouritePrices.add(price);
                                    }
                                }
                            }
                            messageHandler.sendEmptyMessageDelayed(603, 2000);
                        } else {
                            Snackbar.make(priceList, "Fuel prices not available, Please try again later.", Snackbar.LENGTH_LONG).setAction("Action", null).show();
                        }
                    } catch (JSONException e) {
                        Log.e("CityPriceListActivity", "Error in parsing json");
                    } catch (ParseException e) {
                        Log.e("CityPriceListActivity", "Error in parsing date");
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("CityPriceListActivity", "Package Name not found Exception");
                    } catch (Exception e) {
                        Log.e("CityPriceListActivity", new StringBuilder("Exception : ").append(e.getMessage()).toString());
                    }
                    // Runs whether or not parsing succeeded, so the list shows whatever
                    // favouritePrices holds at this point.
                    priceAdapter.items = favouritePrices;
                    priceAdapter.notifyDataSetChanged();
                    break;
                case 511:
                    Toast.makeText(CityPriceListActivity.this, "No Data available, please try again later", Toast.LENGTH_SHORT).show();
                    break;
                case 601:
                    for (int i2 = 0; i2 < allPrices.size(); i2++) {
                        CityPrice record = allPrices.get(i2);
                    }
                    // Completes the voice-search round trip: 601 always forwards to 602, which
                    // only logs.
                    messageHandler.sendEmptyMessage(602);
                    break;
                case 602:
                    Log.i("CityPriceListActivity", "SEARCHCOMPLETE");
                    break;
                case 603:
                    break;

                case 801:
                    // popBackStackImmediate removes the favourites fragment synchronously. 802
                    // then rebuilds the list from the preferences as they stand after the pop.
                    FragmentManager fm = getSupportFragmentManager();
                    fm.popBackStackImmediate();
                    screenState = 1001;
                    messageHandler.sendEmptyMessage(802);
                    break;
                case 802:
                    // Same parsing and default as case 501. The lookup boxes cityId so that
                    // contains compares by Integer value.
                    String favCityList = preferences.getString("FAVCITYLIST", "99,57,264,495,300,383");
                    ArrayList<Integer> favCities = new ArrayList<>();
                    if (favCityList.length() > 0) {
                        String[] fsArray = favCityList.split(",");
                        for (String anFsArray : fsArray) {
                            favCities.add(Integer.parseInt(anFsArray));
                        }
                    }
                    // Cleared first so removed favourites disappear. The order follows allPrices,
                    // not the saved list.
                    favouritePrices.clear();
                    for (int i2 = 0; i2 < allPrices.size(); i2++) {
                        if (favCities.contains(new Integer(allPrices.get(i2).cityId))) {
                            favouritePrices.add(allPrices.get(i2));
                        }
                    }
                    priceAdapter.items = favouritePrices;
                    priceAdapter.notifyDataSetChanged();
                    break;
            }
            return false;
        }
    });
    /**
     * Declared after messageHandler but only read when a message is handled, by which time field
     * initialisation has finished. It holds one CityPrice per city from the last parse.
     */
    public ArrayList<CityPrice> allPrices = new ArrayList<>();


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 701 marks a speech-recognition result. Only the first recognised phrase is
        // used, and it triggers message 601.
        if (requestCode == 701 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (matches.size() >= 1) {
                Log.i("CityPriceListActivity", new StringBuilder("recognized text : ").append(matches.get(0)).toString());
                String searchString = matches.get(0);
                messageHandler.sendEmptyMessage(601);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @SuppressLint({"RestrictedApi", "WrongConstant"})
    @Override
    public void onBackPressed() {
        // When the edit fragment is showing, posting 802 before the super call still rebuilds the
        // list after the pop, because the message runs only once this method returns.
        if (screenState == 1003) {
            screenState = 1001;
            messageHandler.sendEmptyMessage(802);
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Clears the whole back stack first, so repeated taps never stack several edit fragments.
        if (view.getId() == R.id.fabAddtoFav) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager
                    .beginTransaction();
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            final String TAG = "EditFavourite";
            CityFavouriteFragment fragment = new CityFavouriteFragment();
            transaction.replace(R.id.content_full_screen, fragment, TAG);
            transaction.addToBackStack(TAG);
            transaction.commit();
            // commit only schedules the transaction. Because this click runs on the UI thread,
            // allRecords is filled with every parsed city before the fragment's lifecycle
            // callbacks run.
            fragment.allRecords.clear();
            for (int i = 0; i < allPrices.size(); i++) {
                fragment.allRecords.add(allPrices.get(i));
            }
            screenState = 1003;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_city_price_list);

        FrameLayout nativeBannerAds=(FrameLayout) findViewById(R.id.nativeBannerAds1);
        CardView cd_ad_view=(CardView) findViewById(R.id.cd_ad_view1);
        // loadNativeBanner comes from AdsHelper and receives the banner container and its card.
        loadNativeBanner(this, nativeBannerAds,cd_ad_view);
        preferences = getSharedPreferences("APPSHAREDPREFERENCES", Context.MODE_PRIVATE);
        addFavButton = (TextView) findViewById(R.id.fabAddtoFav);
        addFavButton.setOnClickListener(this);
        priceList = (RecyclerView) findViewById(R.id.listDashboard);
        layoutManager = new LinearLayoutManager(this);
        priceList.setLayoutManager(layoutManager);
        // The adapter starts with the still-empty favouritePrices and fills once message 501 or
        // 802 runs.
        priceAdapter = new PriceAdapter(this, R.layout.live_single_fav_pricerow, favouritePrices);
        priceList.setAdapter(priceAdapter);
        priceList.addItemDecoration(new DividerItemDecoration(this, layoutManager.getOrientation()));
        SimpleDateFormat hdformat = new SimpleDateFormat("dd MMMM yyyy");
        Calendar calendar = Calendar.getInstance();
        try {
            // Rebuilt from year, month and day alone so the time of day is dropped. Comparing it
            // with the stored sync date then compares whole days.
            Date dtToday = dateFormat.parse(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            String today_date = hdformat.format(dtToday);
            ((TextView) findViewById(R.id.lblHeaderDate)).setText(hdformat.format(dtToday));
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            // The default value counts as an old sync date, so a first launch after install always
            // goes to the fetch branch.
            String last_sync_date = preferences.getString("LASTPRICESYNCDATE", "2017-06-15");
            Date dtSync = dateFormat.parse(last_sync_date);
            // Fetch only when today is after the last sync. Before 6 a.m. the previous day's
            // prices are requested, unless the last sync already equals that day, in which case
            // the cache is used. For example, at hour 4 with a sync two days old, yesterday is
            // fetched. At hour 4 with yesterday already synced, 501 reads the file. At hour 9 with
            // yesterday synced, today is fetched.
            if (dtToday.compareTo(dtSync) > 0) {
                if (currentHour < 6) {
                    // The previous day is formed by subtracting one from the day of month, and the
                    // string goes through the lenient date parser before the comparison.
                    String apiDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + (calendar.get(Calendar.DAY_OF_MONTH) - 1);
                    Date yesterday = dateFormat.parse(apiDate);
                    if (dtSync.compareTo(yesterday) != 0) {
                        Log.i("CityPriceListActivity", "api date : " + apiDate);
                        Log.i("CityPriceListActivity", "call api");
                        // The handler is passed in together with the city list read from AdConfig
                        // and the requested date string.
                        new PriceFetchTask(this, messageHandler, AdConfig.getString("CITY_LIST"), apiDate).execute();
                    } else {
                        Log.i("CityPriceListActivity", "dont call api");
                        messageHandler.sendEmptyMessage(501);
                    }
                } else {
                    // After 6 a.m. today's date is passed in the "dd MMMM yyyy" header format
                    // rather than the year-month-day form used for the early-morning request.
                    new PriceFetchTask(this, messageHandler, AdConfig.getString("CITY_LIST"), today_date).execute();
                }
            } else {
                Log.i("CityPriceListActivity", "dont call api");
                // The last sync is today or later, so the cached JSON file is parsed without a
                // network request.
                messageHandler.sendEmptyMessage(501);
            }
        } catch (ParseException e) {
            Log.e("CityPriceListActivity", new StringBuilder("ParseException : ").append(e.getMessage()).toString());
        }
        // The custom back bar goes through onBackPressed, so it gets the same favourites refresh
        // as the system back button.
        findViewById(R.id.back_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.live_city_price_list, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // facebookInterstitialAd comes from AdsHelper and may never have been created, hence the
        // null check before releasing it.
        if (facebookInterstitialAd!=null)
            facebookInterstitialAd.destroy();
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No menu item is handled here, so every selection goes to the default behaviour.
        return super.onOptionsItemSelected(item);
    }
}
