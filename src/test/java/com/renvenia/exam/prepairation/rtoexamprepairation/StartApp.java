/*
 * Runs the app the way its start command does, from the launcher through the splash to the home
 * screen, with native graphics so that PixelCopy draws real pixels. If the home lists fail to fill
 * in time, the timeout message is printed rather than failing the run, so the screen is still
 * printed and captured. The view tree is printed and then captured through PixelCopy, whose
 * callback arrives only after the main looper is idled.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (mvn -Pstart test): the stub server and the app as its host runs it, from the
 * launcher activity through the splash to the home screen; prints what the home screen shows and
 * writes a screenshot of it to target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity home = AppTestSupport.launchToHome();
        RecyclerView prices = home.findViewById(R.id.mainlistDashboard);
        try {
            // Waits for the price list to have rows and for both category lists to have adapters.
            AppTestSupport.idleUntil("the home screen's lists", () -> prices.getAdapter() != null && prices.getAdapter().getItemCount() > 0
                    && ((RecyclerView) home.findViewById(R.id.rv_celebrity_category)).getAdapter() != null
                    && ((RecyclerView) home.findViewById(R.id.rv_sound_category)).getAdapter() != null, 15_000);
        } catch (AssertionError e) {
            System.out.println(e.getMessage());
        }
        System.out.println("Home screen (" + home.getClass().getSimpleName() + ") shows:");
        print(home.getWindow().getDecorView(), "  ");

        View decor = home.getWindow().getDecorView();
        // The bitmap matches the laid-out size of the decor view.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // The value stays -1 until the PixelCopy callback stores its result code.
        AtomicInteger result = new AtomicInteger(-1);
        PixelCopy.request(home.getWindow(), bitmap, result::set, new Handler(Looper.getMainLooper()));
        // The callback is posted to a handler on the main looper, so idling the looper delivers
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PixelCopy.SUCCESS, result.get());
        File out = new File("target", "home-screen.png");
        // mkdirs creates target when it is missing, so the file can be opened.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped together with everything inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            // A list prints its row count; only the rows bound during layout appear as children.
            System.out.println(indent + "[list of " + ((RecyclerView) view).getAdapter().getItemCount() + " rows]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children of a RecyclerView are indented with "  | " to mark them as its rows.
                print(((ViewGroup) view).getChildAt(i), indent + (view instanceof RecyclerView ? "  | " : ""));
            }
        }
    }
}
