/*
 * Binds a list of PriceRecord places to RecyclerView rows that show name, address, open status,
 * rating and an approximate distance from the current location. The distance uses the haversine
 * formula on a "lat,lng" string from shared preferences. Each holder keeps the position it was
 * last bound to, and its click handler uses that position to pick the place. When a network is
 * available, a tap opens PlaceDetailActivity with the place id and name; without one, a snackbar
 * shows a no-connection message.
 */
package app.config2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.renvenia.exam.prepairation.rtoexamprepairation.near_by.place.PlaceDetailActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class PlaceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The empty list is replaced by the constructor's list, which is kept by reference, so the
     * adapter shows whatever the caller's list holds.
     */
    public ArrayList<PriceRecord> places = new ArrayList<>();

    public class PlaceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView distanceTextView, nameTextView, addressTextView, statusTextView;
        /**
         * Rewritten on every bind, so a click always refers to the place this holder currently
         * shows.
         */
        public int position;
        public ImageView iconView;
        public MaterialRatingBar ratingBar;

        PlaceViewHolder(View view) {
            super(view);

            this.distanceTextView = view.findViewById(R.id.place_distance_text_view);
            this.nameTextView = view.findViewById(R.id.place_name);
            this.addressTextView = view.findViewById(R.id.place_address);
            this.statusTextView = view.findViewById(R.id.place_open_status);
            this.ratingBar = view.findViewById(R.id.place_rating);
            this.iconView = view.findViewById(R.id.location_icon);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A null active network means no connection at all; otherwise connected or still
            // connecting counts as online.
            ConnectivityManager connectivityManager = (ConnectivityManager) PlaceListAdapter.this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
            if(isConnected){
                Intent place_detail_intent = new Intent(PlaceListAdapter.this.context, PlaceDetailActivity.class);
                // PlaceDetailActivity receives the place under "place_id" and its display name
                // under "location_name".
                place_detail_intent.putExtra("place_id", places.get(position).placeId);
                place_detail_intent.putExtra("location_name", places.get(position).name);
                PlaceListAdapter.this.context.startActivity(place_detail_intent);
            }else{
                Snackbar.make(iconView, R.string.no_connection_string, Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    public PlaceListAdapter(Context context, ArrayList<PriceRecord> places) {
        this.context = context;
        this.places = places;
    }

    @Override
    public int getItemCount() {
        return this.places.size();
    }

    /**
     * The holder is cast to PlaceViewHolder because onCreateViewHolder creates only that type.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((PlaceViewHolder) viewHolder).position = i;

        ((PlaceViewHolder) viewHolder).nameTextView.setText(this.places.get(((PlaceViewHolder) viewHolder).position).name);
        ((PlaceViewHolder) viewHolder).nameTextView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "Roboto-Regular.ttf"));
        ((PlaceViewHolder) viewHolder).addressTextView.setText(this.places.get(((PlaceViewHolder) viewHolder).position).address);
        ((PlaceViewHolder) viewHolder).addressTextView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "Roboto-Regular.ttf"));

        // Raw "true" and "false" become the localized open and closed strings. Any other value,
        // such as a placeholder, is shown as it is.
        if (this.places.get(((PlaceViewHolder) viewHolder).position).openStatus.equals("true")) {
            ((PlaceViewHolder) viewHolder).statusTextView.setText(R.string.open_now);
            ((PlaceViewHolder) viewHolder).statusTextView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "Roboto-Regular.ttf"));
        } else if (this.places.get(((PlaceViewHolder) viewHolder).position).openStatus.equals("false")) {
            ((PlaceViewHolder) viewHolder).statusTextView.setText(R.string.closed);
            ((PlaceViewHolder) viewHolder).statusTextView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "Roboto-Regular.ttf"));
        } else {
            ((PlaceViewHolder) viewHolder).statusTextView.setText(this.places.get(((PlaceViewHolder) viewHolder).position).openStatus);
            ((PlaceViewHolder) viewHolder).statusTextView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "Roboto-Regular.ttf"));
        }

        ((PlaceViewHolder) viewHolder).ratingBar.setRating(Float.parseFloat(String.valueOf(this.places.get(((PlaceViewHolder) viewHolder).position).getRating())));

        ((PlaceViewHolder) viewHolder).iconView.setColorFilter(ContextCompat.getColor(this.context, R.color.color_divider));

        // The first part of the stored "lat,lng" string is the current latitude and the second is
        // the longitude.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("shared_preference_key", Context.MODE_PRIVATE);
        String data = sharedPreferences.getString("current_location_data", null);

        String latLngArray[] = data.split(",");

        double lat1 = Double.parseDouble(latLngArray[0]);
        double lon1 = Double.parseDouble(latLngArray[1]);
        double lat2 = this.places.get(((PlaceViewHolder) viewHolder).position).latitude;
        double lon2 = this.places.get(((PlaceViewHolder) viewHolder).position).longitude;
        // Both elevations are zero, so the final step reduces to the arc distance c times R.
        double el1 = 0.0d;
        double el2 = 0.0d;
        // R is the mean Earth radius in kilometres. This local variable hides the resource class R
        // for the rest of the method.
        double R = 6371.0d;

        // Haversine distance from the current location, in kilometres
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        // For example, lat1 = lat2 = 0, lon1 = 0 and lon2 = 1 give dLon = 0.017453 rad and a =
        // sin²(0.0087266) ≈ 7.615e-5. That makes c ≈ 0.017453 and a distance of 0.017453 × 6371 ≈
        // 111.19 km.
        double a = (Math.sin(dLat / 2.0d) * Math.sin(dLat / 2.0d)) + (Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2.0d) * Math.sin(dLon / 2.0d));
        double c = 2.0d * Math.atan2(Math.sqrt(a), Math.sqrt(1.0d - a));
        // The arc length is converted to metres, combined with the elevation difference by
        // Pythagoras, and converted back to kilometres.
        a = Math.sqrt(Math.pow(el1 - el2, 2.0d) + Math.pow(c * R * 1000.0d, 2.0d)) / 1000.0d;

        // One decimal with the default locale, so 111.19 becomes "111.2" and the row shows "~
        // 111.2". Some locales use a decimal comma.
        String distanceVal = String.format("%.1f", a);

        String distancePrefix = "~ ";

        ((PlaceViewHolder) viewHolder).distanceTextView.setText(distancePrefix + distanceVal);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new PlaceViewHolder(LayoutInflater.from(this.context).inflate(R.layout.place_list_item_layout, viewGroup, false));
    }
}
