/*
 * Walks the nearby-places flow under Robolectric from a fixed GPS fix that setUp installs. A home
 * tile opens PlaceListOnMapActivity, its list button opens PlaceListActivity, and a row there
 * opens PlaceDetailActivity. The heart on the details screen stores favourites, which
 * PlaceDetailWidgetService then lists. Each helper builds the next activity from the intent the
 * previous screen started and polls with idleUntil until the reply has filled the views.
 * Favourites are counted through the PlaceContract content provider, the same store the widget
 * reads.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.near_by;

import static com.renvenia.exam.prepairation.rtoexamprepairation.AppTestSupport.idleUntil;
import static com.renvenia.exam.prepairation.rtoexamprepairation.AppTestSupport.nextStarted;
import static com.renvenia.exam.prepairation.rtoexamprepairation.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.MainActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.near_by.place.PlaceDetailActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.near_by.place.PlaceListActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.near_by.place.PlaceListOnMapActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.near_by.widget.PlaceDetailWidgetProvider;
import com.renvenia.exam.prepairation.rtoexamprepairation.near_by.widget.PlaceDetailWidgetService;

import app.config2.PlaceContract;
import app.config2.PlaceDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Nearby places from a home tile: the map, the list, a place's details, favourites and the widget. */
@RunWith(RobolectricTestRunner.class)
public class NearbyPlacesTest {
    /**
     * Set again for each test in setUp.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Location permissions are granted and the GPS provider is enabled with a last known fix,
        // so the home screen can store a location without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9716);
        here.setLongitude(77.5946);
        here.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /**
     * Turns a missing start into an assertion error that names the expected activity class.
     */
    static Intent started(Activity from, Class<?> cls) {
        Intent started = nextStarted(cls);
        if (started == null) {
            throw new AssertionError(cls.getSimpleName() + " was not started");
        }
        return started;
    }

