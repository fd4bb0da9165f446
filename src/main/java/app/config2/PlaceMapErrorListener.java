/*
 * Volley error callback for the place-map request that only writes the error message to the debug
 * log; it does not keep the activity passed in.
 */
package app.config2;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.renvenia.exam.prepairation.rtoexamprepairation.near_by.place.PlaceListOnMapActivity;

public class PlaceMapErrorListener implements Response.ErrorListener {

    public PlaceMapErrorListener(PlaceListOnMapActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("sbgsbg", String.valueOf(error.getMessage()));
    }
}
