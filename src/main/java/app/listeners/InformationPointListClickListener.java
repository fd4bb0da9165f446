/*
 * Passes the click to the static InformationPointListActivity.navigateBack along with the activity
 * it was built with; what going back does is decided there.
 */
package app.listeners;

import android.view.View;

import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.InformationPointListActivity;

public class InformationPointListClickListener implements View.OnClickListener {
    public final InformationPointListActivity activity;

    public InformationPointListClickListener(InformationPointListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InformationPointListActivity.navigateBack(activity);
    }
}
