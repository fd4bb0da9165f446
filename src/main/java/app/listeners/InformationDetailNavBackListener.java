/*
 * Passes a click on the navigation view to the information detail activity's onBackPressed, so it
 * acts like the system back key.
 */
package app.listeners;

import android.view.View;

import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.InformationDetailActivity;

public class InformationDetailNavBackListener implements View.OnClickListener {
    public final InformationDetailActivity activity;

    public InformationDetailNavBackListener(InformationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
