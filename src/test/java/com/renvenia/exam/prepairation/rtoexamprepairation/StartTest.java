package com.renvenia.exam.prepairation.rtoexamprepairation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import app.config.AdConfig;

import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.MainActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.init_exitpage.ui.ads.AdActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.init_exitpage.ui.ads.SplashActivity;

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
        for (int id : new int[]{R.id.lay1, R.id.lay2, R.id.lay3, R.id.lay4, R.id.lay5, R.id.readAsQuestionType,
                R.id.lay1a, R.id.lay6a, R.id.rl_information, R.id.rl_forms}) {
            assertTrue(home.findViewById(id).isShown());
        }
    }

    @Test
    public void splashWaitsThreeSecondsOfflineAndFourOnlineWithoutAnAd() throws Exception {
        AppTestSupport.launch();
        assertEquals(4000, AppTestSupport.advanceUntilStarted(MainActivity.class, 100, 10_000));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        AppTestSupport.launch();
        assertEquals(3000, AppTestSupport.advanceUntilStarted(MainActivity.class, 100, 10_000));
    }

    @Test
    public void backOnTheSplashLeavesTheHomeScreenUnopened() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        assertEquals(-1, AppTestSupport.advanceUntilStarted(MainActivity.class, 500, 10_000));
    }

    @Test
    public void homeBackOpensTheSponsorAppsOnlyWhenExitStatusIsOnAndTheListHasItems() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        String withItems = "{\"status\":\"1\",\"data\":{\"custom_ads_app_list\":[{\"app_id\":7,\"app_name\":\"Quiz\"}]}}";

        AdConfig.setBoolean("EXIT_STATUS", true);
        AdConfig.setString("SPONSERVALUE", withItems);
        home.onBackPressed();
        assertEquals(AdActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        AdConfig.setString("SPONSERVALUE", "0");
        home.onBackPressed();
        assertExitDialogShown();

        AdConfig.setBoolean("EXIT_STATUS", false);
        AdConfig.setString("SPONSERVALUE", withItems);
        home.onBackPressed();
        assertExitDialogShown();
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    private static void assertExitDialogShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        View exit = dialog.findViewById(R.id.iv_exit);
        assertNotNull(exit);
        dialog.dismiss();
    }
}
