/*
 * Passes a click on its view to the SMS activity's onBackPressed, so the view acts like the system
 * back key.
 */
package app.listeners;

import android.view.View;

import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.SendSMSActivity;

public class SendSMSBackListener implements View.OnClickListener {
    public final SendSMSActivity activity;

    public SendSMSBackListener(SendSMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
