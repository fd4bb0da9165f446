/*
 * Forwards a view tap to the static CelebrityFullInfoActivity.handleClick, passing the activity
 * given at construction so the handler works on that instance.
 */
package app.celebrity.click;

import android.view.View;

import com.renvenia.exam.prepairation.rtoexamprepairation.celebrity.activity.CelebrityFullInfoActivity;

public class FullInfoClickListener implements View.OnClickListener {
    public final CelebrityFullInfoActivity activity;

    public FullInfoClickListener(CelebrityFullInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CelebrityFullInfoActivity.handleClick(activity);
    }
}
