/*
 * Shared helpers for Robolectric tests that talk to the stub server. The main looper runs only
 * when a helper idles it, so results that background threads post, such as network replies, are
 * picked up by loops that idle, check a condition and sleep briefly in real time. Activity starts
 * are recorded on the application shadow, and nextStarted drains that record. row forces layout
 * because nothing in a test draws a window.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.StubServer;

/** Shared test helpers: the stub server, and waiting for work that other threads hand to the main looper. */
public final class AppTestSupport {
    /**
     * The STUB_PORT environment variable overrides 18931, and every URL a test expects is built
     * from this value.
     */
    public static final int PORT = Integer.parseInt(System.getenv().getOrDefault("STUB_PORT", "18931"));

    private AppTestSupport() {
    }

    public static void startServer() {
        StubServer.ensureStarted(PORT);
    }

    /** Starts the manifest's launcher activity, as the launcher does. */
    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity is looked up from the manifest's launch intent rather than named
        // in code.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /**
     * Lets the clock run in steps until an activity of the given class is started, and returns
     * the time that took (the intents started on the way are consumed), or -1 after maxMillis.
     */
    public static long advanceUntilStarted(Class<? extends Activity> cls, long stepMillis, long maxMillis) {
        // For example, with a 500 ms step and a 10,000 ms maximum, the loop checks at 0, 500, …,
        // 10,000 simulated ms (21 checks) and returns simulated time, not wall time.
        for (long elapsed = 0; elapsed <= maxMillis; elapsed += stepMillis) {
            shadowOf(Looper.getMainLooper()).idle();
            // The check runs before the clock moves, so a start that is already queued returns 0.
            if (nextStarted(cls) != null) {
                return elapsed;
            }
            // The real sleep gives background threads time to post their results to the looper.
            pause();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
        }
        return -1;
    }

    /** Takes the recorded activity starts up to the first one of the given class and returns it, or null. */
    public static Intent nextStarted(Class<?> cls) {
        // Each getNextStartedActivity call removes the intent it returns, so non-matching starts
        // ahead of the match are lost to later calls.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                return next;
            }
        }
        return null;
    }

    /** The row at position, once the list has its adapter and has laid it out. */
    public static View row(RecyclerView rv, int position) {
        idleUntil("row " + position, () -> {
            // Measuring with unspecified specs and laying out in a 1080 × 6000 box makes
            // RecyclerView create holders for the visible rows; this repeats on every attempt
            // because the adapter or its data may arrive later.
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 6000);
            return rv.findViewHolderForAdapterPosition(position) != null;
        }, 10_000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** From the launcher through the splash to the home screen, which is returned set up. */
    public static MainActivity launchToHome() throws ClassNotFoundException {
        launch();
        // The splash gets up to ten simulated seconds in 500 ms steps, and -1 fails the assertion.
        assertTrue("the splash opens the home screen", advanceUntilStarted(MainActivity.class, 500, 10_000) >= 0);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see the interrupt.
            Thread.currentThread().interrupt();
        }
    }

    /** Runs the main looper until the condition holds, failing after timeoutMillis. */
    public static void idleUntil(String what, BooleanSupplier condition, long timeoutMillis) {
        // The deadline is in wall-clock time because idle() runs only tasks that are already due
        // and never moves the simulated clock.
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is always checked at least once, and the assertion fails only when it
            // is still false after the deadline.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            pause();
        }
    }
}
