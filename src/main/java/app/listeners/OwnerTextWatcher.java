/*
 * Moves focus to the activity's second registration field from afterTextChanged, the only one of
 * the three callbacks that does anything.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.SearchOwnerActivity;

/**
 * Watches the first registration field (the two-letter state code) and moves on to the second
 * field once both letters are typed.
 */
public class OwnerTextWatcher implements TextWatcher {
    public final SearchOwnerActivity activity;

    public OwnerTextWatcher(SearchOwnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The test is for an exact length, not a rise to two, so deleting a third letter back down
        // to two also moves focus on.
        if (s.length() == 2) {
            activity.secondField.requestFocus();
        }
    }
}
