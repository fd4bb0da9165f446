/*
 * Shows the user ratings passed in the fragment arguments under "current_location_user_rating", or
 * an empty view when that list has no entries. A non-empty list goes to UserRatingAdapter and is
 * laid out as a one-column grid.
 */
package app.config2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;

import java.util.ArrayList;

public class PlaceReviewFragment extends Fragment {


    public RecyclerView recyclerView;
    public UserRatingAdapter adapter;
    public ArrayList<UserRating> userRatings = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_place_review_detail, container, false);
        Bundle data = getArguments();
        // Arguments must carry this key before the view is created; the list read from the bundle
        // replaces the field's initial empty list.
        userRatings = data.getParcelableArrayList("current_location_user_rating");
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // Exactly one of the empty view and the recycler view is left visible.
        if (userRatings.size() == 0) {
            rootView.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
            adapter = new UserRatingAdapter(getActivity(), userRatings);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            recyclerView.setAdapter(adapter);
        }
        return rootView;
    }
}
