/*
 * Plays one vehicle sound and speaks its name. onCreate sets the layout, loads a native banner and
 * calls initViews. initViews needs all three of the "name", "image_link" and "sound_link" extras
 * before it starts speech, prepares a MediaPlayer on the sound URL, shows the name and loads the
 * image with Glide. The play icon toggles between play and pause; the prepared callback enables
 * it, and it is disabled at the start, on error and on completion. onPause pauses playback and
 * stops speech, while onDestroy releases the player and shuts down the speech engine.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.sound.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import com.renvenia.exam.prepairation.rtoexamprepairation.R;
import app.sound.listener.SoundPlayClickListener;
import app.rto.exam.prep.core.base.AdsHelper;

import java.io.IOException;
import java.util.Locale;

public class SoundPlayActivity extends AdsHelper {
    public MediaPlayer mediaPlayer;
    public ImageView soundImage;
    public TextToSpeech textToSpeech;
    public ImageView playIcon;
    public TextView categoryTypeText;
    public String soundLink;
    public String name;
    public  String imageLink;

    /**
     * Static entry that reaches the superclass back handling through the private
     * superOnBackPressed, for callers outside this class.
     */
    public static void navigateBack(SoundPlayActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Each call creates a new player and points the play icon's click listener at that player.
     */
    public void playSound(String soundUrl) {
        this.mediaPlayer = new MediaPlayer();
        // STREAM_MUSIC makes playback follow the device's media volume.
        this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // The play icon works only once the player is prepared.
        this.playIcon.setEnabled(false);
        try {
            this.mediaPlayer.setDataSource(soundUrl);
            // prepareAsync() returns at once; the source, streamed URLs included, is prepared in
            // the background and onPrepared runs on the main thread.
            this.mediaPlayer.prepareAsync();
            this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer player) {
                    playIcon.setEnabled(true);
                }
            });
        } catch (IOException e) {
            // The player stays unprepared and the play icon disabled.
            e.printStackTrace();
        }
        this.mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            // A source that cannot be loaded or played disables the play icon.
            public boolean onError(MediaPlayer player, int what, int extra) {
                playIcon.setImageResource(R.drawable.icon_play);
                playIcon.setEnabled(false);
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                return true;
            }
        });
        this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // Resets the icon to play, stops the player and prepares it again for the next tap.
            // Any exception from the stop/prepare pair is only printed.
            public void onCompletion(MediaPlayer player) {
                playIcon.setImageResource(R.drawable.icon_play);
                // The prepared listener re-enables the icon after the new prepareAsync, so a tap
                // cannot start an unprepared player. When the sound ends, the icon shows play and
                // is disabled, then comes stop and prepareAsync, then onPrepared enables the icon,
                // and the next tap plays from the start.
                playIcon.setEnabled(false);
                try {
                    mediaPlayer.stop();
                    player.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing keeps the playback position, so the next tap resumes from there.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playIcon.setImageResource(R.drawable.icon_play);
                    return;
                }
                mediaPlayer.start();
                playIcon.setImageResource(R.drawable.icon_pause);
            }
        });
    }

    /**
     * A new TextToSpeech engine is created on each call, and the text is spoken only after onInit
     * reports success and US English is usable.
     */
    public void speak( final String text) {
        this.textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int language = textToSpeech.setLanguage(Locale.US);
                    textToSpeech.setPitch(1.0f);
                    // Missing or unsupported language data ends the callback here without any
                    // speech.
                    if (language == TextToSpeech.LANG_MISSING_DATA || language == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("error", "This Language is not supported");
                        return;
                    }
                    // QUEUE_FLUSH below already drops queued utterances, and this explicit stop
                    // cuts off one that is currently playing.
                    if (textToSpeech.isSpeaking()) {
                        textToSpeech.stop();
                    }
                    // An empty string falls back to the fixed phrase; initViews only calls speak
                    // with a non-null name.
                    if (TextUtils.isEmpty(text)) {
                        textToSpeech.speak("Mice Test", TextToSpeech.QUEUE_FLUSH, null);
                    } else {
                        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                    }
                } else {
                    Log.e("error", "Initilization Failed!");
                }
            }
        });
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setFullScreen();
        setContentView(R.layout.activity_sound_play);
        loadNativeBanner(this, (FrameLayout) findViewById(R.id.nativeBannerAds1), (CardView) findViewById(R.id.ad_container));
        findViewById(R.id.imgBack).setOnClickListener(new SoundPlayClickListener(this));
        this.soundImage = findViewById(R.id.iv_image_celebrity);
        this.playIcon = findViewById(R.id.play_icon);
        initViews();
    }

    /**
     * Playback and speech are stopped and released in separate try blocks. That way a null or
     * invalid player, for example after missing extras, does not skip shutting down speech.
     */
    public void onDestroy() {
        super.onDestroy();
        try {
            if (this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.stop();
            }
            this.mediaPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (this.textToSpeech.isSpeaking()) {
                this.textToSpeech.stop();
            }
            this.textToSpeech.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPause() {
        super.onPause();
        try {
            // pause() keeps the player prepared, so a tap on play resumes it after the screen returns.
            if (this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.pause();
                this.playIcon.setImageResource(R.drawable.icon_play);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Speech is cut off here, but the engine stays alive until onDestroy shuts it down.
        try {
            if (this.textToSpeech.isSpeaking()) {
                this.textToSpeech.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * If any of the three extras is missing nothing starts: there is no speech and no player, and
     * the play icon gets no click listener.
     */
    public void initViews() {
        this.categoryTypeText =  findViewById(R.id.tv_category_type);
        this.imageLink = getIntent().getStringExtra("image_link");
        this.soundLink = getIntent().getStringExtra("sound_link");
        this.name = getIntent().getStringExtra("name");
        if (!(this.name == null || this.imageLink == null || this.soundLink == null)) {
            speak(this.name);
            playSound(this.soundLink);
            this.categoryTypeText.setText(this.name);
            // Glide loads the image URL in the background and binds the result to the view, tied
            // to this activity's lifecycle.
            Glide.with(this).load(this.imageLink).into(this.soundImage);
        }
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
