/*
 * Handles the licence search button: it reads the licence number from the activity's field,
 * uppercased and trimmed, and searches only when the network is up and the number is not empty.
 * Each failed check shows a short toast.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.CheckLicenceActivity;

public class CheckLicenceSearchListener implements View.OnClickListener {
    public final CheckLicenceActivity activity;

    public CheckLicenceSearchListener(CheckLicenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String licence = activity.licenceNoField.getText().toString().toUpperCase().trim();
        // Connectivity is checked first, so an offline user with an empty field sees the network
        // toast.
        if (!activity.isNetworkAvailable()) {
            Toast.makeText(activity, "Please Enable Internet Connection...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(licence)) {
            activity.searchLicence(licence);
        } else {
            Toast.makeText(activity, "Please Enter Licence Number", Toast.LENGTH_SHORT).show();
        }
    }
}
