package app.sound.listener;

import android.view.View;

import com.renvenia.exam.prepairation.rtoexamprepairation.sound.activity.SoundPlayActivity;

/**
 * Click handler that passes its activity to SoundPlayActivity.navigateBack, which runs the
 * screen's back handling.
 */
public class SoundPlayClickListener implements View.OnClickListener {

    public final SoundPlayActivity activity;


    public SoundPlayClickListener(SoundPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SoundPlayActivity.navigateBack(this.activity);
    }
}
