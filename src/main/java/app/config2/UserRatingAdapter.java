/*
 * Binds each UserRating to a row inflated from place_user_rating_item_layout, showing name, a
 * Glide-loaded profile image, time-ago text, a rating bar and the description. The adapter keeps
 * the list it was given, so that list's size drives getItemCount, and changes appear only after
 * the adapter is notified.
 */
package app.config2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import com.bumptech.glide.Glide;

public class UserRatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<UserRating> ratings;
    public Context context;


    public UserRatingAdapter(Context context, ArrayList<UserRating> ratings) {
        this.context = context;
        this.ratings = ratings;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserRatingViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.place_user_rating_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates UserRatingViewHolder.
        UserRatingViewHolder viewHolder = (UserRatingViewHolder) holder;
        viewHolder.nameView.setText(ratings.get(position).userName);
        // The Roboto typeface is loaded from assets again on each bind, once for each of the three
        // text views.
        viewHolder.nameView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf"));
        Glide.with(context)
                .load(ratings.get(position).profileImageUrl)
                .into(viewHolder.profileImageView);
        viewHolder.timeAgoView.setText(ratings.get(position).ratingTimeAgo);
        viewHolder.timeAgoView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf"));
        // The Double is turned into a float through its string form, e.g. 4.5 becomes "4.5" and
        // then 4.5f, for the rating bar.
        String ratingString = String.valueOf(ratings.get(position).rating);
        Float rateValue = Float.parseFloat(ratingString);
        viewHolder.ratingBar.setRating(rateValue);
        viewHolder.descriptionView.setText(ratings.get(position).description);
        viewHolder.descriptionView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf"));

    }

    @Override
    public int getItemCount() {
        // The count follows the list given to the constructor.
        return ratings.size();
    }

    /**
     * Finds the five row views once for each inflated row, so binding only sets their content.
     */
    public class UserRatingViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public CircleImageView profileImageView;
        public TextView timeAgoView;
        public MaterialRatingBar ratingBar;
        public TextView descriptionView;

        UserRatingViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.user_name_text_view);
            profileImageView = itemView.findViewById(R.id.user_profile_image_view);
            timeAgoView = itemView.findViewById(R.id.user_rating_time_age_text_view);
            ratingBar = itemView.findViewById(R.id.user_rating);
            descriptionView = itemView.findViewById(R.id.user_rating_description);
        }
    }
}
