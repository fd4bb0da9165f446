/*
 * Runs the app's start path under Robolectric: from the launcher through the splash to the home
 * tiles, the splash's wait with and without a network, leaving the splash early, what back on the
 * home screen opens, and the home screen surviving a failing category request. Several tests
 * change shared state before creating the activity that reads it: the shadow ConnectivityManager's
 * active network, AdConfig values and ApiClient.fallbackUrl. AppTestSupport launches the app and
 * advances the clock until a given activity has been started.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AdConfig;

import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.MainActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.init_exitpage.ui.ads.AdActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.init_exitpage.ui.ads.SplashActivity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start path: launcher, splash, home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherGoesThroughTheSplashToTheHomeTiles() throws Exception {
        MainActivity home = AppTestSupport.launchToHome();
        // isShown is true only when the view and every ancestor are visible, so each tile must
        // really be on screen, not merely inflated.
        for (int id : new int[]{R.id.lay1, R.id.lay2, R.id.lay3, R.id.lay4, R.id.lay5, R.id.readAsQuestionType,
                R.id.lay1a, R.id.lay6a, R.id.rl_information, R.id.rl_forms}) {
            assertTrue(home.findViewById(id).isShown());
        }
    }

    @Test
    public void splashWaitsThreeSecondsOfflineAndFourOnlineWithoutAnAd() throws Exception {
        AppTestSupport.launch();
        // The asserts read the result as the milliseconds advanced, in 100 ms steps up to 10 000,
        // before MainActivity was started. Online the wait is 4000.
        assertEquals(4000, AppTestSupport.advanceUntilStarted(MainActivity.class, 100, 10_000));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network before the second launch makes that splash run offline, and
        // its wait drops to 3000.
        shadowOf(cm).setActiveNetworkInfo(null);
        AppTestSupport.launch();
        assertEquals(3000, AppTestSupport.advanceUntilStarted(MainActivity.class, 100, 10_000));
    }

    @Test
    public void backOnTheSplashLeavesTheHomeScreenUnopened() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back is pressed on the resumed splash, and then the splash is torn down before any delay
        // has passed.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Even after 10 s in 500 ms steps home must never start; -1 is the result the asserts
        // expect for that.
        assertEquals(-1, AppTestSupport.advanceUntilStarted(MainActivity.class, 500, 10_000));
    }

    @Test
    public void homeBackOpensTheSponsorAppsOnlyWhenExitStatusIsOnAndTheListHasItems() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Exit status on with a list of one app opens AdActivity. A value of "0" or an empty
        // value, even with exit status on, shows the exit dialog instead.
        String withItems = "{\"status\":\"1\",\"data\":{\"custom_ads_app_list\":[{\"app_id\":7,\"app_name\":\"Quiz\"}]}}";

        AdConfig.setBoolean("EXIT_STATUS", true);
        AdConfig.setString("SPONSERVALUE", withItems);
        home.onBackPressed();
        assertEquals(AdActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        for (String none : new String[]{"0", ""}) {
            AdConfig.setString("SPONSERVALUE", none);
            home.onBackPressed();
            assertExitDialogShown();
        }

        AdConfig.setBoolean("EXIT_STATUS", false);
        AdConfig.setString("SPONSERVALUE", withItems);
        home.onBackPressed();
        assertExitDialogShown();
        // With exit status off, a list that has items still gives only the dialog, and no activity
        // is started.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void homeScreenStaysUpWhenTheCelebrityServerAnswersAnError() throws Exception {
        AtomicBoolean asked = new AtomicBoolean();
        // Port 0 lets the system pick a free loopback port, and the test reads that port back from
        // getAddress.
        HttpServer down = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        down.createContext("/", exchange -> {
            asked.set(true);
            // A 500 status with length -1 sends no body, so the client gets an error reply.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        down.start();
        try {
            // Set before the home screen is built, so the category request it makes goes to this
            // server.
            app.celebrity.network.ApiClient.fallbackUrl = "http://127.0.0.1:" + down.getAddress().getPort() + "/";
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            AppTestSupport.idleUntil("the category request", asked::get, 10_000);
            // Retrofit hands the reply to the main looper a moment after the server has answered.
            long end = System.currentTimeMillis() + 1000;
            // The condition turns true only after a full second of wall-clock time, so the main
            // looper keeps being idled for that second.
            AppTestSupport.idleUntil("the reply handled", () -> System.currentTimeMillis() > end, 5000);
            // A null adapter means the error reply filled in nothing, and the home screen is still
            // there to be queried.
            assertNull(((RecyclerView) home.findViewById(R.id.rv_celebrity_category)).getAdapter());
        } finally {
            // In finally, so the server and its port are released even when an assertion fails. A
            // delay of 0 stops it without waiting.
            down.stop(0);
        }
    }

    private static void assertExitDialogShown() {
        // Dismissing at the end means a later back press that shows no new dialog leaves a
        // dismissed one as the latest, and isShowing then fails.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        View exit = dialog.findViewById(R.id.iv_exit);
        assertNotNull(exit);
        dialog.dismiss();
    }
}
