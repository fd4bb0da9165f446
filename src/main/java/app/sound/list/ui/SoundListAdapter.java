/*
 * Backs the sound list with a RecyclerView, putting native ad rows between the sound rows when
 * either the fb_staus or the admob_status flag is on. getItemCount, getItemViewType and
 * onBindViewHolder must use the same row layout: with ads on, every position p with p % 7 == 3 is
 * an ad, and each other position maps to sound index p - (p + 3) / 7. Ad rows load their banner
 * when their holder is built, while sound rows are filled in bind, and a tap on a sound row opens
 * the player with that sound's links.
 */
package app.sound.list.ui;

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
import com.renvenia.exam.prepairation.rtoexamprepairation.sound.activity.SoundListActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.sound.activity.SoundPlayActivity;

import app.rto.exam.prep.core.base.AdsHelper;
import app.config.AdConfig;
import app.sound.SoundListModel.SoundItem;
import com.bumptech.glide.Glide;

import java.util.List;

public class SoundListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SoundListActivity activity;
    public List<SoundItem> items;

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public CardView adCard;
        public FrameLayout adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
            this.adCard = (CardView) itemView.findViewById(R.id.cd_view);
            this.adContainer = (FrameLayout) itemView.findViewById(R.id.nativeBannerAds1);
            // The activity is used as an AdsHelper here, so the banner loads once when the holder
            // is made, not on each bind.
            AdsHelper adsHelper = SoundListAdapter.this.activity;
            adsHelper.loadNativeBanner(adsHelper, this.adContainer, this.adCard);
        }
    }

    public class SoundItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image;
        public TextView name;
        public LinearLayout background;

        public SoundItemViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.iv_image);
            TextView vihicalNo = itemView.findViewById(R.id.tv_vehicle_no);
            this.name = (TextView) itemView.findViewById(R.id.tv_name);
            this.background = (LinearLayout) itemView.findViewById(R.id.view_bg1);
            itemView.setOnClickListener(this);
        }

        /**
         * A tap on the row itself does nothing here; playback starts from the listener that
         * onBindViewHolder sets on background.
         */
        @Override
        public void onClick(View view) {
        }
    }

    @Override
    public int getItemCount() {
        // With ads on, one ad row is added for every six sounds (the first after three).
        return this.items.size() + ((AdConfig.getBoolean("fb_staus") || AdConfig.getBoolean("admob_status")) ? (this.items.size() + 2) / 6 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        if (position % 7 != 3) {
            return 0;
        }
        // Positions 3, 10, 17 and so on (position % 7 == 3) become ads only when either ad flag is on. If
        // both flags are off, every row is a sound row.
        return (AdConfig.getBoolean("fb_staus") || AdConfig.getBoolean("admob_status")) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int adapterPosition) {
        // The sound's index leaves out the ad rows above it (at 3, 10, 17, ...).
        final int position = (AdConfig.getBoolean("fb_staus") || AdConfig.getBoolean("admob_status")) ? adapterPosition - (adapterPosition + 3) / 7 : adapterPosition;
        // Ad holders need no binding, since their banner was loaded in the constructor.
        if (viewHolder instanceof SoundItemViewHolder) {
            SoundItemViewHolder soundViewHolder = (SoundItemViewHolder) viewHolder;
            Glide.with(this.activity).load(this.items.get(position).getImageLink()).into(soundViewHolder.image);
            soundViewHolder.name.setText(this.items.get(position).getName());
            // Each bind replaces the previous listener, so a recycled row always opens the sound
            // for its current position.
            soundViewHolder.background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SoundListAdapter.this.activity, SoundPlayActivity.class);
                    // The image link, sound link and name are passed as extras under the keys
                    // image_link, sound_link and name.
                    intent.putExtra("image_link", SoundListAdapter.this.items.get(position).getImageLink());
                    intent.putExtra("sound_link", SoundListAdapter.this.items.get(position).getSoundLink());
                    intent.putExtra("name", SoundListAdapter.this.items.get(position).getName());
                    SoundListAdapter.this.activity.startActivity(intent);
                    SoundListAdapter.this.activity.showInterstitialAd();
                }
            });
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        // Every view type other than 1, including 0, is inflated as a sound row.
        if (viewType != 1) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_sound_list, viewGroup, false);
            return new SoundItemViewHolder(view);
        }
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_row_adview, viewGroup, false);
        return new AdViewHolder(view);
    }
}
