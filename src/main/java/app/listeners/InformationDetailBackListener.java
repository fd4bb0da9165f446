/*
 * Passes a click on its view to the information detail activity's onBackPressed, so the view acts
 * like the system back key.
 */
package app.listeners;

import android.view.View;

import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.InformationDetailActivity;

public class InformationDetailBackListener implements View.OnClickListener {
    public final InformationDetailActivity activity;

    public InformationDetailBackListener(InformationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
