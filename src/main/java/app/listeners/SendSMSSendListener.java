/*
 * Prepares a text message to look up a vehicle: it hides the keyboard, reads the trimmed vehicle
 * number, and opens an SMS composer with a fixed recipient and a body of VAHAN, a space, and the
 * number.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.SendSMSActivity;

public class SendSMSSendListener implements View.OnClickListener {
    public final SendSMSActivity activity;

    public SendSMSSendListener(SendSMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any exception, including no app being able to handle the intent, ends in a toast.
        try {
            activity.hideKeyboard();
            String vehicleNumber = activity.vehicleNoField.getText().toString().trim();
            // Only an input that is empty after trimming is rejected. Unlike the other search
            // screens, the number is not uppercased here.
            if (vehicleNumber.equals("")) {
                Toast.makeText(activity, "Please Enter Vehicle Number", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            // The mms-sms type asks for a messaging app. The address and sms_body extras fill in
            // the recipient and the text.
            sendIntent.setType("vnd.android-dir/mms-sms");
            sendIntent.putExtra("address", "7738299899");
            sendIntent.putExtra("sms_body", "VAHAN " + vehicleNumber);
            activity.startActivity(sendIntent);
        } catch (Exception e) {
            Toast.makeText(activity, "No app found to send the SMS", Toast.LENGTH_SHORT).show();
        }
    }
}
