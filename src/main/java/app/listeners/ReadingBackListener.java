/*
 * Passes a click on its view to the reading activity's onBackPressed, so the view acts like the
 * system back key.
 */
package app.listeners;

import android.view.View;

import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.ReadingActivity;

public class ReadingBackListener implements View.OnClickListener {
    public final ReadingActivity activity;

    public ReadingBackListener(ReadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
