/*
 * Lists Celebrity entries with image, name and vehicle number, and puts native ad rows at
 * positions 3, 10, 17 and so on while either ad flag in AdConfig is on. getItemCount,
 * getItemViewType and onBindViewHolder must agree on that layout: the count adds the ad rows, the
 * view type picks them out, and the bind maps an adapter position back to a celebrity index. The
 * flags are read on every call. Tapping a celebrity row opens CelebrityFullInfoActivity with its
 * details as extras.
 */
package app.celebrity.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.renvenia.exam.prepairation.rtoexamprepairation.celebrity.activity.CelebrityFullInfoActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.celebrity.activity.CelebrityListActivity;

import java.util.List;

import app.rto.exam.prep.core.base.AdsHelper;
import app.config.AdConfig;
import app.celebrity.model.Celebrity;
import com.bumptech.glide.Glide;

public class CelebrityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Celebrity> celebrities;
    /**
     * Used for Glide, for starting the detail screen and, as an AdsHelper, for filling ad rows.
     */
    public CelebrityListActivity activity;

    @Override
    public int getItemCount() {
        // With ads on, one ad row is added for every six celebrities (the first after three).
        return celebrities.size() + (AdConfig.getBoolean("fb_staus") || AdConfig.getBoolean("admob_status") ? (celebrities.size() + 2) / 6 : 0);
    }

    // Ad rows sit at positions 3, 10, 17, ... while either ad network is enabled.
    @Override
    public int getItemViewType(int position) {
        if (position != 0) {
            // For example, positions 3 and 10 are ads and position 4 is not; with both flags off
            // every row is a celebrity.
            if (position % 7 == 3) {
                if (AdConfig.getBoolean("fb_staus") || AdConfig.getBoolean("admob_status")) {
                    return 1;
                }
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int adapterPosition) {
        // The celebrity's index leaves out the ad rows above it (at 3, 10, 17, ...).
        final int position = AdConfig.getBoolean("fb_staus") || AdConfig.getBoolean("admob_status") ? adapterPosition - (adapterPosition + 3) / 7 : adapterPosition;
        // Example with ads on: adapter position 11 gives 11 - 14/7 = 9, the tenth celebrity,
        // skipping the ad rows at 3 and 10. Ad rows fail this check and get nothing bound here.
        if (holder instanceof CelebrityViewHolder) {
            CelebrityViewHolder viewHolder = (CelebrityViewHolder) holder;
            Glide.with(activity).load(celebrities.get(position).getImagePath()).into(viewHolder.image);
            viewHolder.name.setText(celebrities.get(position).getName());
            viewHolder.vehicleNo.setText(celebrities.get(position).getVehicleNo());
            // The handler keeps the position computed at this bind and reads the list again only
            // when tapped.
            viewHolder.background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, CelebrityFullInfoActivity.class);
                    intent.putExtra("vahicle_no", celebrities.get(position).getVehicleNo());
                    intent.putExtra("img_path", celebrities.get(position).getImagePath());
                    intent.putExtra("name", celebrities.get(position).getName());
                    activity.startActivity(intent);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 marks an ad row, as returned by getItemViewType; any other value builds a
        // celebrity row.
        if (viewType != 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_celebity_list, parent, false);
            return new CelebrityViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_adview, parent, false);
            return new AdViewHolder(view);
        }
    }

    /**
     * The native banner load starts once, in the constructor, so binding a recycled ad holder does
     * not request it again.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        public CardView adCard;
        public FrameLayout adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
            this.adCard = (CardView) itemView.findViewById(R.id.cd_view);
            this.adContainer = (FrameLayout) itemView.findViewById(R.id.nativeBannerAds1);
            // This compiles only because CelebrityListActivity is an AdsHelper; the helper is
            // passed both as receiver and as first argument.
            AdsHelper adsHelper = activity;
            adsHelper.loadNativeBanner(adsHelper, adContainer, adCard);

        }
    }

    public class CelebrityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView image;
        public TextView name, vehicleNo;
        public LinearLayout background;

        public CelebrityViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_image);
            vehicleNo = (TextView) itemView.findViewById(R.id.tv_vehicle_no);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            background = (LinearLayout) itemView.findViewById(R.id.view_bg1);
            // Navigation itself is wired to background in onBindViewHolder, not to this whole-row
            // listener.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

        }
    }
}
