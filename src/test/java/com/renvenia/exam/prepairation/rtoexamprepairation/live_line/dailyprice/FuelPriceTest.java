/*
 * Tests the fuel-price screens under Robolectric. MainActivity and CityPriceListActivity either
 * fetch prices from AppConfig.baseUrl or read the cached file fuel_prices.json, and the
 * LASTPRICESYNCDATE preference decides which. CityFavouriteFragment edits the FAVCITYLIST
 * preference, and that preference chooses which cities the price adapters show. Tests share state
 * through the app's SharedPreferences, the cache file, the static AppConfig.baseUrl and the JVM
 * default time zone, so each test seeds what it needs before building an activity. Helpers poll
 * the main looper, bind adapter rows by hand and write cache JSON.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.live_line.dailyprice;

import static com.renvenia.exam.prepairation.rtoexamprepairation.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.exam.prepairation.rtoexamprepairation.AppTestSupport;
import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.MainActivity;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.config2.AppConfig;
import app.ui.favourite.CityFavouriteFragment;
import app.ui.favourite.adapter.PriceAdapter;
import app.ui.favourite.model.CityPrice;

/** Issue 8: the fuel prices on the home screen and the price list, and the favourite cities. */
@RunWith(RobolectricTestRunner.class)
public class FuelPriceTest {
    /**
     * The favourite city ids as the preference stores them before any edit; the favourite tests
     * append to or remove from this exact string.
     */
    private static final String DEFAULT_FAVOURITES = "99,57,264,495,300,383";
    /**
     * Captured when the test instance is created, because fetches moves the default zone;
     * restoreZone puts it back even when an assertion fails midway.
     */
    private final TimeZone savedZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    // ---- jobs ----

