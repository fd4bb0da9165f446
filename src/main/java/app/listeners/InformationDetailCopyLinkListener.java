/*
 * On click, copies a fixed web address to the system clipboard under the label "Copied Link" and
 * confirms with a short toast.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.InformationDetailActivity;

public class InformationDetailCopyLinkListener implements View.OnClickListener {
    public final InformationDetailActivity activity;

    public InformationDetailCopyLinkListener(InformationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard =
                (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip =
                ClipData.newPlainText("Copied Link", "https://parivahan.gov.in/parivahan/");
        // setPrimaryClip replaces whatever the clipboard held before.
        clipboard.setPrimaryClip(clip);
        Toast.makeText(activity.getApplicationContext(), "Copied Link", Toast.LENGTH_SHORT).show();
    }
}
