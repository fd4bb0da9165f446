/*
 * Binds sound categories to the rows of a RecyclerView. onCreateViewHolder inflates a row and
 * looks up its three views once, and onBindViewHolder fills the name and thumbnail for position i
 * and gives the row a click listener for that position. Both categories and activity are public
 * fields set from outside rather than through a constructor.
 */
package app.sound.list.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.MainActivity;

import app.sound.SoundCategoryResponse.SoundCategoryItem;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The categories list and the activity must be set before the list asks for a count, because
 * getItemCount reads categories with no null check.
 */
public class SoundCategoryAdapter extends RecyclerView.Adapter {
    public List<SoundCategoryItem> categories;
    public MainActivity activity;

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView categoryName;
        public LinearLayout background;
        public ImageView thumb;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            // These lookups run once per holder, not once per bind; if the layout lacks one of
            // these ids, the field is null and binding fails.
            this.thumb = (ImageView) itemView.findViewById(R.id.iv_thumb);
            this.categoryName = (TextView) itemView.findViewById(R.id.iv_category_name);
            this.background = (LinearLayout) itemView.findViewById(R.id.view_bg);
        }

        @Override
        public void onClick(View view) {
        }
    }

    @Override
    public int getItemCount() {
        // Changes only with the list itself; after categories changes, the adapter must be told
        // through a notify call before the rows update.
        return this.categories.size();
    }

    @Override
    @SuppressLint("NewApi")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder categoryViewHolder, int i) {
        // This cast holds because onCreateViewHolder only ever creates CategoryViewHolder.
        CategoryViewHolder viewHolder = (CategoryViewHolder) categoryViewHolder;
        viewHolder.categoryName.setText(this.categories.get(i).getName());
        String imageLink = categories.get(i).getImageLink();
        // Glide ties the load to the activity's lifecycle and, on a recycled row, replaces the
        // request still pending for that ImageView.
        Glide.with(activity).load(imageLink).into(viewHolder.thumb);
        // The click goes on the background layout, not the row root. A new listener on each bind
        // carries the position now shown, so recycled rows open the right category.
        viewHolder.background.setOnClickListener(new CategoryClickListener(this, i));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still gives the row its layout params.
        return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_sound_category, viewGroup, false));
    }
}
