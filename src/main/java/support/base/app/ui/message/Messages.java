package support.base.app.ui.message;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages to the user.
 */
public class Messages {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
