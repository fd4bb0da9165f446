/*
 * Passes a click on its view to the pre-quiz activity's onBackPressed, so the view acts like the
 * system back key.
 */
package app.listeners;

import android.view.View;

import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.QuizPreActivity;

public class QuizPreBackListener implements View.OnClickListener {
    public final QuizPreActivity activity;

    public QuizPreBackListener(QuizPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
