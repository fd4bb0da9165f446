/*
 * Click listener that passes every click on its view to the held OwnerInfoActivity's
 * onBackPressed.
 */
package app.listener;

import android.view.View;

import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.global.OwnerInfoActivity;

public class BackClickListener implements View.OnClickListener {

    public final OwnerInfoActivity activity;


    public BackClickListener(OwnerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
