package model;

/**
 * A ringtone: image is a drawable file name such as "bell.png", or "" for none; duration is the
 * text shown, such as "00:02"; sound is the raw resource that plays.
 */
public final class Tone {
    public final String name;
    public final String image;
    public final String duration;
    /**
     * locked only means the tone needs unlocking. The unlock itself is stored as name +
     * "_unlocked" in preferences.
     */
    public final boolean locked;
    public final int sound;

    /**
     * Lookups match tones by name, so names must be unique.
     */
    public Tone(String name, String image, String duration, boolean locked, int sound) {
        this.name = name;
        this.image = image;
        this.duration = duration;
        this.locked = locked;
        this.sound = sound;
    }
}
