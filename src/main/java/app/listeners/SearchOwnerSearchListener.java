/*
 * Handles the vehicle owner search button: it reads four text fields, uppercases and trims each
 * one, and passes two joined parts to the activity's searchVehicle. It searches only if the
 * network is up and something was entered; otherwise a toast says what is missing.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.SearchOwnerActivity;

public class SearchOwnerSearchListener implements View.OnClickListener {
    public final SearchOwnerActivity activity;

    public SearchOwnerSearchListener(SearchOwnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String stateCode    = activity.firstField.getText().toString().toUpperCase().trim();
        String districtCode = activity.secondField.getText().toString().toUpperCase().trim();
        String idNumberFirst = activity.thirdField.getText().toString().toUpperCase().trim();
        String idNumberLast  = activity.fourthField.getText().toString().toUpperCase().trim();
        // This full join is used only for the emptiness check. For example, "MH", "12", "AB" and
        // "1234" give "MH12AB1234", and the search is skipped only when all four fields are blank.
        String vehicleNumber = stateCode + districtCode + idNumberFirst + idNumberLast;

        // Connectivity is checked before input, so an offline user sees the network toast even
        // when every field is empty.
        if (!activity.isNetworkAvailable()) {
            Toast.makeText(activity, "Please Enable Internet Connection...", Toast.LENGTH_SHORT).show();
        } else if (vehicleNumber.equals("")) {
            Toast.makeText(activity, "Please Enter Vehicle Number", Toast.LENGTH_SHORT).show();
        } else {
            // The search takes two parts: state and district combined, and the two id number fields
            // concatenated.
            activity.searchVehicle(stateCode + districtCode, idNumberFirst + idNumberLast);
        }
    }
}
