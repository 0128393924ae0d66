/*
 * Plays the tones returned by AppUtils.getTones, starting at the intent's index extra, with
 * previous, next, play/pause, stop, repeat and like buttons. Playback goes through
 * ToneMediaPlayer's static state, whose playing and paused flags decide what each button does and
 * whose listener list holds a ToneCompletionListener from onCreate until onStop. playNext and
 * playPrevious each run stopPlayback, a wrapped index change, bindTone and playCurrent in that
 * order, and bindTone may recurse into them to step past locked tones. A main-looper handler
 * schedules the progress updates that updateProgress shows.
 */
package com.drasaza.songsold;

import ads.AdsInitializedListener;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import base.BaseActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import helper.ToneMediaPlayer;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import model.Tone;

import prefs.PrefsHelper;

import util.AppUtils;

public final class TonePlayer extends BaseActivity implements View.OnClickListener {
    public static final int INITIAL_INDEX = 0;
    public ToneCompletionListener completionListener;
    public TextView titleView;
    public ImageView heartView;
    public ImageView imageView;
    public SeekBar seekBar;
    public TextView timePassedView;
    public TextView totalDurationView;
    public ViewGroup repeatButton;
    public ImageView repeatImageView;
    public ViewGroup playPauseButton;
    public ImageView playPauseImageView;
    public ViewGroup stopButton;
    public ViewGroup previousButton;
    public ViewGroup nextButton;
    /**
     * currentIndex points into this list, and playNext and playPrevious wrap it into the range 0
     * to size minus one.
     */
    public ArrayList<Tone> tones = new ArrayList<>();

