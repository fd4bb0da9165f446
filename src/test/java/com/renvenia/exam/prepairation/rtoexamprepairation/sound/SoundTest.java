/*
 * Checks the sound screens end to end under Robolectric: the home grid opens a category list, a
 * row opens the play screen, and that screen loads its image, speaks the name through TextToSpeech
 * and plays through MediaPlayer. Each test registers media info with ShadowMediaPlayer before a
 * player prepares it, which fixes the sound's length and preparation delay in milliseconds. Data
 * and media come from a local server on AppTestSupport.PORT.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.sound;

import static com.renvenia.exam.prepairation.rtoexamprepairation.AppTestSupport.row;
import static com.renvenia.exam.prepairation.rtoexamprepairation.AppTestSupport.text;
import static com.renvenia.exam.prepairation.rtoexamprepairation.celebrity.CelebrityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.exam.prepairation.rtoexamprepairation.AppTestSupport;
import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import com.renvenia.exam.prepairation.rtoexamprepairation.appdata.activity.MainActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.sound.activity.SoundListActivity;
import com.renvenia.exam.prepairation.rtoexamprepairation.sound.activity.SoundPlayActivity;

import app.network.ApiClient;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

/** Vehicle-sound categories on the home screen, a category's sounds, and playing one. */
@RunWith(RobolectricTestRunner.class)
public class SoundTest {

    @Test
    public void homeCategoryOpensItsSounds() {
        SoundListActivity list = openBus();

        assertEquals("Bus Sound", text(list, R.id.tv_category_type));
        RecyclerView rv = list.findViewById(R.id.rv_celebrity_info);
        // Bus holds a single sound, Bus Horn, and a list with rows keeps the error block hidden.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Bus Horn", text(row(rv, 0), R.id.tv_name));
        assertEquals(View.GONE, list.findViewById(R.id.error_data).getVisibility());
    }

    @Test
    public void soundTapShowsTheImageSpeaksTheNameAndThePlayIconTogglesPlayback() {
        SoundListActivity list = openBus();
        // Tapping view_bg1 of the first row sends out the intent for SoundPlayActivity, which the
        // test takes and starts itself.
        row(list.findViewById(R.id.rv_celebrity_info), 0).findViewById(R.id.view_bg1).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // Media info must be registered for the exact sound_link before the play screen builds its
        // player: 500 ms long, and ready at once because the preparation delay is 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(intent.getStringExtra("sound_link")), new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        SoundPlayActivity play = start(SoundPlayActivity.class, intent);

        assertEquals("Bus Horn", text(play, R.id.tv_category_type));
        ImageView image = play.findViewById(R.id.iv_image_celebrity);
        AppTestSupport.idleUntil("the image", () -> image.getDrawable() != null, 10_000);
        // The test fires onInit itself, and the name is expected to be spoken only after that.
        shadowOf(play.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine is ready
        assertEquals("Bus Horn", shadowOf(play.textToSpeech).getLastSpokenText());

        ImageView icon = play.findViewById(R.id.play_icon);
        // With EMULATE, a call made in the wrong player state behaves as on a device instead of
        // being silently ignored, so a wrong start or pause order would show in the asserts.
        shadowOf(play.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE); // as a device does
        icon.performClick();
        assertTrue(play.mediaPlayer.isPlaying());
        // The icon is checked by the resource id its drawable came from: icon_pause while playing,
        // icon_play once paused.
        assertEquals(R.drawable.icon_pause, shadowOf(icon.getDrawable()).getCreatedFromResId());
        icon.performClick();
        assertFalse(play.mediaPlayer.isPlaying());
        assertEquals(R.drawable.icon_play, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // played to its end, it plays again on the next tap
        icon.performClick();
        // Idling 600 ms runs past the 500 ms length, so the completion path runs: the icon returns
        // to play and the player is left ready for the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(R.drawable.icon_play, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(play.mediaPlayer).getState()); // stopped and prepared again
        icon.performClick();
        assertTrue(play.mediaPlayer.isPlaying());
    }

    @Test
    public void theSoundIsPreparedWithoutHoldingTheScreenAndPlaysOnceReady() {
        // A 500 ms sound that takes 2000 ms to prepare; if preparation ran synchronously during
        // start, the measured uptime would reach that delay and fail the check below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SOUND), new ShadowMediaPlayer.MediaInfo(500, 2_000));
        long opened = SystemClock.uptimeMillis();
        SoundPlayActivity play = start(SoundPlayActivity.class, playIntent());
        assertTrue("the screen opens without waiting for the sound", SystemClock.uptimeMillis() - opened < 2_000);
        ImageView icon = play.findViewById(R.id.play_icon);
        assertFalse(icon.isEnabled());

        // Idling the full 2000 ms lets the background preparation finish, after which the icon is
        // enabled and one tap plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_000));
        assertTrue(icon.isEnabled());
        icon.performClick();
        assertTrue(play.mediaPlayer.isPlaying());
    }

    @Test
    public void playResumesWhenTheScreenReturnsAndLeavingReleasesThePlayerAndTheSpeech() {
        // 5000 ms, long enough to still be playing when the screen goes to the background right
        // after the first tap.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SOUND), new ShadowMediaPlayer.MediaInfo(5_000, 0));
        ActivityController<SoundPlayActivity> screen = Robolectric.buildActivity(SoundPlayActivity.class, playIntent()).setup();
        SoundPlayActivity play = screen.get();
        shadowOf(play.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        ImageView icon = play.findViewById(R.id.play_icon);
        icon.performClick();

        screen.pause().stop().restart().start().resume(); // to the background and back
        // Back in front, the icon shows play, so leaving paused the sound; one tap resumes it.
        assertEquals(R.drawable.icon_play, shadowOf(icon.getDrawable()).getCreatedFromResId());
        icon.performClick();
        assertTrue(play.mediaPlayer.isPlaying());

        // Destroying the screen must release the player, which leaves its shadow in END, and must
        // shut down TextToSpeech.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(play.mediaPlayer).getState());
        assertTrue(shadowOf(play.textToSpeech).isShutdown());
    }

    @Test
    public void soundsAreThoseWhoseCategoryContainsTheNameCaseSensitiveAndNoneShowsTheErrorBlock() {
        // Three sounds are expected for "Car", in this order, matched by their category containing
        // the name exactly as written.
        SoundListActivity cars = listOf("Car");
        RecyclerView rv = cars.findViewById(R.id.rv_celebrity_info);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Car Horn", text(row(rv, 0), R.id.tv_name));
        assertEquals("Car Alarm", text(row(rv, 1), R.id.tv_name));
        assertEquals("Sports Car Engine", text(row(rv, 2), R.id.tv_name));
        assertEquals(View.GONE, cars.findViewById(R.id.error_data).getVisibility());

        // "Tractor" matches nothing; the wait is on the error block, after which the adapter must
        // exist with zero rows.
        SoundListActivity none = listOf("Tractor");
        AppTestSupport.idleUntil("the error block", () -> none.findViewById(R.id.error_data).getVisibility() == View.VISIBLE, 10_000);
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.rv_celebrity_info)).getAdapter().getItemCount());
    }

