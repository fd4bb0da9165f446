/*
 * Drives the celebrity screens under Robolectric, one step leading to the next. The home screen's
 * category grid starts CelebrityListActivity with a category id, and a row tap there starts
 * CelebrityFullInfoActivity. Each step builds the next activity from the intent the previous one
 * recorded. Content that arrives later, such as photos, RC details and toasts, is polled with
 * idleUntil before any assertion. The last test turns the AdConfig switches off partway through,
 * so it checks the ad-on layout first and the ad-off layout second.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.celebrity;

import static com.renvenia.exam.prepairation.rtoexamprepairation.AppTestSupport.row;
import static com.renvenia.exam.prepairation.rtoexamprepairation.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AdConfig;

import com.renvenia.exam.prepairation.rtoexamprepairation.AppTestSupport;
import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.MainActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.celebrity.activity.CelebrityFullInfoActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.celebrity.activity.CelebrityListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Celebrity categories on the home screen, a category's celebrities, and a celebrity's RC. */
@RunWith(RobolectricTestRunner.class)
public class CelebrityTest {

    @Test
    public void homeCategoryOpensItsTopTrendingCelebrities() {
        // openFilmStars has already checked the category grid and the "1" id extra, so this test
        // starts from a list that has at least its first row bound.
        CelebrityListActivity list = openFilmStars();

        assertEquals("Top Trending Film Stars", text(list, R.id.tv_category_type));
        RecyclerView rv = list.findViewById(R.id.rv_celebrity_info);
        // The ad takes position 3, as the last test shows, so the five celebrities sit at
        // positions 0, 1, 2, 4 and 5. That is why the fifth celebrity is read at position 5.
        assertEquals(5 + 1, rv.getAdapter().getItemCount()); // and one ad row
        assertEquals("Aarav Mehra", text(row(rv, 0), R.id.tv_name));
        assertEquals("MH01AB1234", text(row(rv, 0), R.id.tv_vehicle_no));
        assertEquals("Tara Sood", text(row(rv, 5), R.id.tv_name));
        ImageView photo = row(rv, 0).findViewById(R.id.iv_image);
        // The photo loads after binding, so the check polls for up to ten seconds until the
        // ImageView holds a drawable.
        AppTestSupport.idleUntil("the photo", () -> photo.getDrawable() != null, 10_000);
    }

    @Test
    public void celebrityTapShowsTheRegistrationDetailsOfTheVehicle() {
        CelebrityListActivity list = openFilmStars();
        // Row 1 is the second celebrity; the click goes to the view_bg1 child inside the row, not
        // to the row view itself.
        row(list.findViewById(R.id.rv_celebrity_info), 1).findViewById(R.id.view_bg1).performClick();
        // The activity is built from the intent the list recorded, after start has checked that
        // the intent targets CelebrityFullInfoActivity.
        CelebrityFullInfoActivity info = start(CelebrityFullInfoActivity.class, shadowOf(list).getNextStartedActivity());

        // The RC fields fill in after the activity is set up, so waiting for a non-empty make and
        // model keeps the later assertions off blank views.
        AppTestSupport.idleUntil("the RC details", () -> !text(info, R.id.tv_make_model).isEmpty(), 10_000);
        // The same name shows both as the screen header and as the owner.
        assertEquals("Kabir Sethi", text(info, R.id.tv_category_type));
        assertEquals("Kabir Sethi", text(info, R.id.tv_owner_name));
        assertEquals("MH02CD5678", text(info, R.id.tv_vehicle_no));
        assertEquals("Mercedes-Benz G 63", text(info, R.id.tv_make_model));
        assertEquals("RTO MH02", text(info, R.id.tv_rag_authority));
        assertEquals("11-02-2034", text(info, R.id.tv_fitness_upto));
    }

    @Test
    public void vehicleNumberIsSplitBeforeItsLastFourDigitsAndAnUnknownOneIsNotFound() {
        // This nine-character number differs in length from the ten-character ones above, so the
        // split before the last four digits is tested at another position: KA05M and 7788.
        CelebrityFullInfoActivity info = showVehicle("KA05M7788");
        AppTestSupport.idleUntil("the RC details", () -> !text(info, R.id.tv_make_model).isEmpty(), 10_000);
        assertEquals("Toyota Land Cruiser", text(info, R.id.tv_make_model));

        // A number with no record must end in a toast and leave the make and model empty.
        CelebrityFullInfoActivity unknown = showVehicle("MH01ZZ0000");
        // The wait is for any toast at all, so a wrong message fails the assertion below rather
        // than timing out.
        AppTestSupport.idleUntil("the not-found message", () -> ShadowToast.getTextOfLatestToast() != null, 10_000);
        assertEquals("Not Found ...", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(unknown, R.id.tv_make_model));
    }

    @Test
    public void everySeventhRowFromTheFourthIsAnAdRowWhileAnAdNetworkIsOn() {
        // listOf starts the list directly from a hand-built intent, skipping the home screen.
        RecyclerView rv = listOf("1").findViewById(R.id.rv_celebrity_info);
        for (int position = 0; position < 5; position++) {
            // Among the first five positions, only position 3 contains the cd_view ad card.
            assertEquals(position == 3, row(rv, position).findViewById(R.id.cd_view) != null);
        }
        // Position 4 still shows the fourth celebrity, so the ad row is inserted between
        // celebrities instead of replacing one.
        assertEquals("the ad row hides no celebrity", "Neel Bhatia", text(row(rv, 4), R.id.tv_name));

        // With both ad switches off, a newly started list has no ad row, and the same celebrity
        // moves up to position 3.
        AdConfig.setBoolean("fb_staus", false);
        AdConfig.setBoolean("admob_status", false);
        rv = listOf("1").findViewById(R.id.rv_celebrity_info);
        assertNull(row(rv, 3).findViewById(R.id.cd_view));
        assertEquals("Neel Bhatia", text(row(rv, 3), R.id.tv_name));
    }

    /**
     * Opens the home screen and checks two tiles of the category grid. It clicks the first tile
     * and requires it to send id "1". It then starts the list from that exact intent.
     */
    private static CelebrityListActivity openFilmStars() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.rv_celebrity_category);
        assertEquals("Film Stars", text(row(grid, 0), R.id.iv_category_name));
        assertEquals("Singers", text(row(grid, 2), R.id.iv_category_name));
        row(grid, 0).findViewById(R.id.view_bg).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("id"));
        CelebrityListActivity list = start(CelebrityListActivity.class, intent);
        row(list.findViewById(R.id.rv_celebrity_info), 0);
        return list;
    }

    private static CelebrityListActivity listOf(String id) {
        Intent intent = new Intent().putExtra("id", id).putExtra("category", "Film Stars");
        CelebrityListActivity list = start(CelebrityListActivity.class, intent);
        row(list.findViewById(R.id.rv_celebrity_info), 0);
        return list;
    }

    private static CelebrityFullInfoActivity showVehicle(String number) {
        // The photo path points at the loopback address on AppTestSupport.PORT.
        return start(CelebrityFullInfoActivity.class, new Intent().putExtra("vahicle_no", number)
                .putExtra("name", "Vikram Rao").putExtra("img_path", "http://127.0.0.1:" + AppTestSupport.PORT + "/celeb/photo/6.png"));
    }

    /**
     * Builds and fully sets up an activity from a recorded intent. A null intent means nothing was
     * started and fails the test. An intent naming a component must name cls, while one without a
     * component is accepted as it is.
     */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent() == null ? cls.getName() : intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
