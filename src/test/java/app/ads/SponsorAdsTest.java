/*
 * Runs the sponsor-ad features end to end under Robolectric against the stub server, starting from
 * the launcher, the splash or the home screen. Each test checks either what AdConfig holds or what
 * the screens show and start. Tap reports are checked in a fixed order: read the server's click
 * count for a sponsor id with clicks(id), make the tap, then wait with waitForClick until the
 * server records it. Started activities come from a shadow queue that each read consumes, so every
 * assertion takes the next start in order.
 */
package app.ads;

import static app.ads.AdsTestSupport.PKG;
import static app.ads.AdsTestSupport.clicks;
import static app.ads.AdsTestSupport.waitForClick;
import static com.renvenia.exam.prepairation.rtoexamprepairation.AppTestSupport.row;
import static com.renvenia.exam.prepairation.rtoexamprepairation.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.api.AdResponse;
import app.config.AdConfig;

import com.bumptech.glide.request.Request;
import com.google.firebase.iid.FirebaseInstanceId;
import com.renvenia.exam.prepairation.rtoexamprepairation.AppTestSupport;
import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.MainActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.customads.CustomAdsFullScreenActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.init_exitpage.service.MyFirebaseMessagingService;
import com.renvenia.exam.prepairation.rtoexamprepairation.init_exitpage.ui.ads.AdActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Issue 3's jobs, each from the screen the app opens, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SponsorAdsTest {
    /**
     * Order matches the app list in the stub's settings reply, as the first test asserts, and
     * later tests turn a list index into a sponsor id by adding 2.
     */
    private static final List<String> SPONSORS = Arrays.asList("Fuel Saver", "Bike Service Log", "Road Weather");

    @Test
    public void splashStoresTheSponsorSettingsAndFansThemOut() throws Exception {
        // The settings reply has to be applied before any AdConfig key is read below.
        AdsTestSupport.launchWithSettings();

        // SPONSERVALUE keeps the raw reply JSON, and a status of "1" marks a reply whose data was
        // applied.
        assertEquals("1", new JSONObject(AdConfig.getString("SPONSERVALUE")).getString("status"));
        assertEquals("99,57,264,495,300,383", AdConfig.getString("CITY_LIST"));
        // Server-relative paths in the reply come back as absolute URLs on the stub's PORT, so the
        // test builds them the same way.
        assertEquals("http://127.0.0.1:" + AppTestSupport.PORT + "/app-promo/2_mix_app/other/petrol_price.php", AdConfig.getString("PETROL_PRICE_URL"));
        assertEquals("http://127.0.0.1:" + AppTestSupport.PORT + "/ads/more?package=", AdConfig.getString("MORE_APP"));
        assertEquals("1", AdConfig.getString("APP_ID"));
        assertTrue(AdConfig.getBoolean("EXIT_STATUS"));
        assertEquals("stub_fb_interstitial", AdConfig.getString("fb_interstial_id"));
        // "0" is the id given to a network the reply switches off (see
        // networksSwitchedOffGetTheIdZero).
        assertEquals("0", AdConfig.getString("admob_interstial_id"));
        List<String> names = new ArrayList<>();
        // appItems keeps the reply's order, which is why a plain list comparison works.
        for (AdResponse.AppListItem item : AdConfig.appItems) {
            names.add(item.getName());
        }
        assertEquals(SPONSORS, names);
    }

    @Test
    public void moreAppsGridReportsATapOpensTheLinkAndBackOffersTheExitDialog() throws Exception {
        MainActivity home = AdsTestSupport.homeWithSettings();
        // Tapping the animated ad icon on the home screen only records a start of AdActivity, so
        // the test replays that intent in a freshly built activity.
        home.findViewById(R.id.iv_gif_ad).performClick();
        Intent next = AdsTestSupport.started(AdActivity.class);
        AdActivity more = Robolectric.buildActivity(AdActivity.class, next).setup().get();
        RecyclerView grid = more.findViewById(R.id.rv_Ads);
        // One column per sponsor: three spans and three cells.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        // row() lays the list out itself, because the test has no real window to measure it.
        View cell = row(grid, 1);
        assertEquals("Bike Service Log", text(cell, R.id.app_name));
        ImageView icon = cell.findViewById(R.id.iv_app_icon);
        // Glide keeps its request in this tag on a custom view target, and a completed request
        // means the icon from the stub server is bound before the icon is tapped.
        AppTestSupport.idleUntil("the icon from the server", () -> {
            Request request = (Request) icon.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            return request != null && request.isComplete();
        }, 10_000);

        // Bike Service Log is at index 1, so its sponsor id is 1 + 2 = 3; the count must be read
        // before the tap so the rise can be seen.
        int before = clicks(3);
        icon.performClick();
        Intent open = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.sponsor.bikelog", open.getDataString());
        waitForClick(3, before);

        // Back shows an exit dialog instead of finishing, and its home entry starts MainActivity.
        more.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.rl_home).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoNetworkAdTheSplashEndsOnTheHouseInterstitial() throws Exception {
        AdsTestSupport.launchWithSettings();
        // Five simulated seconds let the splash timers run out, and because no network ad fills,
        // the splash starts the house interstitial.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent ad = AdsTestSupport.started(CustomAdsFullScreenActivity.class);

        CustomAdsFullScreenActivity screen = Robolectric.buildActivity(CustomAdsFullScreenActivity.class, ad).setup().get();
        View root = screen.getWindow().getDecorView();
        // The test accepts any of the three sponsors as the featured one and derives its id from
        // the list position, e.g. "Road Weather" at index 2 gives id 4.
        String featured = text(root, R.id.app_title);
        int featuredId = SPONSORS.indexOf(featured) + 2;
        RecyclerView list = screen.findViewById(R.id.sponserRecycler);
        // The list holds the other two sponsors and never repeats the featured one.
        assertEquals(2, list.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            assertTrue(SPONSORS.contains(text(row(list, i), R.id.app_title)) && !featured.equals(text(row(list, i), R.id.app_title)));
        }

        int before = clicks(featuredId);
        screen.findViewById(R.id.install_txt).performClick();
        // featuredId - 2 turns the id back into an index, so id 4 picks "roadweather".
        assertEquals("https://play.google.com/store/apps/details?id=com.example.sponsor."
                + new String[]{"fuelsaver", "bikelog", "roadweather"}[featuredId - 2], shadowOf(screen).getNextStartedActivity().getDataString());
        waitForClick(featuredId, before);
        // The close icon finishes the interstitial.
        screen.findViewById(R.id.close_img).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void homeBannersFallBackToHouseBannersWhenTheNetworksDoNotFill() throws Exception {
        MainActivity home = AdsTestSupport.homeWithSettings();
        FrameLayout banner = home.findViewById(R.id.nativeBannerAds1);
        // The ad networks do not fill under test, so the banner frame gets a child only from the
        // house fallback; the test waits up to five seconds for it.
        AppTestSupport.idleUntil("a house banner", () -> banner.getChildCount() > 0, 5_000);
        assertEquals(View.VISIBLE, home.findViewById(R.id.cd_ad_view1).getVisibility());
        assertTrue(SPONSORS.contains(text(banner, R.id.app_title)));
    }

    @Test
    public void menuDialogOpensRatingPrivacyPolicyAndMoreApps() throws Exception {
        MainActivity home = AdsTestSupport.homeWithSettings();
        // The rate entry uses the app's own package, while the privacy and more-apps entries use
        // the stub's URLs with the package as a query.
        assertEquals("https://play.google.com/store/apps/details?id=" + PKG, menuItem(home, R.id.ll_rate_app));
        assertEquals("http://127.0.0.1:" + AppTestSupport.PORT + "/ads/privacy?package=" + PKG, menuItem(home, R.id.ll_privacy_policy));
        assertEquals("http://127.0.0.1:" + AppTestSupport.PORT + "/ads/more?package=" + PKG, menuItem(home, R.id.ll_more_app));
    }

    /**
     * Opens the menu afresh for each item because a tap dismisses it, then returns the data URL of
     * the activity that the tap started.
     */
    private static String menuItem(MainActivity home, int item) {
        home.findViewById(R.id.more_menu).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(item).performClick();
        assertFalse(menu.isShowing());
        return shadowOf(home).getNextStartedActivity().getDataString();
    }

    @Test
    public void homeRegistersThisInstallsPushToken() {
        // No settings launch is needed here, because creating the home screen is enough to
        // register the token.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array lets the listener lambda set the token, since a lambda cannot assign
        // to a local variable.
        String[] token = new String[1];
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(home, result -> token[0] = result.getToken());
        // Waits until the token is known and the stub server has recorded a registration carrying
        // both that token and PKG.
        AppTestSupport.idleUntil("the token registered", () -> token[0] != null && AdsTestSupport.registrations().stream()
                .anyMatch(r -> token[0].equals(r.get("fcm")) && PKG.equals(r.get("package"))), 10_000);
    }

    @Test
    public void pushMessagePostsANotificationWithTheServersIconThatOpensItsUrl() {
        // The payload sits as JSON under a "body" extra, with the icon given as a path relative to
        // the server.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("body", "{\"data\":{\"title\":\"Fuel prices updated\","
                + "\"message\":\"See today's prices\",\"icon\":\"ads/push/offer.png\",\"url\":\"https://example.com/fuel\",\"click_action\":\"OPEN\"}}");
        // Hands the message intent straight to the service through startCommand.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The notification is posted off the main thread after the icon loads, so the test waits
        // for it.
        AppTestSupport.idleUntil("the notification", () -> shadowOf(manager).getAllNotifications().size() == 1, 10_000);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Fuel prices updated", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("See today's prices", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // A picture extra means the notification carries the icon fetched from the server.
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertEquals("https://example.com/fuel", shadowOf(notification.contentIntent).getSavedIntent().getDataString());
        // The content PendingIntent has to be created with FLAG_IMMUTABLE.
        assertTrue((shadowOf(notification.contentIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);
    }
}
