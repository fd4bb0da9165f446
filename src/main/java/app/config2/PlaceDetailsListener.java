/*
 * Turns a Volley place-details JSON response into a PriceRecord and a list of UserRating reviews
 * for PlaceDetailActivity. It then installs a ViewPagerAdapter carrying both as bundles and links
 * the tab layout to the pager. The result object, place_id, geometry.location lat/lng and name are
 * required: if any is missing, the JSONException is caught and printed and no adapter is set.
 * Optional fields fall back to placeholder text or defaults.
 */
package app.config2;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.renvenia.exam.prepairation.rtoexamprepairation.near_by.place.PlaceDetailActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceDetailsListener implements Response.Listener<JSONObject> {

    public final PlaceDetailActivity activity;

    public PlaceDetailsListener(PlaceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The loading view is hidden before parsing, so it disappears even when parsing fails.
        activity.loadingView.setVisibility(View.GONE);
        try {
            JSONObject result = response.getJSONObject("result");
            String id = result.getString("place_id");
            Double lat = result.getJSONObject("geometry")
                    .getJSONObject("location").getDouble("lat");
            Double lng = result.getJSONObject("geometry")
                    .getJSONObject("location").getDouble("lng");
            String title = result.getString("name");
            String status = "Status Not Available";

            if (result.has("opening_hours")) {
                // open_now is read as the text "true" or "false" and mapped to the localized open
                // and closed strings. When opening_hours is absent, the placeholder matches
                // neither and stays as it is.
                status = result.getJSONObject("opening_hours").getString("open_now");
            }
            if (status.equals("true")) {
                status = activity.getString(R.string.open_now);
            } else if (status.equals("false")) {
                status = activity.getString(R.string.closed);
            }

            // A missing rating stays at 0.0, so the rating bar shows no stars.
            Double rating = 0.0;
            if (result.has("rating")) {
                rating = result.getDouble("rating");
            }

            String address = "Address Not Available";
            if (result.has("formatted_address")) {
                address = result.getString("formatted_address");
            }

            // The phone and website placeholders are chosen so PlaceDetailFragment's
            // first-character checks ('+' and 'h') send them to a toast instead of a call or link.
            String phone = "Phone Number Not Registered";
            if (result.has("international_phone_number")) {
                phone = result.getString("international_phone_number");
            }

            String website = "Website Not Registered";
            if (result.has("website")) {
                website = result.getString("website");
            }

            // With no "url" field, shareLink is null, both on the activity and in the record.
            String shareLink = result.optString("url", null);
            activity.shareLink = shareLink;

            PriceRecord currentLocationDetail = new PriceRecord(
                    id,
                    lat,
                    lng,
                    title,
                    status,
                    rating,
                    address,
                    phone,
                    website,
                    shareLink
            );

            if (result.has("reviews")) {
                JSONArray reviews = result.getJSONArray("reviews");
                for (int i = 0; i < reviews.length(); i++) {
                    // author_name, rating and relative_time_description are required, and a
                    // missing one aborts the whole parse. Photo URL and text fall back to ""
                    // through optString.
                    JSONObject review = (JSONObject) reviews.get(i);
                    UserRating user_rating = new UserRating(
                            review.getString("author_name"),
                            review.optString("profile_photo_url"),
                            review.getDouble("rating"),
                            review.getString("relative_time_description"),
                            review.optString("text")
                    );
                    PlaceDetailActivity.getUserRatings(activity).add(user_rating);
                }
            }

            Bundle infoBundle = new Bundle();
            // "current_location_data" is the key PlaceDetailFragment reads its place from.
            infoBundle.putParcelable("current_location_data", currentLocationDetail);

            Bundle ratingBundle = new Bundle();
            ratingBundle.putParcelableArrayList("current_location_user_rating",
                    PlaceDetailActivity.getUserRatings(activity));

            ViewPager viewPager = PlaceDetailActivity.getViewPager(activity);

            // ViewPagerAdapter is an inner class of PlaceDetailActivity, so it is created through
            // the activity instance.
            PlaceDetailActivity.ViewPagerAdapter adapter = activity.new ViewPagerAdapter(activity.getSupportFragmentManager());
            adapter.infoBundle = infoBundle;
            adapter.ratingBundle = ratingBundle;
            viewPager.setAdapter(adapter);
            // The tab layout is linked after the adapter is set, so the tabs are built from that
            // adapter's pages.
            activity.tabLayout.setupWithViewPager(PlaceDetailActivity.getViewPager(activity));
        } catch (JSONException e) {
            // Parse errors are only printed, and the user sees an empty pager with the loading
            // view already hidden.
            e.printStackTrace();
        }
    }
}
