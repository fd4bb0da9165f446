/*
 * Pins down the rules that the sponsor features depend on. Most tests write a settings reply
 * straight into AdConfig under SPONSERVALUE, call SponsorAds.applySponsorConfig, and read the keys
 * it writes. Other tests build screens after launchWithSettings and fake installed packages
 * through the package-manager shadow. Order matters in both cases: the reply must be stored before
 * it is applied, and an adapter must be notified after an install so its rows check the install
 * state again.
 */
package app.ads;

import static com.renvenia.exam.prepairation.rtoexamprepairation.AppTestSupport.row;
import static com.renvenia.exam.prepairation.rtoexamprepairation.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.api.AdsCallback;
import app.ads.api.SponsorAdapter;
import app.ads.api.SponsorAds;
import app.config.AdConfig;

import com.renvenia.exam.prepairation.rtoexamprepairation.AppTestSupport;
import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.InformationPointListActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.customads.AutoFitGridLayoutManager;
import com.renvenia.exam.prepairation.rtoexamprepairation.customads.CustomAdsFullScreenActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.init_exitpage.MyAppApp;
import com.renvenia.exam.prepairation.rtoexamprepairation.init_exitpage.ui.ads.AdActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The rules the sponsor-ad jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class SponsorRulesTest {
    /**
     * These are the id keys that applySponsorConfig writes for each ad network; all of them become
     * "0" when the reply switches the networks off.
     */
    private static final String[] NETWORK_IDS = {"admob_app_id", "admob_interstial_id", "admob_banner_id", "admob_reworded_id",
            "admob_native_id", "fb_interstial_id", "fb_banner_id", "FB_BANNER_NATIVE_ID", "fb_native_id", "fb_rect_banner",
            "INMOBI_INTRESTIAL_ID"};

    @Test
    public void aStatusZeroReplyChangesNothing() {
        // Preset values that an ignored reply must leave untouched.
        AdConfig.setString("CITY_LIST", "1,2");
        AdConfig.setString("fb_interstial_id", "kept");
        AdConfig.setString("SPONSERVALUE", "{\"status\":\"0\",\"data\":{\"FB_ADS\":false,\"GAN_ADS\":false,"
                + "\"app_exit_status\":false,\"app_description\":\"u==9\"}}");
        SponsorAds.applySponsorConfig();
        assertEquals("1,2", AdConfig.getString("CITY_LIST"));
        assertEquals("kept", AdConfig.getString("fb_interstial_id"));
        // The flags still read true, so the false values inside a status-zero reply never reach
        // them.
        assertTrue(AdConfig.getBoolean("fb_staus") && AdConfig.getBoolean("admob_status") && AdConfig.getBoolean("EXIT_STATUS"));
    }

    @Test
    public void networksSwitchedOffGetTheIdZero() {
        for (String key : NETWORK_IDS) {
            AdConfig.setString(key, "old");
        }
        // The reply supplies interstitial ids yet turns every network flag off, and the flags
        // decide the outcome: every key still reads "0".
        AdConfig.setString("SPONSERVALUE", "{\"status\":\"1\",\"data\":{\"FB_ADS\":false,\"GAN_ADS\":false,\"MO_ADS\":false,"
                + "\"FB_interstitial_ads\":\"fb\",\"GAN_interstitial_ads\":\"gan\",\"MO_interstitial_ads\":\"mo\",\"app_description\":\"u==c\"}}");
        SponsorAds.applySponsorConfig();
        for (String key : NETWORK_IDS) {
            assertEquals(key, "0", AdConfig.getString(key));
        }
    }

    @Test
    public void aDescriptionWithoutTheSeparatorStillLetsTheNetworkIdsBeWritten() {
        AdConfig.setString("CITY_LIST", "1,2");
        // An empty app_description has no separator, so CITY_LIST keeps its old value, but the
        // network id is still copied.
        AdConfig.setString("SPONSERVALUE", "{\"status\":\"1\",\"data\":{\"FB_ADS\":true,\"FB_interstitial_ads\":\"fb\",\"app_description\":\"\"}}");
        SponsorAds.applySponsorConfig();
        assertEquals("fb", AdConfig.getString("fb_interstial_id"));
        assertEquals("1,2", AdConfig.getString("CITY_LIST"));
    }

    @Test
    public void aFailedAppnextLoadFallsBackToTheHouseInterstitialOnlyWhenTheAdmobFlagIsOff() {
        // A minimal accepted reply, so that only the two keys set here steer the load.
        AdConfig.setString("SPONSERVALUE", "{\"status\":\"1\",\"data\":{}}");
        // This id value selects a network whose load fails under test.
        AdConfig.setString("INMOBI_INTRESTIAL_ID", "appnext");
        // nextStarted drains the start queue up to a match, so whatever the first pass leaves
        // cannot satisfy the second.
        for (boolean admob : new boolean[]{true, false}) {
            AdConfig.setBoolean("admob_status", admob);
            MyAppApp.adManager.loadInterstitial();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(!admob, AppTestSupport.nextStarted(CustomAdsFullScreenActivity.class) != null);
        }
    }

    @Test
    public void aFailedSettingsRequestKeepsTheSettingsOfTheLastGoodReply() {
        AdConfig.setString("SPONSERVALUE", "{\"status\":\"1\",\"data\":{\"FB_ADS\":true,\"FB_interstitial_ads\":\"fb-reply\","
                + "\"MO_banner_ads\":\"adcolony_false\"}}");
        SponsorAds.applySponsorConfig();
        // A failed settings request clears the stored reply to "", but the keys derived from the
        // last good reply stay as they were.
        new AdsCallback().onFailure(null, new IOException("offline"));
        assertEquals("", AdConfig.getString("SPONSERVALUE"));
        assertEquals("fb-reply", AdConfig.getString("fb_interstial_id"));
        // The MO_banner_ads value is stored under ADCOLONY_STATUS.
        assertEquals("adcolony_false", AdConfig.getString("ADCOLONY_STATUS"));
    }

    @Test
    public void bannerFallbackShowsAHouseAdOnlyWhenTheAdmobFlagIsOff() throws Exception {
        // Launching with settings loads the sponsor items that the house banner draws from.
        AdsTestSupport.launchWithSettings();
        AdActivity screen = Robolectric.buildActivity(AdActivity.class).setup().get();
        // For each value of fb_staus: with admob_status on, the banner stays empty and hidden;
        // with it off, a house ad appears.
        for (boolean facebookOn : new boolean[]{true, false}) {
            AdConfig.setBoolean("fb_staus", facebookOn);
            AdConfig.setBoolean("admob_status", true);
            CardView card = loadBanner(screen);
            assertEquals(0, ((FrameLayout) card.getChildAt(0)).getChildCount());
            assertEquals(View.GONE, card.getVisibility());

            AdConfig.setBoolean("admob_status", false);
            card = loadBanner(screen);
            assertEquals(View.VISIBLE, card.getVisibility());
            // the Facebook flag picks the small banner, else the single ad with its big image
            assertEquals(!facebookOn, card.findViewById(R.id.cus_banner_ads) != null);
            assertTrue(card.findViewById(R.id.app_title) != null);
        }
    }

    /**
     * Builds a hidden card around an empty frame, asks AdActivity to fill it, and runs the looper
     * so posted work finishes before the card is inspected.
     */
    private static CardView loadBanner(AdActivity screen) {
        CardView card = new CardView(screen);
        FrameLayout frame = new FrameLayout(screen);
        card.addView(frame);
        card.setVisibility(View.GONE);
        screen.loadNativeBanner(screen, frame, card);
        shadowOf(Looper.getMainLooper()).idle();
        return card;
    }

    @Test
    public void openAppLaunchesAnInstalledSponsorAndInstallNowOpensItsLink() throws Exception {
        AdsTestSupport.launchWithSettings();
        CustomAdsFullScreenActivity screen = Robolectric.buildActivity(CustomAdsFullScreenActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.sponserRecycler);
        // the first listed sponsor is installed, the second is not
        SponsorAdapter adapter = (SponsorAdapter) list.getAdapter();
        // Marks the first sponsor as installed, with a launcher entry.
        install(adapter.items.get(0).getPackageName(), true);
        // Rebinding is needed because the rows checked the install state when they were first
        // bound.
        adapter.notifyDataSetChanged();
        View installed = row(list, 0);
        View notInstalled = row(list, 1);
        assertEquals("Open App", text(installed, R.id.install_txt));
        assertEquals("Install Now", text(notInstalled, R.id.install_txt));

        // Tapping the whole row acts like the button: an installed app opens through its launcher
        // intent, and a missing one opens its store link.
        installed.performClick();
        Intent launch = shadowOf(screen).getNextStartedActivity();
        assertTrue(launch.hasCategory(Intent.CATEGORY_LAUNCHER) && launch.getComponent().getPackageName().equals(adapter.items.get(0).getPackageName()));
        notInstalled.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + adapter.items.get(1).getPackageName(),
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void openAppOnASponsorWithoutALauncherOpensItsLink() throws Exception {
        AdsTestSupport.launchWithSettings();
        CustomAdsFullScreenActivity screen = Robolectric.buildActivity(CustomAdsFullScreenActivity.class).setup().get();
        SponsorAdapter adapter = (SponsorAdapter) ((RecyclerView) screen.findViewById(R.id.sponserRecycler)).getAdapter();
        // The package is installed but has no launcher, so the row still reads "Open App" yet
        // falls back to the store link.
        install(adapter.items.get(0).getPackageName(), false);
        adapter.notifyDataSetChanged();
        View row = row(screen.findViewById(R.id.sponserRecycler), 0);
        assertEquals("Open App", text(row, R.id.install_txt));
        row.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + adapter.items.get(0).getPackageName(),
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void adRowsInTheInformationListLeaveEveryPointShown() {
        // With fb_staus on, the adapter mixes ad rows into the list; rows without tv_point_name
        // are treated as ads and skipped, and the rest must equal pointNames in the same order.
        AdConfig.setBoolean("fb_staus", true);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InformationPointListActivity.class).putExtra("action_title", "Forms");
        InformationPointListActivity screen = Robolectric.buildActivity(InformationPointListActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_inform);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row.findViewById(R.id.tv_point_name) != null) {
                shown.add(text(row, R.id.tv_point_name));
            }
        }
        assertEquals(Arrays.asList(screen.pointNames), shown);
    }

    @Test
    public void theAutoFitGridStartsWithOneSpan() {
        // The anonymous subclass uses the no-argument constructor, which reports one span.
        assertEquals(1, new AutoFitGridLayoutManager() { }.getSpanCount());
    }

    /**
     * Registers pkg.MainActivity with the package manager; with launcher true it also adds a
     * MAIN/LAUNCHER filter, which the launch-intent lookup needs to find the activity.
     */
    private static void install(String pkg, boolean launcher) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName main = new ComponentName(pkg, pkg + ".MainActivity");
        pm.addActivityIfNotPresent(main);
        if (!launcher) {
            return;
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }
}
