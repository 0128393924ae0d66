package k4;

import android.media.MediaPlayer;

import com.drasaza.songsold.TonePlayer;

/**
 * At the end of a tone the player replays it when repeat is on, else shows it stopped.
 */
public final class j_2 implements MediaPlayer.OnCompletionListener {
    public final TonePlayer player;

    public j_2(TonePlayer player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (player.repeating) {
            player.playCurrent();
        } else {
            player.stopPlayback();
        }
    }
}