    @Test
    public void anErrorStatusShowsTheErrorBlock() {
        // Requests now go under /missing/ on the local server, so the list call gets an error
        // status instead of data; the loading animation must also end hidden.
        ApiClient.baseUrl = "http://127.0.0.1:" + AppTestSupport.PORT + "/missing/";
        SoundListActivity list = start(SoundListActivity.class, new Intent().putExtra("name", "Car"));
        AppTestSupport.idleUntil("the error block", () -> list.findViewById(R.id.error_data).getVisibility() == View.VISIBLE, 10_000);
        assertEquals(View.GONE, list.findViewById(R.id.lottie_animation).getVisibility());
    }

    private static final String SOUND = "http://127.0.0.1:" + AppTestSupport.PORT + "/sound/audio/bus_horn.wav";

    private static Intent playIntent() {
        return new Intent().putExtra("name", "Bus Horn").putExtra("sound_link", SOUND)
                .putExtra("image_link", "http://127.0.0.1:" + AppTestSupport.PORT + "/sound/image/bus_horn.png");
    }

    /**
     * Starts from the home grid, checks Car at position 0 and Bus at 2, taps the Bus tile and
     * starts the list from the intent that home sent out.
     */
    private static SoundListActivity openBus() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.rv_sound_category);
        assertEquals("Car", text(row(grid, 0), R.id.iv_category_name));
        assertEquals("Bus", text(row(grid, 2), R.id.iv_category_name));
        row(grid, 2).findViewById(R.id.view_bg).performClick();
        SoundListActivity list = start(SoundListActivity.class, shadowOf(home).getNextStartedActivity());
        row(list.findViewById(R.id.rv_celebrity_info), 0);
        return list;
    }

    /**
     * Waits until the list's adapter is set, which also happens for an empty result.
     */
    private static SoundListActivity listOf(String name) {
        SoundListActivity list = start(SoundListActivity.class, new Intent().putExtra("name", name));
        AppTestSupport.idleUntil("the sounds", () -> ((RecyclerView) list.findViewById(R.id.rv_celebrity_info)).getAdapter() != null, 10_000);
        return list;
    }
}
