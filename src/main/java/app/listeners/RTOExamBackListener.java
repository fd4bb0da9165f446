/*
 * Passes a click on its view to the exam activity's onBackPressed, so the view acts like the
 * system back key.
 */
package app.listeners;

import android.view.View;

import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.RTOExamActivity;

public class RTOExamBackListener implements View.OnClickListener {
    public final RTOExamActivity activity;

    public RTOExamBackListener(RTOExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
