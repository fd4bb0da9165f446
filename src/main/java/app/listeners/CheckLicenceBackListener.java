/*
 * Passes a click on its view to the licence-check activity's onBackPressed, so the view acts like
 * the system back key.
 */
package app.listeners;

import android.view.View;

import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.CheckLicenceActivity;

public class CheckLicenceBackListener implements View.OnClickListener {
    public final CheckLicenceActivity activity;

    public CheckLicenceBackListener(CheckLicenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
