package anim;

public final class Interpolation {
    /** The value at fraction of the way from start to end. */
    public static float lerp(float start, float end, float fraction) {
        // For example, lerp(0, 16, 0.5) is 8. A fraction outside 0..1 goes past start or end.
        return start + fraction * (end - start);
    }
}