    public AdView mAdView;
    public boolean repeating;
    public boolean playing;
    /**
     * Recreated by each playCurrent; resetProgress cancels progressRunnable through this handler,
     * so it must be the one the runnable was posted on.
     */
    public Handler progressHandler;
    public PostedRunnable progressRunnable;
    public int currentIndex = INITIAL_INDEX;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tone_player);

        final LinearLayout parentLayout = findViewById(R.id.parent_layout);
        // From Android 15 on, a status bar placeholder is shown and handed with the parent's
        // window insets to StatusBarInsetsListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            View placeholder = parentLayout.findViewById(R.id.android15statusBarPlaceHolder);
            placeholder.setVisibility(View.VISIBLE);
            ViewCompat.setOnApplyWindowInsetsListener(parentLayout, new StatusBarInsetsListener(placeholder));
        }
        // init ad
        MobileAds.initialize(this, new AdsInitializedListener());
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // init view
        tones = AppUtils.getTones();
        currentIndex = getIntent().getIntExtra("index", INITIAL_INDEX);
        titleView = findViewById(R.id.title);
        heartView = findViewById(R.id.heart);
        imageView = findViewById(R.id.image);
        seekBar = findViewById(R.id.seekbar);
        timePassedView = findViewById(R.id.timePassed);
        totalDurationView = findViewById(R.id.totalDuration);
        previousButton = findViewById(R.id.previous);
        repeatButton = findViewById(R.id.repeat);
        repeatImageView = findViewById(R.id.repeatImg);
        playPauseButton = findViewById(R.id.playPause);
        playPauseImageView = findViewById(R.id.playPauseImg);
        stopButton = findViewById(R.id.stop);
        nextButton = findViewById(R.id.next);

        // set action
        heartView.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        repeatButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        heartView.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
        // If the starting tone is locked, bindTone steps backwards to an unlocked tone and starts
        // it itself, and playCurrent below then restarts it.
        bindTone(false);
        completionListener = new ToneCompletionListener(this);
        ToneMediaPlayer.listeners.add(completionListener);
        playCurrent();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stops the shared player and removes this activity's completion listener from its list
        // when the screen is left.
        resetProgress();
        ToneMediaPlayer.stop();
        if (completionListener != null) {
            if (ToneMediaPlayer.listeners.contains(completionListener)) {
                ToneMediaPlayer.listeners.remove(completionListener);
            }
        }
    }

    /**
     * A playing tone is paused and a paused one resumed; in any other state, such as after stop,
     * the current tone is started through playCurrent.
     */
    public final void togglePlayPause() {
        if (ToneMediaPlayer.playing) {
            ToneMediaPlayer.pause();
            playPauseImageView.setImageResource(R.drawable.play_tone);
            playing = false;
        } else if (ToneMediaPlayer.paused) {
            ToneMediaPlayer.resume();
            playPauseImageView.setImageResource(R.drawable.pause_tone);
            playing = true;
        } else {
            playCurrent();
        }
    }

    // Skips locked tones in the given direction, otherwise shows the tone's details
    public final void bindTone(boolean isNext) {
        // A locked tone is skipped unless the iRingTones preferences hold true under its name plus
        // _unlocked, such as Bell_unlocked for Bell; the early return keeps its details from being
        // shown.
        if (tones.get(currentIndex).locked) {
            String key = tones.get(currentIndex).name + "_unlocked";
            SharedPreferences prefs = getSharedPreferences("iRingTones", MODE_PRIVATE);
            boolean isUnlocked = prefs.getBoolean(key, false);
            if (!isUnlocked) {
                if (isNext) {
                    playNext();
                } else {
                    playPrevious();
                }
                return;
            }
        }
        titleView.setText(tones.get(currentIndex).name);
        // Likes are booleans under the bare tone name in the same preferences file, defaulting to
        // false.
        boolean isLiked = getSharedPreferences("iRingTones", MODE_PRIVATE).getBoolean(tones.get(currentIndex).name, false);
        if (isLiked) {
            heartView.setImageResource(R.drawable.heart2);
        } else {
            heartView.setImageResource(R.drawable.heart1);
        }
        if (tones.get(currentIndex).image.length() == 0) {
            imageView.setImageResource(R.drawable.icon);
        } else {
            String imagePath = StringsKt.split(tones.get(currentIndex).image, new String[]{"."}, false, 0).get(0);
            Uri imageUri = Uri.parse("android.resource://" + getPackageName() + "/drawable/" + imagePath);
            Log.e("tag", "uri: " + imageUri);
            // Clearing first makes ImageView reload even when the new URI equals the one already
            // set.
            imageView.setImageURI(null);
            imageView.setImageURI(imageUri);
        }

        totalDurationView.setText(tones.get(currentIndex).duration);
    }

    public final void playCurrent() {
        // The first reset cancels a pending update before play; playing is set true only after the
        // second reset, since resetProgress sets it false.
        resetProgress();

        ToneMediaPlayer.play(this, tones.get(currentIndex));
        playPauseImageView.setImageResource(R.drawable.pause_tone);

        resetProgress();
        playing = true;
        progressHandler = new Handler(Looper.getMainLooper());
        // The first scheduled update comes after one second, while updateProgress below shows the
        // start position at once.
        progressHandler.postDelayed(progressRunnable = new PostedRunnable(15, this), 1000);
        updateProgress();
    }

    public final void resetProgress() {
        playing = false;
        if (progressHandler != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }
        seekBar.setProgress(0);
        timePassedView.setText("00:00");
    }

    public final void stopPlayback() {
        ToneMediaPlayer.stop();
        playPauseImageView.setImageResource(R.drawable.play_tone);

        resetProgress();
    }

    public final void updateProgress() {
        int position = 0;
        // The position is read only while playing or paused and copied to
        // ToneMediaPlayer.position; otherwise 00:00 is shown.
        if (ToneMediaPlayer.playing || ToneMediaPlayer.paused) {
            position = ToneMediaPlayer.mediaPlayer.getCurrentPosition();
            ToneMediaPlayer.position = position;
        }
        // Position is in milliseconds. For example, 125000 ms is shown as 02:05. Hours are not
        // displayed, so minutes wrap at 60.
        long seconds = (position / 1000) % 60;
        long minutes = (position / (1000 * 60)) % 60;
        timePassedView.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
        Log.e("tag", "progress: " + (position / 1000));
        // Progress counts whole seconds: 125000 ms gives 125.
        seekBar.setProgress(position / 1000);
    }

    @Override
    public void onClick(View v) {
        // Each click dims the view to half opacity and posts PressFeedbackReset for it 100 ms
        // later, before dispatching on the id.
        v.setAlpha(0.5f);
        new Handler(Looper.getMainLooper()).postDelayed(new PressFeedbackReset(v, 1), 100);

        // Flips the like stored under the current tone's name and swaps between the filled and
        // empty heart.
        if (v.getId() == R.id.heart) {
            String toneName = tones.get(currentIndex).name;
            SharedPreferences pref = getSharedPreferences("iRingTones", MODE_PRIVATE);
            boolean isLiked = pref.getBoolean(toneName, false);
            if (!isLiked) {
                PrefsHelper.putBoolean(this, tones.get(currentIndex).name, true);
                heartView.setImageResource(R.drawable.heart2);
            } else {
                PrefsHelper.putBoolean(this, tones.get(currentIndex).name, false);
                heartView.setImageResource(R.drawable.heart1);
            }
        } else if (v.getId() == R.id.previous) {
            playPrevious();
        } else if (v.getId() == R.id.repeat) {
            // The repeat flag is shown by tinting its icon primary when set and gray when cleared.
            repeating = !repeating;
            if (repeating) {
                repeatImageView.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
            } else {
                repeatImageView.setColorFilter(ContextCompat.getColor(this, R.color.gray), android.graphics.PorterDuff.Mode.SRC_IN);
            }
        } else if (v.getId() == R.id.playPause) {
            togglePlayPause();
        } else if (v.getId() == R.id.stop) {
            stopPlayback();
        } else if (v.getId() == R.id.next) {
            playNext();
        }
    }

    public final void playNext() {
        stopPlayback();
        // With 5 tones, index 4 becomes 5 and wraps to 0.
        currentIndex++;
        if (currentIndex >= tones.size()) {
            currentIndex = 0;
        }
        bindTone(true);
        // Starts the newly bound tone. A skip over a locked tone has already started it, and
        // toggling here would pause it.
        playCurrent();
    }

    public final void playPrevious() {
        stopPlayback();
        // With 5 tones, index 0 becomes -1 and wraps to 4.
        currentIndex--;
        if (currentIndex < 0) {
            currentIndex = tones.size() - 1;
        }
        bindTone(false);
        playCurrent();
    }
}
