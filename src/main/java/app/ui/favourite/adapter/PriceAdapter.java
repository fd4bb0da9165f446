/*
 * Binds a list of CityPrice items to RecyclerView rows that show city, state, petrol and diesel
 * prices, and each price's change coloured and marked by direction. getItemViewType returns 1 for
 * every position, so onCreateViewHolder always inflates live_single_fav_pricerow into a
 * PriceViewHolder, which onBindViewHolder then fills from the item at that position.
 */
package app.ui.favourite.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;

import app.ui.favourite.model.CityPrice;

import java.util.List;

public class PriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Typed as Object, but onBindViewHolder casts each entry to CityPrice, so any other type
     * throws ClassCastException on bind.
     */
    public List<Object> items;

    public PriceAdapter(Context context, int position, List<Object> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CityPrice record = (CityPrice) items.get(position);
        // This cast holds only because every row is created as a PriceViewHolder; a
        // PlaceholderViewHolder from view type 2 would not pass it.
        PriceViewHolder vh = (PriceViewHolder) holder;

        vh.cityName.setText(record.cityName);
        // The comma and space let the state read after the city, as in "City, State".
        vh.stateName.setText(", " + record.stateName);

        // Two decimals in the default locale, so 95.4 shows as 95.40, or as 95,40 where the comma
        // is the decimal separator.
        vh.petrolPrice.setText(String.format("%.2f", record.petrolPrice));
        vh.dieselPrice.setText(String.format("%.2f", record.dieselPrice));

        // A rise shows red with an up triangle and the rupee sign, so 0.5 gives " ▲ 0.50 ₹"; a
        // fall shows green with a down triangle and its absolute value, so -1.25 gives " ▼ 1.25
        // ₹"; no change shows a green dot.
        if (record.petrolDiff > 0) {
            vh.petrolDiff.setTextColor(Color.parseColor("#F44336")); // Red
            vh.petrolDiff.setText(String.format(" \u25B2 %.2f \u20B9", record.petrolDiff));
        } else if (record.petrolDiff < 0) {
            vh.petrolDiff.setTextColor(Color.parseColor("#4CAF50")); // Green
            vh.petrolDiff.setText(String.format(" \u25BC %.2f \u20B9", Math.abs(record.petrolDiff)));
        } else {
            vh.petrolDiff.setTextColor(Color.parseColor("#4CAF50")); // Green
            // Math.abs turns a diff of -0.0, which is not below zero and so lands here, into 0.00
            // rather than -0.00.
            vh.petrolDiff.setText(String.format(" \u25CF %.2f \u20B9", Math.abs(record.petrolDiff)));
        }

        // Diesel follows the same three-way rule as petrol.
        if (record.dieselDiff > 0) {
            vh.dieselDiff.setTextColor(Color.parseColor("#F44336")); // Red
            vh.dieselDiff.setText(String.format(" \u25B2 %.2f \u20B9", record.dieselDiff));
        } else if (record.dieselDiff < 0) {
            vh.dieselDiff.setTextColor(Color.parseColor("#4CAF50")); // Green
            vh.dieselDiff.setText(String.format(" \u25BC %.2f \u20B9", Math.abs(record.dieselDiff)));
        } else {
            vh.dieselDiff.setTextColor(Color.parseColor("#4CAF50")); // Green
            vh.dieselDiff.setText(String.format(" \u25CF %.2f \u20B9", Math.abs(record.dieselDiff)));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //return appropriate view holder based on view type
        if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_single_fav_pricerow, parent, false);
            return new PlaceholderViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_single_fav_pricerow, parent, false);
            return new PriceViewHolder(itemView);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class PriceViewHolder extends RecyclerView.ViewHolder {

        public TextView cityName;
        public TextView stateName;

        public TextView petrolPrice;
        public TextView dieselPrice;

        public TextView petrolDiff;
        public TextView dieselDiff;

        public PriceViewHolder(View v) {
            super(v);

            cityName = v.findViewById(R.id.lblCityName);
            stateName = v.findViewById(R.id.lblStateName);
            petrolPrice = v.findViewById(R.id.lblPetrolPrice);
            dieselPrice = v.findViewById(R.id.lblDieselPrice);
            petrolDiff = v.findViewById(R.id.lblPetrolDiff);
            dieselDiff = v.findViewById(R.id.lblDieselDiff);

        }
    }

}
