/*
 * Shows a loading dialog with no title on a transparent window, with a progress bar and a message,
 * styled from optional LoaderOptions and an optional white rounded border. All styling is applied
 * in onCreate, which runs when the dialog is first shown, so options and showBorder must be set
 * before that first show.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;

public class LoaderDialog extends Dialog {
    public TextView messageView;
    public LinearLayout windowLayout;
    public boolean showBorder = true;
    public LoaderOptions options;

    public LoaderDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedinstancestate) {
        super.onCreate(savedinstancestate);
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.loader_layout);
        ProgressBar progressBar = findViewById(R.id.progress);
        messageView = findViewById(R.id.loadertext);
        windowLayout = findViewById(R.id.window);
        messageView.setTextColor(Color.BLACK);

        // Without options, the message keeps the layout's text, coloured black. A blank or
        // whitespace-only message hides the text view, and a text size of zero or less keeps the
        // layout's size.
        if (options != null) {
            //SPECIFY A MESSAGE
            if (options.message.trim().length() == 0)
                messageView.setVisibility(View.GONE);
            else messageView.setText(options.message);

            //SPECIFY CUSTOM FONT
            Typeface typeface = options.typeface;
            if (typeface != null)
                messageView.setTypeface(typeface);

            //SPECIFY TEXT SIZE
            if (options.textSize > 0)
                messageView.setTextSize(options.textSize);

            //SPECIFY MESSAGE TEXT COLOR
            messageView.setTextColor(options.textColor);

        }


        if (showBorder) {
            // Creating a outline for the window
            GradientDrawable gD = new GradientDrawable();
            gD.setColor(Color.WHITE);
            gD.setCornerRadius(10);
            gD.setStroke(2, Color.WHITE);


            windowLayout.setBackgroundDrawable(gD);
            // White text would vanish on the white border background, so it is switched to black;
            // any other colour from options is kept.
            if (options != null) {
                if (options.textColor == Color.WHITE) messageView.setTextColor(Color.BLACK);
            }

        }

    }
}
