/*
 * Hands clicks to the stored SoundListActivity's onBackPressed, so the clicked view acts like the
 * system back button.
 */
package app.sound.listener;

import android.view.View;

import com.renvenia.exam.prepairation.rtoexamprepairation.sound.activity.SoundListActivity;

public class SoundListBackClickListener implements View.OnClickListener {


    public final SoundListActivity activity;

    public SoundListBackClickListener(SoundListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