    private PlaceListOnMapActivity openMap(int tile, final int results) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tile is clicked only after the home screen has stored a location, so the map opens
        // with that location already saved.
        idleUntil("location stored", () -> !app.getSharedPreferences("shared_preference_key", 0)
                .getString("current_location_data", "").isEmpty(), 5000);
        home.findViewById(tile).performClick();
        final PlaceListOnMapActivity map = Robolectric.buildActivity(PlaceListOnMapActivity.class,
                started(home, PlaceListOnMapActivity.class)).setup().get();
        // With results 0, the placeholder must start with "No". Otherwise the map must hold
        // results + 1 markers, one more than the number of places.
        idleUntil("nearby reply", () -> map.googleMap != null && (results == 0
                ? text(map, R.id.place_list_placeholder_text_view).startsWith("No")
                : map.googleMap.getMarkers().size() == results + 1), 10000);
        return map;
    }

    private PlaceListActivity openList(PlaceListOnMapActivity map) {
        map.findViewById(R.id.place_list_view).performClick();
        PlaceListActivity list = Robolectric.buildActivity(PlaceListActivity.class, started(map, PlaceListActivity.class)).setup().get();
        // Idling the main looper lets the list lay out and bind its rows before callers look up
        // view holders.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list;
    }

    private PlaceDetailActivity openDetails(int tile, int row) {
        // In the served data, tile lay1a has two places and the other tiles used here have one.
        PlaceListActivity list = openList(openMap(tile, tile == R.id.lay1a ? 2 : 1));
        RecyclerView rows = list.findViewById(R.id.place_list_recycler_view);
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // this relies on the idle in openList.
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        return details(started(list, PlaceDetailActivity.class));
    }

    private PlaceDetailActivity details(Intent intent) {
        final PlaceDetailActivity details = Robolectric.buildActivity(PlaceDetailActivity.class, intent).setup().get();
        // The details are ready once the address view exists and the view pager holds both tab
        // pages.
        idleUntil("details", () -> details.findViewById(R.id.location_address_text_view) != null
                && PlaceDetailActivity.getViewPager(details).getChildCount() == 2, 10000);
        return details;
    }

    private int favourites() {
        // Queries every row under placeUri; the row count is the number of stored favourites.
        try (Cursor c = app.getContentResolver().query(PlaceContract.PlaceUris.placeUri, null, null, null, null)) {
            return c.getCount();
        }
    }

    @Test
    public void tileShowsNearbyPlacesOfItsTypeOnTheMap() {
        PlaceListOnMapActivity map = openMap(R.id.lay1a, 2);
        assertEquals("Nearby PETROL PUMP List", text(map, R.id.title));
        // Marker 0 is the first place at latitude 12.97, while the camera centres on the setUp fix
        // at 12.9716.
        assertEquals(12.97, map.googleMap.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(12.9716, map.googleMap.getCameraPosition().target.latitude, 1e-9);

        // Back must finish the map without starting a fresh home screen.
        map.findViewById(R.id.imgBack).performClick();
        assertTrue("back closes the map", map.isFinishing());
        assertNull("and starts no second home screen", nextStarted(MainActivity.class));
    }

    @Test
    public void emptyNearbyReplySaysNoneFoundAndListShowsEmptyView() {
        // The reply for lay3a is empty, so the placeholder text names the type and says none were
        // found.
        PlaceListOnMapActivity map = openMap(R.id.lay3a, 0);
        assertEquals("No nearby POLICE STATION found", text(map, R.id.place_list_placeholder_text_view));
        PlaceListActivity list = openList(map);
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void listShowsEachPlaceWithStatusRatingAndDistance() {
        PlaceListActivity list = openList(openMap(R.id.lay1a, 2));
        assertEquals("Nearby PETROL PUMP List", text(list, R.id.title));
        // Position 1 holds the second place, which is closed.
        View row = ((RecyclerView) list.findViewById(R.id.place_list_recycler_view)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Hosur Road CNG Station", ((TextView) row.findViewById(R.id.place_name)).getText().toString());
        assertEquals("Hosur Road, Bengaluru", ((TextView) row.findViewById(R.id.place_address)).getText().toString());
        assertEquals("Closed", ((TextView) row.findViewById(R.id.place_open_status)).getText().toString());
        // haversine from 12.9716,77.5946 to 12.95,77.61 is 2.92 km
        assertEquals("~ 2.9", ((TextView) row.findViewById(R.id.place_distance_text_view)).getText().toString());
    }

    @Test
    public void rowOpensDetailsWithInfoReviewsCallWebsiteAndShare() {
        // CALL_PHONE is granted before the phone tap, which must start an intent with tel: data.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        PlaceDetailActivity details = openDetails(R.id.lay1a, 0);
        TabLayout tabs = details.findViewById(R.id.tab_layout);
        assertEquals("About", tabs.getTabAt(0).getText().toString());
        assertEquals("Reviews", tabs.getTabAt(1).getText().toString());
        assertEquals("12 Residency Road, Bengaluru 560025", text(details, R.id.location_address_text_view));
        assertEquals("Open Now", text(details, R.id.location_status_text_view));
        // The details for row 0 hold two reviews.
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The About tab's fragment is found by type among the activity's fragments.
        PlaceDetailFragment about = null;
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlaceDetailFragment) {
                about = (PlaceDetailFragment) f;
            }
        }
        // The About map holds two markers and one polyline.
        assertEquals(2, about.map.getMarkers().size());
        assertEquals(1, about.map.getPolylines().size());

        details.findViewById(R.id.location_phone_container).performClick();
        assertEquals("tel:+91 80 2222 1111", shadowOf(details).getNextStartedActivity().getDataString());
        details.findViewById(R.id.location_website_container).performClick();
        assertEquals("https://fuel-residency.example.org/", shadowOf(details).getNextStartedActivity().getDataString());
        details.findViewById(R.id.share_button).performClick();
        // The share tap starts a chooser, so the shared intent is read from its EXTRA_INTENT.
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://maps.google.com/?cid=1001", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void detailsWithoutReviewsShowEmptyView() {
        // Row 1 of lay1a has no reviews, so the empty view shows.
        PlaceDetailActivity details = openDetails(R.id.lay1a, 1);
        assertEquals(View.VISIBLE, details.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void heartAddsThenRemovesOneFavouriteAndTheWidgetListsIt() {
        // lay6 has a single place, the hospital later read back from the widget.
        PlaceDetailActivity details = openDetails(R.id.lay6, 0);
        details.findViewById(R.id.location_favourite_container).performClick();
        assertEquals("Place added to favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(1, favourites());

        // a tap on the widget asks its provider for an update, through an immutable PendingIntent
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        shadowOf(widgets).getViewFor(shadowOf(widgets).createWidget(PlaceDetailWidgetProvider.class, R.layout.place_detail_widget)).performClick();
        Intent tap = new Intent(app, PlaceDetailWidgetProvider.class).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // The first recorded broadcast must match an update intent addressed to the provider.
        assertTrue(shadowOf(app).getBroadcastIntents().get(0).filterEquals(tap));
        // With FLAG_NO_CREATE, getBroadcast returns non-null only when a matching PendingIntent
        // already exists, so this shows the widget registered one.
        assertNotNull(PendingIntent.getBroadcast(app, 0, tap, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE));
        // The factory comes straight from the service and must get onCreate before its count is
        // read.
        RemoteViewsService.RemoteViewsFactory widget = Robolectric.setupService(PlaceDetailWidgetService.class).onGetViewFactory(new Intent());
        widget.onCreate();
        assertEquals(1, widget.getCount());
        View row = widget.getViewAt(0).apply(app, new FrameLayout(app));
        assertEquals("City General Hospital", ((TextView) row.findViewById(R.id.place_name)).getText().toString());
        assertEquals("Open Now", ((TextView) row.findViewById(R.id.place_open_status)).getText().toString());

        // A second details screen built from the same intent must show the filled heart, because
        // the place is now stored.
        PlaceDetailActivity again = details(details.getIntent());
        ImageView heart = again.findViewById(R.id.location_favourite_icon);
        assertEquals(R.drawable.ic_favorite_white, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // A second tap removes the place. The widget factory reports the new count only after
        // onDataSetChanged.
        again.findViewById(R.id.location_favourite_container).performClick();
        assertEquals("Place removed from favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(0, favourites());
        widget.onDataSetChanged();
        assertEquals(0, widget.getCount());
    }
}
