/*
 * Writes one boolean into the "iRingTones" preferences that ToneAdapter reads, using apply, which
 * updates memory at once and saves to disk in the background.
 */
package prefs;

import android.content.Context;

public final class PrefsHelper {
    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("iRingTones", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