    @Test
    public void homeFetchesOnAnUnsyncedDayAndShowsFavouritesWithTheirChange() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.mainlistDashboard);
        // Six rows, one for each default favourite.
        idleUntil("home prices", () -> list.getAdapter().getItemCount() == 6, 10_000);

        ZonedDateTime india = ZonedDateTime.now(ZoneId.of("Asia/Kolkata"));
        // Before 06:00 India time the expected sync day is the previous calendar day. For example,
        // at 04:30 it is yesterday, and at 06:00 or later it is today.
        String priceDay = (india.getHour() < 6 ? india.toLocalDate().minusDays(1) : india.toLocalDate()).toString();
        assertEquals(priceDay, prefs().getString("LASTPRICESYNCDATE", null));
        List<Integer> shown = new ArrayList<>();
        List<String> changes = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            PriceAdapter.PriceViewHolder row = row(list, i);
            // The row order is not fixed, so city ids are collected here and sorted before the
            // comparison.
            shown.add(((CityPrice) home.priceAdapter.items.get(i)).cityId);
            for (TextView diff : new TextView[]{row.petrolDiff, row.dieselDiff}) {
                String text = diff.getText().toString();
                int colour = diff.getCurrentTextColor();
                // A diff containing the up-triangle must be coloured #F44336, and any other marker
                // must be coloured #4CAF50.
                assertEquals(text, text.contains("\u25B2") ? Color.parseColor("#F44336") : Color.parseColor("#4CAF50"), colour);
                // The first non-blank character is the change marker. Collecting it from both
                // diffs of every row lets the final check require at least one rise, one fall and
                // one unchanged price.
                changes.add(text.trim().substring(0, 1));
            }
            // City 264 is checked in full. Its zero change shows the dot marker, with a leading
            // space and a trailing rupee sign.
            if (shown.get(i) == 264) {
                assertEquals("Kolkata", row.cityName.getText().toString());
                assertEquals(", West Bengal", row.stateName.getText().toString());
                assertEquals("103.94", row.petrolPrice.getText().toString());
                assertEquals(" \u25CF 0.00 \u20B9", row.petrolDiff.getText().toString());
            }
        }
        shown.sort(null);
        assertEquals(Arrays.asList(57, 99, 264, 300, 383, 495), shown);
        assertTrue(changes.containsAll(Arrays.asList("\u25B2", "\u25BC", "\u25CF")));
    }

    @Test
    public void homeReadsTheCacheOnASyncedDayWithoutAskingTheServer() throws Exception {
        // The sync date is set to today and a one-row cache is written, so the activity must read
        // the cache.
        String today = localDay(0);
        prefs().edit().putString("LASTPRICESYNCDATE", today).commit();
        writeCache("{\"error\":false,\"androidLatestVersion\":1,\"priceDate\":\"" + today + "\",\"prices\":["
                + price(7, 99, "Mumbai", 111.11, today) + "]}");
        AppConfig.baseUrl = "http://127.0.0.1:1/";   // a fetch would fail with a toast

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.mainlistDashboard);
        idleUntil("cached prices", () -> list.getAdapter().getItemCount() == 1, 5_000);
        assertEquals("111.11", row(list, 0).petrolPrice.getText().toString());
        // Settling repeatedly for half a second gives any unexpected fetch time to fail and raise
        // its toast before the negative check.
        long until = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < until) {
            settle();
        }
        // No failure toast and still exactly one row together show that the server was not asked.
        assertNotEquals("No Data available, please try again later", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void homeShowsAToastWhenTheFetchFails() {
        // The fetch to this path on the test port is expected to fail, which the failure toast
        // below confirms.
        AppConfig.baseUrl = "http://127.0.0.1:" + AppTestSupport.PORT + "/missing/";
        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil("failure toast", () -> "No Data available, please try again later".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // A failed fetch must leave the sync date unset.
        assertNull(prefs().getString("LASTPRICESYNCDATE", null));
    }

    @Test
    public void aConnectionDroppedMidBodyIsAFailureAndKeepsTheCache() throws Exception {
        // The cache is seeded with a marker body, so the end of the test can tell whether the
        // failed fetch overwrote it.
        writeCache("{\"cached\":true}");
        // Port 0 picks a free port, and the server socket listens only on loopback with a backlog
        // of one.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket client = server.accept()) {
                    // Reads the request before replying, so the reply does not race the client's
                    // write.
                    client.getInputStream().read(new byte[4096]);
                    // The header promises 1000 bytes, but only a JSON prefix is sent, which leaves
                    // the client waiting for the rest of the body.
                    client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\n{\"error\":false,\n\"prices\":[".getBytes("UTF-8"));
                    Thread.sleep(300);
                    client.setSoLinger(true, 0); // the close resets the connection
                } catch (Exception ignored) {
                }
            }).start();
            // The base URL points at this one-shot server, which accepts a single connection.
            AppConfig.baseUrl = "http://127.0.0.1:" + server.getLocalPort() + "/";
            Robolectric.buildActivity(MainActivity.class).setup();
            idleUntil("failure toast", () -> "No Data available, please try again later".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        }
        // The cache must still hold the marker, which shows that a truncated body never replaces
        // it.
        try (FileInputStream in = RuntimeEnvironment.getApplication().openFileInput("fuel_prices.json")) {
            assertEquals("{\"cached\":true}", new String(in.readAllBytes(), "UTF-8"));
        }
    }

    @Test
    public void priceListShowsTheDateAndTheFavouriteCities() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil("home prices", () -> home.priceAdapter.getItemCount() == 6, 10_000);
        // btPrice must start CityPriceListActivity; the test then builds that activity from the
        // recorded intent.
        home.findViewById(R.id.btPrice).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CityPriceListActivity.class.getName(), started.getComponent().getClassName());

        CityPriceListActivity prices = Robolectric.buildActivity(CityPriceListActivity.class, started).setup().get();
        // The header shows today's date in the default locale and zone, in the "dd MMMM yyyy"
        // pattern.
        assertEquals(new SimpleDateFormat("dd MMMM yyyy").format(new Date()),
                ((TextView) prices.findViewById(R.id.lblHeaderDate)).getText().toString());
        idleUntil("favourite prices", () -> prices.priceAdapter.getItemCount() == 6, 10_000);
        // allPrices holds every city in the reply (ten), while the adapter shows only the six
        // favourites.
        assertEquals(10, prices.allPrices.size());
        PriceAdapter.PriceViewHolder row = row(prices.priceList, 0);
        // The petrol price has two decimals. The diff reads: a space, a marker, the amount with
        // two decimals, a space, then the rupee sign.
        assertTrue(row.petrolPrice.getText().toString().matches("\\d+\\.\\d\\d"));
        assertTrue(row.dieselDiff.getText().toString().matches(" [\u25B2\u25BC\u25CF] \\d+\\.\\d\\d \u20B9"));
    }

    @Test
    public void favouriteCitiesAddACityOfTheChosenStateAndBackRebuildsTheList() {
        CityPriceListActivity prices = openPriceList();
        CityFavouriteFragment edit = openFavourites(prices);
        // In the served data, Karnataka has exactly these two cities.
        chooseState(edit, "Karnataka");
        assertEquals(Arrays.asList("Bengaluru", "Mysuru"), cityNames(edit));

        // Mysuru at position 1 is not a favourite yet, so the tap adds it: its tick turns visible
        // and its id 301 is appended to the stored list.
        View row = tap(edit, 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgAdded).getVisibility());
        assertEquals(DEFAULT_FAVOURITES + ",301", prefs().getString("FAVCITYLIST", null));

        // Back must remove the EditFavourite fragment. The price list then shows the updated
        // favourites, which is now seven cities including Mysuru.
        edit.rootView.findViewById(R.id.back).performClick();
        settle();
        assertNull(prices.getSupportFragmentManager().findFragmentByTag("EditFavourite"));
        assertEquals(7, prices.priceAdapter.getItemCount());
        assertTrue(prices.favouritePrices.stream().anyMatch(p -> ((CityPrice) p).cityName.equals("Mysuru")));
    }

    // ---- rules ----

    @Test
    public void syncDateDecidesBetweenFetchingAndTheCache() throws Exception {
        // Each case sets the local hour and how many days ago the last sync was. For example, at
        // 03:00 a sync one day back still counts as current, but two days back forces a fetch. At
        // 12:00, any earlier day forces a fetch.
        assertEquals("after 06:00, synced yesterday", true, fetches(12, -1));
        assertEquals("after 06:00, synced today", false, fetches(12, 0));
        assertEquals("before 06:00, synced yesterday", false, fetches(3, -1));
        assertEquals("before 06:00, synced two days ago", true, fetches(3, -2));
    }

    @Test
    public void theFirstRowOfACityWins() throws Exception {
        // The cache has three rows, and the first and third share city 99.
        String today = localDay(0);
        prefs().edit().putString("LASTPRICESYNCDATE", today).commit();
        writeCache("{\"error\":false,\"androidLatestVersion\":1,\"priceDate\":\"" + today + "\",\"prices\":["
                + price(1, 99, "Mumbai", 101.0, today) + "," + price(2, 57, "New Delhi", 95.0, today) + ","
                + price(3, 99, "Mumbai", 202.0, today) + "]}");
        CityPriceListActivity prices = Robolectric.buildActivity(CityPriceListActivity.class).setup().get();
        settle();
        assertEquals(2, prices.allPrices.size());
        // The first Mumbai row's 101.0 survives and the 202.0 duplicate is dropped, so the list
        // has two cities.
        assertEquals(101.0, prices.allPrices.get(0).petrolPrice, 0);
        assertEquals(2, prices.priceAdapter.getItemCount());
    }

    @Test
    public void aReplyWithErrorShowsItsMessageAndKeepsTheSyncDate() throws Exception {
        String today = localDay(0);
        prefs().edit().putString("LASTPRICESYNCDATE", today).commit();
        // The cache holds error:true with an empty price list; the sync date of today makes the
        // activity read this cache instead of fetching.
        writeCache("{\"error\":true,\"androidLatestVersion\":1,\"priceDate\":\"2001-01-01\",\"prices\":[]}");
        CityPriceListActivity prices = Robolectric.buildActivity(CityPriceListActivity.class).setup().get();
        settle();
        // The snackbar's text view is found in the decor view through the Material library's id.
        TextView snack = prices.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Fuel prices not available, Please try again later.", snack.getText().toString());
        // The error reply leaves the stored sync date as it was and shows no rows.
        assertEquals(today, prefs().getString("LASTPRICESYNCDATE", null));
        assertEquals(0, prices.priceAdapter.getItemCount());
    }

    @Test
    public void tappingAFavouriteCityTwiceRemovesItAgain() {
        CityFavouriteFragment edit = openFavourites(openPriceList());
        chooseState(edit, "Maharashtra");
        // Mumbai (id 99) is a default favourite. The first tap removes it. The second tap appends
        // it at the end instead of restoring its old place in the list.
        int mumbai = cityNames(edit).indexOf("Mumbai");
        View row = tap(edit, mumbai);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.imgAdded).getVisibility());
        assertEquals("57,264,495,300,383", prefs().getString("FAVCITYLIST", null));
        row = tap(edit, mumbai);
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgAdded).getVisibility());
        assertEquals("57,264,495,300,383,99", prefs().getString("FAVCITYLIST", null));
    }

    @Test
    public void theStateFilterKeepsTheCitiesOfTheChosenState() {
        CityFavouriteFragment edit = openFavourites(openPriceList());
        // The spinner starts on "All", which lists all ten cities.
        assertEquals("All", edit.stateSpinner.getSelectedItem().toString());
        assertEquals(10, edit.cityAdapter.getCount());
        chooseState(edit, "Tamil Nadu");
        assertEquals(Arrays.asList("Chennai", "Coimbatore"), cityNames(edit));
        // A state with no cities in the data gives an empty list.
        chooseState(edit, "Goa");
        assertEquals(0, edit.cityAdapter.getCount());
    }

    // ---- helpers ----

    /** Whether CityPriceListActivity asks the server, at the given local hour, last synced the given days ago. */
    private boolean fetches(int hour, int syncedDaysAgo) throws Exception {
        // The offset in hours is (hour - utcHour + 36) % 24 - 12, which always lies in -12..11.
        // Adding 36 keeps the sum non-negative before the modulo. Example: hour 3 with UTC hour 20
        // gives (3 - 20 + 36) % 24 - 12 = 7, and 20 + 7 = 27 wraps to 03 local.
        int utcHour = ZonedDateTime.now(ZoneOffset.UTC).getHour();
        TimeZone.setDefault(new SimpleTimeZone(((hour - utcHour + 36) % 24 - 12) * 3_600_000, "GMT"));
        // localDay reads the new default zone through Calendar.getInstance, so the sync date is
        // counted from the shifted local day.
        prefs().edit().putString("LASTPRICESYNCDATE", localDay(syncedDaysAgo)).commit();
        // The cache holds one "Cached" row while the server replies with ten, so the final size
        // shows which source was used.
        writeCache("{\"error\":false,\"androidLatestVersion\":1,\"priceDate\":\"2000-01-01\",\"prices\":["
                + price(1, 1, "Cached", 1.0, "2000-01-01") + "]}");
        CityPriceListActivity prices = Robolectric.buildActivity(CityPriceListActivity.class).setup().get();
        // Waits for either source to fill allPrices.
        idleUntil("a price reply", () -> !prices.allPrices.isEmpty(), 10_000);
        // The default zone is restored here as well, so a second fetches call in the same test
        // starts from the real zone.
        prices.finish();
        TimeZone.setDefault(savedZone);
        // Ten rows means the server was asked; anything else means the cache was read.
        return prices.allPrices.size() == 10;
    }

    private static CityPriceListActivity openPriceList() {
        CityPriceListActivity prices = Robolectric.buildActivity(CityPriceListActivity.class).setup().get();
        // Waits for the full ten-city reply, so the favourite editor has every city to list.
        idleUntil("prices", () -> prices.allPrices.size() == 10, 10_000);
        return prices;
    }

    private static CityFavouriteFragment openFavourites(CityPriceListActivity prices) {
        // The fab adds the fragment under the tag EditFavourite; settle lets that transaction run
        // before the lookup.
        prices.findViewById(R.id.fabAddtoFav).performClick();
        settle();
        return (CityFavouriteFragment) prices.getSupportFragmentManager().findFragmentByTag("EditFavourite");
    }

    private static void chooseState(CityFavouriteFragment edit, String state) {
        // The state must appear in stateNames, because indexOf returns -1 for a missing one.
        edit.stateSpinner.setSelection(Arrays.asList(edit.stateNames).indexOf(state));
        settle();
    }

    private static List<String> cityNames(CityFavouriteFragment edit) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < edit.cityAdapter.getCount(); i++) {
            names.add(((CityPrice) edit.cityAdapter.getItem(i)).cityName);
        }
        return names;
    }

    /** Taps a row of the city list and returns the row view. */
    private static View tap(CityFavouriteFragment edit, int position) {
        ListView list = edit.cityListView;
        // The row is made straight from the adapter rather than taken from laid-out children, and
        // the same view is passed to the click. The caller then reads imgAdded from it.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        return row;
    }

    private static PriceAdapter.PriceViewHolder row(RecyclerView list, int position) {
        // Creates and binds a fresh holder, so any position can be read without layout or
        // scrolling.
        PriceAdapter adapter = (PriceAdapter) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return (PriceAdapter.PriceViewHolder) holder;
    }

    private static void settle() {
        // Runs the main-looper tasks that fall due within the next 300 ms of scheduler time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static SharedPreferences prefs() {
        // The preference file name must match the app's own file, so that seeded values and the
        // values the app writes are the same ones.
        return RuntimeEnvironment.getApplication().getSharedPreferences("APPSHAREDPREFERENCES", Context.MODE_PRIVATE);
    }

    private static String localDay(int offset) {
        // Uses the current default zone, which fetches may have shifted.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    private static void writeCache(String json) throws Exception {
        // Overwrites the app's cache file in its private storage.
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("fuel_prices.json", Context.MODE_PRIVATE)) {
            out.write(json.getBytes("UTF-8"));
        }
    }

    /**
     * Builds one price-row JSON object. The state, diesel price and both diffs are fixed, so only
     * the id, city, name, petrol price and date vary.
     */
    private static String price(int id, int city, String name, double petrol, String day) {
        return "{\"priceId\":" + id + ",\"cityId\":" + city + ",\"cityName\":\"" + name + "\",\"stateName\":\"Maharashtra\","
                + "\"pPrice\":" + petrol + ",\"dPrice\":90.0,\"pDiff\":0.5,\"dDiff\":-0.5,\"priceDate\":\"" + day + "\"}";
    }
}
