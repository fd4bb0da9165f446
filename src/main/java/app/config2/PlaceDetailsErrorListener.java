/*
 * Handles a failed Volley place-details request for PlaceDetailActivity by logging the error,
 * hiding the loading view and showing a no-connection toast.
 */
package app.config2;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.renvenia.exam.prepairation.rtoexamprepairation.near_by.place.PlaceDetailActivity;

public class PlaceDetailsErrorListener implements Response.ErrorListener {

    public final PlaceDetailActivity activity;

    public PlaceDetailsErrorListener(PlaceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // String.valueOf turns a null message into the text "null", so Log.d always gets a string.
        Log.d(PlaceDetailActivity.TAG, String.valueOf(error.getMessage()));
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, R.string.no_connection_string, Toast.LENGTH_SHORT).show();
    }
}
