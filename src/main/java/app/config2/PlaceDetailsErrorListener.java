package app.config2;

import android.util.Log;

import b.c.c.p;
import b.c.c.t;

import com.renvenia.exam.prepairation.rtoexamprepairation.near_by.place.PlaceDetailActivity;

public class PlaceDetailsErrorListener implements p.a_2 {

    public PlaceDetailsErrorListener(PlaceDetailActivity activity) {}

    @Override
    public void a(t error) {
        Log.d(PlaceDetailActivity.TAG, String.valueOf(error.getMessage()));
    }
}
