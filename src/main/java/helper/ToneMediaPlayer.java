/*
 * Holds one shared MediaPlayer and its state in static fields: playing, paused and the pause
 * position. play replaces any current sound. pause and resume act only from the matching state.
 * stop releases the player and resets everything. External listeners learn of a tone's natural end
 * through listeners.
 */
package helper;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.ArrayList;

import model.Tone;

/**
 * The one player the app shares. When a tone ends the flags clear and every listener is told.
 */
public final class ToneMediaPlayer {
    public static MediaPlayer mediaPlayer;
    public static boolean playing;
    public static boolean paused;
    public static int position;
    public static final ArrayList<MediaPlayer.OnCompletionListener> listeners = new ArrayList<>();

    public static void play(Context context, Tone tone) {
        // Releasing the previous player first means two tones never overlap.
        stop();
        mediaPlayer = MediaPlayer.create(context, tone.sound);
        mediaPlayer.setOnCompletionListener(mp -> {
            playing = false;
            paused = false;
            position = 0;
            // Iterates over a copy so a listener may add or remove listeners while being notified
            // without a ConcurrentModificationException.
            for (MediaPlayer.OnCompletionListener listener : new ArrayList<>(listeners)) {
                listener.onCompletion(mp);
            }
        });
        mediaPlayer.start();
        playing = true;
    }

    public static void pause() {
        if (mediaPlayer != null && playing) {
            // The position is saved before pausing and sought back to in resume.
            position = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
            playing = false;
            paused = true;
        }
    }

    public static void resume() {
        // After a tone completes, both flags are false, so resume does nothing and play must be
        // called again.
        if (mediaPlayer != null && paused) {
            mediaPlayer.seekTo(position);
            mediaPlayer.start();
            paused = false;
            playing = true;
        }
    }

    public static void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The flags reset even when no player existed, so stop is valid at any time.
        playing = false;
        paused = false;
        position = 0;
    }
}
