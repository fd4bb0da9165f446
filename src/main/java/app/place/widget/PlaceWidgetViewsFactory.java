/*
 * Fills a collection widget from the place content provider, turning each provider row into a
 * PriceRecord that holds ten columns. getViewAt builds one row from the list item layout and shows
 * only the place's name and open status. Item ids are the list positions.
 */
package app.place.widget;

import android.content.Context;
import android.database.Cursor;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import app.config2.PlaceContract;
import app.config2.PriceRecord;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;

import java.util.ArrayList;

/**
 * Supplies the widget list from the places stored through PlaceContract; the data is read in
 * onCreate and again whenever the widget's data is reported changed.
 */
public class PlaceWidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    public ArrayList<PriceRecord> places = new ArrayList<>();
    public Context context = null;

    public PlaceWidgetViewsFactory(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        // Null projection, selection and sort order ask for all columns of all rows in the
        // provider's default order.
        Cursor cursor = context.getContentResolver().query(PlaceContract.PlaceUris.placeUri, null, null, null, null);
        // moveToFirst is false for an empty cursor, which leaves the list empty so the widget
        // shows no rows.
        if (cursor.moveToFirst()) {
            do {
                // Each column is found by name, and the ten values are passed in the order the
                // constructor takes them.
                final PriceRecord place = new PriceRecord(cursor.getString(cursor.getColumnIndex("place_id")),
                        cursor.getDouble(cursor.getColumnIndex("place_latitude")),
                        cursor.getDouble(cursor.getColumnIndex("place_longitude")),
                        cursor.getString(cursor.getColumnIndex("place_name")),
                        cursor.getString(cursor.getColumnIndex("place_opening_hour_status")),
                        cursor.getDouble(cursor.getColumnIndex("place_rating")),
                        cursor.getString(cursor.getColumnIndex("place_address")),
                        cursor.getString(cursor.getColumnIndex("place_phone_number")),
                        cursor.getString(cursor.getColumnIndex("place_website")),
                        cursor.getString(cursor.getColumnIndex("place_share_link")));
                places.add(place);

            } while (cursor.moveToNext());
        }
        cursor.close(); // this will close the cursor
        this.places = places;
    }

    @Override
    public void onDataSetChanged() {
        // Clearing first keeps onCreate, which appends, from adding a second copy of rows already
        // loaded.
        places.clear();
        onCreate();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public int getCount() {
        return places.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.list_item_widget);
        views.setTextViewText(R.id.place_name, places.get(position).name);
        views.setTextViewText(R.id.place_open_status, places.get(position).openStatus);
        return views;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the widget host show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // Every row uses the single list_item_widget layout.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
