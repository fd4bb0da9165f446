/*
 * Turns a JSON response holding a "results" array into PriceRecord entries on the activity's
 * places list, then draws them on the map once the activity reports the map loaded. An empty array
 * instead fills a placeholder text that names the location. Missing opening hours, rating or
 * vicinity fall back to default text or zero. Drawing reads the current location from shared
 * preferences, animates the camera there, adds a marker per stored place, then adds one
 * current-location marker. A JSONException anywhere ends parsing and is only printed.
 */
package app.config2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;

import com.android.volley.Response;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.renvenia.exam.prepairation.rtoexamprepairation.near_by.place.PlaceListOnMapActivity;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceMapResponseListener implements Response.Listener<JSONObject> {

    public PlaceMapResponseListener(PlaceListOnMapActivity activity) {
        this.activity = activity;
    }

    public final PlaceListOnMapActivity activity;

    @Override
    public void onResponse(JSONObject response) {
        try {
            // getJSONArray throws if "results" is absent, which jumps to the catch and leaves both
            // the list and the screen unchanged.
            JSONArray jsonArray = response.getJSONArray("results");
            if (jsonArray.length() == 0) {
                TextView emptyTextView = activity.findViewById(R.id.place_list_placeholder_text_view);
                // The message is the no_near_by_tag string, the location name and the found
                // string, joined by single spaces.
                emptyTextView.setText(activity.getResources().getString(R.string.no_near_by_tag) + " " + PlaceListOnMapActivity.getLocationName(activity) + " " + activity.getString(R.string.found));
            } else {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each result needs place_id, geometry.location.lat and lng, and name; if any
                    // is missing, the exception stops the loop, but records added before it stay
                    // in places.
                    JSONObject c = (JSONObject) jsonArray.get(i);
                    String placeId = c.getString("place_id");
                    Double latitude = c.getJSONObject("geometry").getJSONObject("location").getDouble("lat");
                    Double longitude = c.getJSONObject("geometry").getJSONObject("location").getDouble("lng");
                    String placeName = c.getString("name");
                    String openingStatus = "Status Not Available";
                    if (c.has("opening_hours")) {
                        // getString coerces the open_now value, so a JSON boolean true is stored
                        // as the text "true".
                        openingStatus = c.getJSONObject("opening_hours").getString("open_now");
                    }
                    Double rating = 0.0;
                    if (c.has("rating")) {
                        rating = c.getDouble("rating");
                    }
                    String address = "Address Not Available";
                    if (c.has("vicinity")) {
                        address = c.getString("vicinity");
                    }

                    final PriceRecord model = new PriceRecord(placeId, latitude, longitude, placeName, openingStatus, rating, address);
                    // Records are appended, so places from earlier responses stay in the list and
                    // also get markers below.
                    activity.places.add(model);
                }
                // When the map has not loaded, the places are only stored and no camera move or
                // markers happen here.
                if (activity.mapLoaded) {
                    SharedPreferences preferences;
                    preferences = activity.getSharedPreferences("shared_preference_key", Context.MODE_PRIVATE);
                    String locationData = preferences.getString("current_location_data", null);
                    Log.w("sbgsbs", "Location : " + locationData);
                    // The stored value is split on a comma as "lat,lng", e.g. "12.97,77.59" gives
                    // val[0] "12.97" and val[1] "77.59".
                    String[] val = locationData.split(",");
                    LatLng currentLocation = new LatLng(Double.valueOf(val[0]), Double.valueOf(val[1]));
                    // Construct a CameraPosition focusing on current location and animate the camera to that position.
                    CameraPosition.Builder cameraBuilder = CameraPosition.builder();
                    cameraBuilder.target(currentLocation);
                    cameraBuilder.zoom(15.0F);
                    cameraBuilder.bearing(0.0F);
                    cameraBuilder.tilt(0.0F);
                    CameraPosition cameraPosition = cameraBuilder.build();

                    // Animates over 1500 ms; the null callback means nothing is notified when the
                    // animation ends or is cancelled.
                    activity.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1500, null);
                    // Walks the whole places list rather than only this response's results.
                    for (int i = 0; i < activity.places.size(); i++) {
                        Double latitude = activity.places.get(i).latitude;
                        Double longitude = activity.places.get(i).longitude;
                        LatLng latlng = new LatLng(latitude, longitude);
                        GoogleMap googleMap = activity.googleMap;
                        MarkerOptions markerOption = new MarkerOptions();
                        markerOption.position(latlng);
                        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_on_map));
                        googleMap.addMarker(markerOption);
                    }
                    // The current-location marker is added last and uses its own icon, so it is
                    // distinct from the place markers.
                    GoogleMap googleMap = activity.googleMap;
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(currentLocation);
                    markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_current_location));
                    googleMap.addMarker(markerOption);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
