/*
 * Builds the dialog window in onCreateDialog, starts the image cycling and the animation in
 * onStart, and tears both down in onStop. Each time the dialog becomes visible it therefore gets a
 * fresh cycle and a fresh animator. Set the public fields before showing the dialog, because they
 * are read only at those two points.
 */
package app.ui.imagecycle;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen translucent loading dialog with one image. While shown, ImageCycler steps the image
 * through viewList every delay ms and the image turns (animType), fades from startAlpha to endAlpha
 * (0-255) and scales from startScale to endScale over interval ms, animRepeatCount times after
 * animDelay ms. The cycling stops when the dialog goes away.
 */
public class LoadingDialog extends DialogFragment {
    public List<Integer> viewList = new ArrayList<>();
    public boolean cycleEnabled;
    /** Image width and height in pixels; 0 keeps the image's own size. */
    public float imageSize;
    public int backgroundColor = Color.BLACK;
    public float backgroundAlpha = 0.5f;
    public int animDelay;
    /** Length of one turn in ms; -1 uses interval. */
    public int animDuration = -1;
    public int animRepeatCount;
    public int delay = 200;
    /** Set by the callers but not read: the animation repeats animRepeatCount times. */
    public int animLoopCount;
    public String animType = "rotationY";
    public int interval = 600;
    public float startAlpha = 255f;
    public float endAlpha = 255f;
    public float startScale = 1f;
    public float endScale = 1f;

    /**
     * Bound to the main looper, so the cycler posted on it touches the image on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public int index;
    public ImageView imageView;
    public AnimatorSet animator;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        // Example: the default 0.5 rounds to 128, giving black at about half opacity; the RGB of
        // backgroundColor is kept and its own alpha is dropped.
        int alpha = Math.round(backgroundAlpha * 255);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(alpha,
                Color.red(backgroundColor), Color.green(backgroundColor), Color.blue(backgroundColor))));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView = dialog.findViewById(R.id.iv_loading);
        if (imageSize > 0) {
            // The cast truncates, so 48.9 becomes 48 pixels.
            imageView.getLayoutParams().width = (int) imageSize;
            imageView.getLayoutParams().height = (int) imageSize;
        }
        // The cycle position starts at 0, matching the first image set just below.
        index = 0;
        if (!viewList.isEmpty()) {
            imageView.setImageResource(viewList.get(0));
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (cycleEnabled && !viewList.isEmpty()) {
            handler.postDelayed(new ImageCycler(this, viewList.size() - 1), delay);
        }
        ObjectAnimator turn = ObjectAnimator.ofFloat(imageView, animType, 0f, 360f);
        // The alpha fields use a 0-255 scale but a view's alpha runs from 0 to 1, hence the
        // division; the defaults of 255 give 1 to 1, so there is no fade.
        ObjectAnimator fade = ObjectAnimator.ofFloat(imageView, "alpha", startAlpha / 255f, endAlpha / 255f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", startScale, endScale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", startScale, endScale);
        for (ObjectAnimator part : new ObjectAnimator[]{turn, fade, scaleX, scaleY}) {
            // Repeats are set on each animator because AnimatorSet has no repeat of its own; 0
            // plays once, and ValueAnimator.INFINITE (-1) keeps turning until onStop cancels.
            part.setRepeatCount(animRepeatCount);
        }
        animator = new AnimatorSet();
        animator.playTogether(turn, fade, scaleX, scaleY);
        // With the defaults, animDuration -1 falls back to interval, 600 ms per turn; setDuration
        // on the set overrides each child's own length.
        animator.setDuration(animDuration < 0 ? interval : animDuration);
        animator.setStartDelay(animDelay);
        animator.start();
    }

    /** Runs when the dialog is dismissed (and when the screen stops): the cycling ends here. */
    @Override
    public void onStop() {
        // A null token removes every callback and message on this handler, so a cycler still
        // waiting out its delay never runs.
        handler.removeCallbacksAndMessages(null);
        if (animator != null) {
            animator.cancel();
        }
        super.onStop();
    }
}
