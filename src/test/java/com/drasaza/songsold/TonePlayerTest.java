/*
 * Drives TonePlayer activities through their buttons and checks the screen against the static
 * ToneMediaPlayer state: tone index and title, playing or paused, icons, time labels and the like
 * saved in preferences. Robolectric's MediaPlayer supplies 2000 ms sounds, and ShadowLooper idling
 * moves time forward so completion, progress and animation callbacks run.
 */
package com.drasaza.songsold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import helper.ToneMediaPlayer;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class TonePlayerTest {
    @Before
    public void setUp() {
        // The device's part: Robolectric's MediaPlayer plays a sound once it knows its length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // The player flags and listener list are static and outlive each activity, so an earlier
        // test's playback or listeners could leak into the next.
        ToneMediaPlayer.stop();
        ToneMediaPlayer.listeners.clear();
    }

    /**
     * Starts the player on the tone at the given position, passed as the index extra, and runs it
     * to the resumed state.
     */
    private TonePlayer start(int index) {
        return Robolectric.buildActivity(TonePlayer.class, new Intent().putExtra("index", index)).setup().get();
    }

    /**
     * Returns the resource id the view's drawable was loaded from, so icons are compared by
     * resource.
     */
    private int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private void assertShows(TonePlayer player, int index, String title, boolean playing) {
        assertEquals(index, player.currentIndex);
        assertEquals(title, player.titleView.getText().toString());
        assertEquals(playing, ToneMediaPlayer.playing);
        assertEquals(playing ? R.drawable.pause_tone : R.drawable.play_tone, imageOf(player.playPauseImageView));
    }

    @Test
    public void playsTheIndexedToneAndPausesResumesAndStops() {
        TonePlayer player = start(3);
        assertShows(player, 3, "Whistle", true);
        assertEquals("00:01", player.totalDurationView.getText().toString());
        // The placeholder takes the status bar's height: a 50 px top inset dispatched to the
        // parent layout must become its height.
        View placeholder = player.findViewById(R.id.android15statusBarPlaceHolder);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        ViewCompat.dispatchApplyWindowInsets(player.findViewById(R.id.parent_layout), new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 50, 0, 0)).build());
        assertEquals(50, placeholder.getLayoutParams().height);
        player.playPauseButton.performClick();
        assertShows(player, 3, "Whistle", false);
        assertTrue(ToneMediaPlayer.paused);
        player.playPauseButton.performClick();
        assertShows(player, 3, "Whistle", true);
        // Stop differs from pause: it clears playing and paused alike, and the next press starts
        // the tone again.
        player.stopButton.performClick();
        assertShows(player, 3, "Whistle", false);
        assertFalse(ToneMediaPlayer.paused);
        player.playPauseButton.performClick();
        assertShows(player, 3, "Whistle", true);
    }

    /**
     * Tones run 0 Bell, 1 Chime, 2 Harp, 3 Whistle. Next from 3 wraps to 0 and previous from 0 to
     * 3; previous from 3 skips the locked Harp and lands on 1, until Harp_unlocked is set and it
     * stops at 2.
     */
    @Test
    public void nextAndPreviousWrapAroundAndSkipLockedTones() {
        TonePlayer player = start(3);
        player.nextButton.performClick();
        assertShows(player, 0, "Bell", true);
        player.previousButton.performClick();
        assertShows(player, 3, "Whistle", true);
        player.previousButton.performClick();
        assertShows(player, 1, "Chime", true);
        assertEquals(R.drawable.icon, imageOf(player.imageView));
        player.nextButton.performClick();
        assertShows(player, 3, "Whistle", true);
        PrefsHelper.putBoolean(player, "Harp_unlocked", true);
        player.previousButton.performClick();
        assertShows(player, 2, "Harp", true);
    }

    /**
     * Idling 2500 ms runs past the 2000 ms sound, so completion fires: with repeat on Bell
     * replays, and once the second click turns repeat off it stops and the elapsed time resets.
     */
    @Test
    public void endOfToneReplaysWithRepeatOnElseShowsStopped() {
        TonePlayer player = start(0);
        player.repeatButton.performClick();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertShows(player, 0, "Bell", true);
        player.repeatButton.performClick();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertShows(player, 0, "Bell", false);
        assertEquals("00:00", player.timePassedView.getText().toString());
    }

    @Test
    public void progressTicksAndTheHeartFlipsTheLike() {
        TonePlayer player = start(0);
        player.playPauseButton.performClick();
        // 125000 ms is 2 min 5 s; idling one second lets the progress update show it as 02:05.
        shadowOf(ToneMediaPlayer.mediaPlayer).setCurrentPosition(125000);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("02:05", player.timePassedView.getText().toString());

        // A click flips the like stored under the tone's title in iRingTones, swaps the heart icon
        // and dims the view to half alpha, restored within 100 ms.
        player.heartView.performClick();
        assertEquals(0.5f, player.heartView.getAlpha(), 0f);
        assertTrue(player.getSharedPreferences("iRingTones", 0).getBoolean("Bell", false));
        assertEquals(R.drawable.heart2, imageOf(player.heartView));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(1f, player.heartView.getAlpha(), 0f);
        player.heartView.performClick();
        assertFalse(player.getSharedPreferences("iRingTones", 0).getBoolean("Bell", false));
        assertEquals(R.drawable.heart1, imageOf(player.heartView));
    }
}
