package app.ads;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AdConfig;

import com.google.gson.Gson;
import com.renvenia.exam.prepairation.rtoexamprepairation.AppTestSupport;
import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.MainActivity;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the sponsor-ads tests: the app started with its sponsor settings, and the stub server's counters. */
final class AdsTestSupport {
    static final String PKG = "com.renvenia.exam.prepairation.rtoexamprepairation";

    private AdsTestSupport() {
    }

    /** Starts the launcher (the splash) and waits until its sponsor-settings request has been stored. */
    static Activity launchWithSettings() throws Exception {
        Activity splash = AppTestSupport.launch();
        AppTestSupport.idleUntil("the sponsor settings", () -> AdConfig.getString("SPONSERVALUE").startsWith("{"), 10_000);
        return splash;
    }

    /** The home screen, opened once the sponsor settings are held. */
    static MainActivity homeWithSettings() throws Exception {
        launchWithSettings();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop what was started before the home screen is used
        }
        return home;
    }

    /** Takes every activity start recorded so far and returns the one of the given class. */
    static Intent started(Class<? extends Activity> cls) {
        Intent found = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                found = next;
            }
        }
        assertNotNull(cls.getSimpleName() + " started", found);
        return found;
    }

    static View row(RecyclerView rv, int position) {
        AppTestSupport.idleUntil("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null, 5_000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A JSON reply of the stub server (GET). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> server(String path) {
        try (InputStream in = new URL("http://127.0.0.1:" + AppTestSupport.PORT + "/" + path).openStream()) {
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** How many clicks the stub server has counted for a sponsor app. */
    static int clicks(int appId) {
        Object n = ((Map<?, ?>) server("AP/appClicks").get("clicks")).get(String.valueOf(appId));
        return n == null ? 0 : ((Number) n).intValue();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> registrations() {
        return (List<Map<String, Object>>) server("AP/fcmRegistrations").get("registrations");
    }

    static void waitForClick(int appId, int before) {
        AppTestSupport.idleUntil("the click on app " + appId + " counted", () -> clicks(appId) == before + 1, 5_000);
    }
}
