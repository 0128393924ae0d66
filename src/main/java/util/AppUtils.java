/*
 * Holds the built-in tone catalogue and a receiver-registration helper that picks the right
 * platform call.
 */
package util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.drasaza.songsold.R;

import java.util.ArrayList;

import model.Tone;

public final class AppUtils {
    /** A new list on each call, so callers may change theirs. */
    public static ArrayList<Tone> getTones() {
        ArrayList<Tone> tones = new ArrayList<>();
        // Order sets the index TonePlayer receives: Bell 0, Chime 1, Harp 2, Whistle 3. Harp is
        // the only locked tone, and Chime has no image.
        tones.add(new Tone("Bell", "bell.png", "00:02", false, R.raw.bell));
        tones.add(new Tone("Chime", "", "00:01", false, R.raw.chime));
        tones.add(new Tone("Harp", "harp.png", "00:02", true, R.raw.harp));
        tones.add(new Tone("Whistle", "whistle.png", "00:01", false, R.raw.whistle));
        return tones;
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 (TIRAMISU), receivers registered at runtime must declare export;
            // NOT_EXPORTED accepts broadcasts from this app only.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
