/*
 * Shows a list of key/value pairs as rows. onCreateViewHolder inflates a row layout into a
 * DetailViewHolder, and onBindViewHolder casts each holder back and fills the title with the key
 * and the info text with the value. The adapter keeps the caller's list by reference, so later
 * changes to that list show only after the RecyclerView is told to refresh.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;

import java.util.ArrayList;

import app.model.DisplayData;

public class DisplayDataAdapter extends RecyclerView.Adapter {

    public ArrayList<DisplayData> items;

    /**
     * The context argument is not kept; inflation uses the parent's context instead.
     */
    public DisplayDataAdapter(ArrayList<DisplayData> items,Context context) {
        this.items = items;
     }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            // The cast holds because onCreateViewHolder only ever returns a DetailViewHolder.
            DetailViewHolder viewHolder = (DetailViewHolder) holder;
            viewHolder.titleView.setText(items.get(position).getKey());
            viewHolder.infoView.setText(items.get(position).getValue());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_details, parent, false);
        return new DetailViewHolder(view);
    }


    public class DetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleView;
        public TextView infoView;

        public DetailViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.emptxt);
            infoView = view.findViewById(R.id.empInformation);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
