package compat;

import android.view.WindowInsets;

/**
 * Wraps platform window insets.
 */
public final class InsetsCompat {
    public final WindowInsets insets;

    public InsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }
}
