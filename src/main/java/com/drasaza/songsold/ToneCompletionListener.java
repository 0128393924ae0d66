package com.drasaza.songsold;

import android.media.MediaPlayer;

/**
 * At the end of a tone the player replays it when repeat is on, else shows it stopped.
 */
public final class ToneCompletionListener implements MediaPlayer.OnCompletionListener {
    public final TonePlayer player;

    public ToneCompletionListener(TonePlayer player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // repeating is read when the tone ends, so turning it on mid-play repeats the current
        // tone.
        if (player.repeating) {
            player.playCurrent();
        } else {
            player.stopPlayback();
        }
    }
}
