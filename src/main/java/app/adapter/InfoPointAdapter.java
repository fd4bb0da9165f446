/*
 * Lists the point names for one category and mixes in native banner ad rows when either ad flag in
 * AdConfig is on. getItemCount, getItemViewType and onBindViewHolder all assume the same ad
 * layout, so the position-to-index mapping in onBindViewHolder has to match the slots chosen in
 * getItemViewType. Tapping a text row opens InformationDetailActivity with an action title picked
 * from the category string, then asks the owning activity to show an interstitial ad. An ad row
 * gets its banner loaded when its holder is created.
 */
package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.InformationDetailActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.InformationPointListActivity;

import app.config.AdConfig;

/**
 * Feeds a list of point names; view type 0 is a text row and 1 is an ad row. Ad rows are inserted
 * between the items, so every string is still displayed.
 */
public class InfoPointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public InformationPointListActivity activity;
    public final String[] items;
    public final String category;

    public InfoPointAdapter(InformationPointListActivity activity, String[] items, String category) {
        this.activity = activity;
        this.items = items;
        this.category=category;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            // every 7th row starting at position 5 is an ad slot when ads are enabled
            if (((position) % 7) == 5) {
                // Both flags are read on every call, so the ad slots follow AdConfig's current
                // values; the same test is repeated in getItemCount and onBindViewHolder.
                if (AdConfig.getBoolean("fb_staus") || AdConfig.getBoolean("admob_status")) {
                    return 1;
                } else {
                    return 0;
                }

            }
            return 0;
        }
    }

    /**
     * Worked example: 13 items with ads on give 13 + 13 / 6 = 15 rows, with ads at positions 5 and
     * 12. Five items give no ad row, because 5 / 6 is 0.
     */
    @Override
    public int getItemCount() {
        // With ads on, one ad row is added for every six items (the first after five).
        return items.length + (AdConfig.getBoolean("fb_staus") || AdConfig.getBoolean("admob_status") ? items.length / 6 : 0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Worked example for index: position 6 gives 6 - 7 / 7 = 5, and position 13 gives 13 - 14
        // / 7 = 11, so the ad rows at 5 and 12 are skipped. Ad holders fail this check and bind
        // nothing.
        if (holder instanceof PointViewHolder) {
            // The item's index leaves out the ad rows above it (at 5, 12, 19, ...).
            final int index = AdConfig.getBoolean("fb_staus") || AdConfig.getBoolean("admob_status") ? position - (position + 1) / 7 : position;
            PointViewHolder viewHolder = (PointViewHolder) holder;
            viewHolder.pointName.setText(items[index]);
            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This branch tests the raw adapter position, not index. Positions 0, 1 and 2
                    // always come before the first ad slot at 5, so they equal the item indices.
                    // Any other position in this category starts nothing.
                    if (category.contains("Information")) {
                        if (position == 0) {
                            Intent intent = new Intent(activity, InformationDetailActivity.class);
                            intent.putExtra("action_title", "Learning Licence");
                            activity.startActivity(intent);
                            activity.showInterstitialAd();
                        } else if (position == 1) {
                            Intent intent = new Intent(activity, InformationDetailActivity.class);
                            intent.putExtra("action_title", "Permanent Licence");
                            activity.startActivity(intent);
                            activity.showInterstitialAd();
                        } else if (position == 2) {
                            Intent intent = new Intent(activity, InformationDetailActivity.class);
                            intent.putExtra("action_title", "Internatinal Licence");
                            activity.startActivity(intent);
                            activity.showInterstitialAd();
                        }
                    } else if (category.contains("Online Licence")) {
                        Intent intent = new Intent(activity, InformationDetailActivity.class);
                        intent.putExtra("action_title", "Online Licence");
                        intent.putExtra("title",items[index]);
                        activity.startActivity(intent);
                        activity.showInterstitialAd();
                    } else if (category.contains("Forms")) {
                        Intent intent = new Intent(activity, InformationDetailActivity.class);
                        intent.putExtra("action_title", "Forms");
                        intent.putExtra("title",items[index]);
                        activity.startActivity(intent);
                        activity.showInterstitialAd();
                    }
                }
            });
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // View type 1 is only returned for ad slots, so any other value gets a text row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_adview, parent, false);
            return new AdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_inform, parent, false);
            return new PointViewHolder(view);
        }


    }


    public class PointViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView pointName;
        public RelativeLayout itemLayout;

        public PointViewHolder(View view) {
            super(view);
            pointName = view.findViewById(R.id.tv_point_name);
            // Clicks for a row are handled by the listener set on itemLayout in onBindViewHolder;
            // the holder's own onClick has an empty body.
            itemLayout = view.findViewById(R.id.item_view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }


    public class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;
        public CardView cardView;


        public AdViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.cd_view);
            adContainer = view.findViewById(R.id.nativeBannerAds1);
            // The banner load runs in the constructor, so it happens once for each ad holder
            // created. Rebinding a recycled ad holder does not load a new banner.
            activity.loadNativeBanner(activity,adContainer,cardView);
        }


    }
}
