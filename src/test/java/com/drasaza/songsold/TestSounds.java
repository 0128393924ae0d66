package com.drasaza.songsold;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The device's part: Robolectric's MediaPlayer plays a sound only once it is told its length.
 */
public final class TestSounds {
    public static void register() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            System.out.println("source " + source);
            return new ShadowMediaPlayer.MediaInfo(2000, 0);
        });
    }
}
