package app.ui.favourite;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import app.ui.favourite.adapter.CityListAdapter;
import app.ui.favourite.model.CityPrice;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.renvenia.exam.prepairation.rtoexamprepairation.live_line.dailyprice.CityPriceListActivity;

import java.util.ArrayList;

// Fragment for choosing favourite cities
public class CityFavouriteFragment extends Fragment {

    public Context context;
    public View rootView;

    // ArrayList containing favourite city IDs
    public ArrayList<Integer> favouriteCityIds;

    // ListView for displaying cities
    public ListView cityListView;

    // CityListAdapter for populating ListView
    public CityListAdapter cityAdapter;

    // SharedPreferences for saving and retrieving data
    public SharedPreferences prefs;

    // Spinner for selecting state
    public Spinner stateSpinner;

    // Array containing state names
    public String[] stateNames;

    // ArrayList containing all price records
    public ArrayList<CityPrice> allRecords = new ArrayList<>();

    // ArrayList containing filtered price records
    public ArrayList<CityPrice> filteredRecords = new ArrayList<>();

    /**
     * Must be non-null before message 601 is sent, because the filter calls toLowerCase on it.
     */
    public String searchQuery;

    /**
     * Message 1 restores the saved state choice. Message 601 searches within filteredRecords, so
     * the state filter applies first and the search narrows it.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    // Sets the selected state spinner to the last selected state
                    stateSpinner.setSelection(context.getSharedPreferences("APPSHAREDPREFERENCES", Context.MODE_PRIVATE).getInt("LASTSELECTEDSTATE", 0));
                    break;
                case 601:
                    // Filters the records by the search query
                    ArrayList<CityPrice> tempRecords = new ArrayList<>();
                    for (int i = 0; i < filteredRecords.size(); i++) {
                        CityPrice cityPrice = filteredRecords.get(i);
                        // This is a case-insensitive prefix match: "ab" matches "Abc" but not
                        // "XAbc".
                        if (cityPrice.cityName.toLowerCase().startsWith(searchQuery.toLowerCase())) {
                            tempRecords.add(cityPrice);
                        }
                    }
                    // Sets the city list adapter's data set to the filtered and searched records
                    cityAdapter.cities = tempRecords;
                    cityAdapter.notifyDataSetChanged();
                    // Sends message 602 to the handler
                    handler.sendEmptyMessage(602);
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler run its own handleMessage after this callback.
            return false;
        }
    });

    @Override
    public void onAttach(Context context_) {
        super.onAttach(context);
        if (context_ instanceof CityPriceListActivity) {
            context = context_;
            // context is set only for CityPriceListActivity, and onCreateView needs it. The delay
            // posts message 1 so that it runs after this call and after stateSpinner exists.
            handler.sendEmptyMessageDelayed(1, 200);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        rootView = inflater.inflate(R.layout.live_fragment_edit_favourite, container, false);

        // Access Shared Preferences to get the list of favorite cities
        prefs = context.getSharedPreferences("APPSHAREDPREFERENCES", Context.MODE_PRIVATE);
        // This default is used only until FAVCITYLIST has been saved once.
        String defaultFavourite = "99,57,264,495,300,383";
        String favouriteCityIdsString = prefs.getString("FAVCITYLIST", defaultFavourite);

        favouriteCityIds = new ArrayList<>();

        // "".split(",") gives one empty element, which parseInt would throw on. An empty saved
        // string therefore means no favourites, and every other entry must be an integer.
        if (favouriteCityIdsString.length() > 0){
            String[] favouriteArray = favouriteCityIdsString.split(",");
            for (String cityId : favouriteArray) {
                favouriteCityIds.add(Integer.parseInt(cityId));
            }
        }

        // Initialize ListView for displaying the list of cities
        cityListView = (ListView) rootView.findViewById(R.id.listCity);

        // Initialize state names array for populating the state spinner
        stateNames = context.getResources().getStringArray(R.array.states_array);

        // Log the list of favorite city IDs and price records for debugging
        Log.e("sbgsbgsgs", "this.favArray : "+favouriteCityIds);
        Log.e("sbgsbgsgs", "this.priceRecords : "+allRecords);

        // Create a new CityListAdapter instance with the appropriate parameters and set it as the adapter for the ListView
        cityAdapter = new CityListAdapter(context, R.layout.live_single_cityrow, allRecords, favouriteCityIds);
        cityListView.setAdapter(cityAdapter);

        // Set an OnItemClickListener to handle user clicks on individual city items in the ListView
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Get the CityPrice object associated with the clicked item
                CityPrice cityItem = cityAdapter.cities.get(position);

                // Check if the city is already in the favourite city IDs list
                if (favouriteCityIds.contains(cityItem.cityId)) {
                    // If it is, remove it from the list and hide the "Added" icon
                    favouriteCityIds.remove(new Integer(cityItem.cityId));
                    View addedIcon = view.findViewById(R.id.imgAdded);
                    addedIcon.setVisibility(View.INVISIBLE);
                } else {
                    // If it's not, add it to the list and show the "Added" icon
                    favouriteCityIds.add(cityItem.cityId);
                    View addedIcon = view.findViewById(R.id.imgAdded);
                    addedIcon.setVisibility(View.VISIBLE);
                }

                // Save the updated list of favourite city IDs to the SharedPreferences
                SharedPreferences.Editor editor = prefs.edit();
                // Ids are saved in the order they were tapped. For example, [99, 57] is saved as
                // "99,57", the same format that is read back above.
                String favouriteCityList = TextUtils.join(",", favouriteCityIds);
                Log.i("Fragment_EditFavourite", "new Favourite : "+favouriteCityList);
                editor.putString("FAVCITYLIST", favouriteCityList);
                editor.commit();
            }
        });

        // Get a reference to the stateSpinner widget
        stateSpinner = (Spinner) rootView.findViewById(R.id.spinnerFavState);

        // Get a reference to the back button widget
        View backView = rootView.findViewById(R.id.back);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Create a new ArrayAdapter for the stateSpinner widget
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, R.array.states_array, R.layout.live_spinner_large_layout);
        stateSpinner.setAdapter(adapter);
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CityListAdapter cityListAd;
                Log.i("Fragment_EditFavourite", "selected pos "+position);

                // Position 0 is treated as "All". Any other entry must equal CityPrice.stateName
                // exactly, including case.
                if (position == 0) {  // "All" option selected
                    filteredRecords.clear();
                    for (int i = 0; i < allRecords.size(); i++) {
                        filteredRecords.add(allRecords.get(i));
                    }
                } else {  // Specific state selected
                    filteredRecords.clear();
                    Log.i("Fragment_EditFavourite", "selected state "+stateNames[position]);
                    for (int i = 0; i < allRecords.size(); i++) {
                        if (allRecords.get(i).stateName.equals(stateNames[position]))
                            filteredRecords.add(allRecords.get(i));
                    }
                }
                // Update the city list adapter with the new filtered records
                cityListAd = cityAdapter;
                // The adapter now shares filteredRecords, so the clear and refill on the next
                // selection change its data in place.
                cityListAd.cities = filteredRecords;
                cityListAd.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return this.rootView;
    }
}
