package app.config2;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.renvenia.exam.prepairation.rtoexamprepairation.near_by.place.PlaceDetailActivity;

public class PlaceDetailsErrorListener implements Response.ErrorListener {

    public PlaceDetailsErrorListener(PlaceDetailActivity activity) {}

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d(PlaceDetailActivity.TAG, String.valueOf(error.getMessage()));
    }
}
