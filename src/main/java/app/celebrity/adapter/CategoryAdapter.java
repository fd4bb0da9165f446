/*
 * Shows Category items in a RecyclerView, one row per item with its name and a Glide-loaded image.
 * The owner must set categories and activity before the list is laid out, because the count and
 * the bind read them directly. A tap on a row goes to CategoryClickListener, which reads this
 * adapter's fields again when the tap happens.
 */
package app.celebrity.adapter;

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

import java.util.List;

import app.celebrity.click.CategoryClickListener;
import app.celebrity.model.Category;
import com.bumptech.glide.Glide;

public class CategoryAdapter extends RecyclerView.Adapter {

    public List<Category> categories;
    public MainActivity activity;

    @Override
    public int getItemCount() {
        // Throws a NullPointerException if categories was never set; an empty list shows no rows.
        return categories.size();
    }

    @Override
    @SuppressLint("NewApi")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CategoryViewHolder.
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        viewHolder.categoryName.setText(categories.get(position).getName());
        Glide.with(activity).load(categories.get(position).getImagePath()).into(viewHolder.thumb);
        // A new listener is attached on each bind, so a recycled row carries the position it was
        // last bound to.
        viewHolder.background.setOnClickListener(new CategoryClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_celebrity_category, parent, false));
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView thumb;
        public TextView categoryName;
        public LinearLayout background;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(R.id.iv_thumb);
            categoryName = (TextView) itemView.findViewById(R.id.iv_category_name);
            background = (LinearLayout) itemView.findViewById(R.id.view_bg);

        }

        @Override
        public void onClick(View v) {

        }
    }
}
