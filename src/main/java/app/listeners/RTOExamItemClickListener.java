/*
 * Handles a tap on a test in the exam list: it opens QuizActivity, finishes the list screen, and
 * records the tapped position in the static selectedTest and unlockedTest fields of
 * RTOExamActivity.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.QuizActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.RTOExamActivity;

public class RTOExamItemClickListener implements AdapterView.OnItemClickListener {
    public final RTOExamActivity activity;

    public RTOExamItemClickListener(RTOExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position % 2 == 0) {
            activity.openActivity(QuizActivity.class);
            activity.finish();
        } else {
            // Odd positions open the same quiz screen as even ones
            activity.openActivity(QuizActivity.class);
            activity.finish();
        }
        // Both static fields take the raw adapter position, so tapping the third item sets each of
        // them to 2. They are written after the quiz has been started and the list screen
        // finished.
        RTOExamActivity.selectedTest = position;
        RTOExamActivity.unlockedTest = position;
    }
}
