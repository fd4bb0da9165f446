/*
 * Checks under Robolectric how the home screen's location client feeds the place screens: fixes
 * pushed through the LocationManager shadow must appear as "lat,lng" text in the shared preference
 * that stored() reads. setUp grants both location permissions and keeps the shadow. Each test then
 * turns providers on or off before it builds MainActivity, drives the activity and the main
 * looper, and waits on a condition. Beyond the stored fix, the tests cover a late permission
 * grant, the location-off settings check with its retry dialog, and the place-type list that opens
 * the map screen.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.near_by;

import static com.renvenia.exam.prepairation.rtoexamprepairation.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.MainActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.near_by.place.PlaceListOnMapActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

/** The home screen's location client, its settings check, and the place-type option. */
@RunWith(RobolectricTestRunner.class)
public class PlaceLocationTest {
    private Application app;
    private ShadowLocationManager gps;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before every test so the home screen can start updates at once; the grant test
        // revokes them first to reach the request path.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        gps = shadowOf(app.getSystemService(LocationManager.class));
    }

    /**
     * Reads the fix that the home screen stores for the place screens: a "lat,lng" string, or null
     * while none is stored.
     */
    private String stored() {
        SharedPreferences prefs = app.getSharedPreferences("shared_preference_key", 0);
        return prefs.getString("current_location_data", null);
    }

    @Test
    public void locationFromTheHostIsStoredForThePlaceScreens() {
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The first stored value comes from connecting, before any simulated fix, so only the
        // second wait proves that a later update replaces it.
        idleUntil("connected", () -> stored() != null, 5000);
        Location moved = new Location(LocationManager.GPS_PROVIDER);
        moved.setLatitude(18.52);
        moved.setLongitude(73.85);
        gps.simulateLocation(moved);
        // The pushed 18.52 and 73.85 must come back joined by a comma with no space.
        idleUntil("update stored", () -> "18.52,73.85".equals(stored()), 5000);
    }

    @Test
    public void aGrantOnTheHomeScreenStartsTheUpdatesThePlaceScreensUse() {
        // Denied first, so setup asks for the permission instead of starting updates.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The shadow grant comes before the callback, so any permission check made inside it
        // passes. 101 is the request code the home screen is expected to use, and the fix pushed
        // afterwards must be stored.
        home.onRequestPermissionsResult(101, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(19.07);
        fix.setLongitude(72.88);
        gps.simulateLocation(fix);
        idleUntil("the fix stored", () -> "19.07,72.88".equals(stored()), 5000);
    }

    @Test
    public void locationOffAsksToTurnItOnOkKeepsTheHomeScreenAndNoClosesIt() {
        // With GPS and network both off, the settings check finds location off and starts a
        // resolution for result with request code 100.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        gps.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil("settings check", () -> shadowOf(home).getLastIntentSenderRequest() != null, 5000);
        assertEquals(100, shadowOf(home).getLastIntentSenderRequest().requestCode);
        // RESULT_OK means location was turned on, so the home screen stays open; RESULT_CANCELED
        // on the same request code instead shows a dialog with gps_permission_message.
        home.onActivityResult(100, Activity.RESULT_OK, null);
        assertFalse(home.isFinishing());
        home.onActivityResult(100, Activity.RESULT_CANCELED, null);
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.gps_permission_message),
                ((TextView) retry.findViewById(android.R.id.message)).getText().toString());
        // The retry dialog's negative button finishes the home screen; idling lets anything the
        // click posted run before isFinishing is checked.
        retry.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void locationOptionOpensTheChosenPlaceType() {
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.lay6a).performClick();
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(6, types.getListView().getAdapter().getCount());
        // The lay6a option lists six place types, and position 4 is ATM: the map screen's intent
        // must carry "ATM" as location_name and "atm" as location_type.
        types.getListView().performItemClick(null, 4, 4);
        Intent map = NearbyPlacesTest.started(home, PlaceListOnMapActivity.class);
        assertEquals("ATM", map.getStringExtra("location_name"));
        assertEquals("atm", map.getStringExtra("location_type"));
    }
}
