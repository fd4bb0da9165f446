/*
 * Passes a click on its view to the owner search activity's onBackPressed, so the view acts like
 * the system back key.
 */
package app.listeners;

import android.view.View;

import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.SearchOwnerActivity;

public class SearchOwnerBackListener implements View.OnClickListener {
    public final SearchOwnerActivity activity;

    public SearchOwnerBackListener(SearchOwnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
