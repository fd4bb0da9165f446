/*
 * Fills a list view with one row per CityPrice, showing the city and state names plus a marker
 * image for cities whose cityId appears in the selectedIds list from the caller. Both lists are
 * held by reference, so the caller's later changes show on the next redraw.
 */
package app.ui.favourite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;

import app.ui.favourite.model.CityPrice;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends ArrayAdapter {

    public ArrayList<CityPrice> cities;
    public LayoutInflater inflater;
    public int layoutResource;

    public ArrayList<Integer> selectedIds;

    public CityListAdapter(Context context, int layoutResource, List<CityPrice> objects, ArrayList<Integer> selectedIds) {
        super(context, layoutResource, objects);
        // The cast needs an ArrayList, and any other List type throws ClassCastException here.
        this.cities = (ArrayList<CityPrice>) objects;
        this.layoutResource = layoutResource;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context.getSharedPreferences(
                "APPSHAREDPREFERENCES", Context.MODE_PRIVATE);
        this.selectedIds = selectedIds;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from rowId, while the selection check in getView uses cityId.
        return cities.get(position).rowId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused as it is, and only a missing one is inflated, with no parent.
        if (convertView == null) {
            convertView = inflater.inflate(layoutResource, null);
        }

        final CityPrice record = cities.get(position);
        TextView lblCityName = (TextView) convertView.findViewById(R.id.lblCityName);
        lblCityName.setText(record.cityName);

        TextView lblStateName = (TextView) convertView.findViewById(R.id.lblStateName);
        lblStateName.setText(record.stateName);

        // record.cityId is boxed, so contains compares Integer values; INVISIBLE rather than GONE
        // keeps the marker's space, so every row keeps the same layout.
        if (selectedIds.contains(record.cityId)) {
            convertView.findViewById(R.id.imgAdded).setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.imgAdded).setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

}
