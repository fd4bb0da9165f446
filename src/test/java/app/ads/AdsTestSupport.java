package app.ads;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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

/** Helpers of the sponsor-ads tests: the app started with its sponsor settings, and the stub server's counters. */
final class AdsTestSupport {
    static final String PKG = "com.renvenia.exam.prepairation.rtoexamprepairation";

    private AdsTestSupport() {
    }

    /** Starts the launcher (the splash) and waits until its sponsor-settings request has been stored. */
    static Activity launchWithSettings() throws Exception {
        Activity splash = AppTestSupport.launch();
        // The stored value starts with an opening brace only once a JSON reply has been saved; the
        // wait gives up after 10 seconds.
        AppTestSupport.idleUntil("the sponsor settings", () -> AdConfig.getString("SPONSERVALUE").startsWith("{"), 10_000);
        return splash;
    }

    /** The home screen, opened once the sponsor settings are held. */
    static MainActivity homeWithSettings() throws Exception {
        launchWithSettings();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each getNextStartedActivity call removes one recorded start, so this loop empties the
        // list and later started checks see only starts the test itself caused.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop what was started before the home screen is used
        }
        return home;
    }

    /** The next recorded activity start of the given class (others on the way are taken). */
    static Intent started(Class<? extends Activity> cls) {
        Intent found = AppTestSupport.nextStarted(cls);
        assertNotNull(cls.getSimpleName() + " started", found);
        return found;
    }

    /** A JSON reply of the stub server (GET). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> server(String path) {
        try (InputStream in = new URL("http://127.0.0.1:" + AppTestSupport.PORT + "/" + path).openStream()) {
            // Any network or parse error becomes an AssertionError, so a stub server that is down
            // fails the test at once.
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** How many clicks the stub server has counted for a sponsor app. */
    static int clicks(int appId) {
        Object n = ((Map<?, ?>) server("AP/appClicks").get("clicks")).get(String.valueOf(appId));
        // Gson reads JSON numbers in a raw Map as Double, hence the Number cast; an app with no
        // clicks yet has no key and counts as 0.
        return n == null ? 0 : ((Number) n).intValue();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> registrations() {
        return (List<Map<String, Object>>) server("AP/fcmRegistrations").get("registrations");
    }

    static void waitForClick(int appId, int before) {
        // Waits up to 5 seconds for the count to equal exactly one more than before; a count that
        // jumps past that value never matches.
        AppTestSupport.idleUntil("the click on app " + appId + " counted", () -> clicks(appId) == before + 1, 5_000);
    }
}
