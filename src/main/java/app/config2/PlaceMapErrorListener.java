package app.config2;

import android.util.Log;

import b.c.c.p;
import b.c.c.t;

import com.renvenia.exam.prepairation.rtoexamprepairation.near_by.place.PlaceListOnMapActivity;

/**
 * Only logs the error message; the activity argument is not stored.
 */
public class PlaceMapErrorListener implements p.a_2 {

    public PlaceMapErrorListener(PlaceListOnMapActivity activity) {
    }

    @Override
    public void a(t error) {
        Log.d("sbgsbg", String.valueOf(error.getMessage()));
    }
}
