/*
 * Sends a view tap to the held CelebrityListActivity's onBackPressed, so the button acts like the
 * system back key.
 */
package app.celebrity.click;

import android.view.View;

import com.renvenia.exam.prepairation.rtoexamprepairation.celebrity.activity.CelebrityListActivity;

public class BackClickListener implements View.OnClickListener {
    public final CelebrityListActivity activity;

    public BackClickListener(CelebrityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
