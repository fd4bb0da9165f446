/*
 * Starts RTOExamActivity from the pre-quiz screen with an explicit intent that carries no extras.
 * This listener does not finish the pre-quiz activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.QuizPreActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.RTOExamActivity;

public class QuizPreStartExamListener implements View.OnClickListener {
    public final QuizPreActivity activity;

    public QuizPreStartExamListener(QuizPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, RTOExamActivity.class));
    }
}
