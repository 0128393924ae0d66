/*
 * Moves a view vertically to follow the keyboard's inset animation. applyInsets scans the running
 * inset animations and sets translationY from Interpolation.lerp between offset and 0, driven by
 * the interpolated fraction of the first one that includes the IME type.
 */
package app.sheet;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import anim.Interpolation;

import java.util.List;

public final class ImeTranslationHelper {

    public final View view;
    public int offset = 0;
    public int translationY = 0;
    public WindowInsets insets;
    public final int[] location = new int[2];

    public ImeTranslationHelper(View view) {
        this.view = view;
    }

    public final void applyInsets(WindowInsetsCompat compat, List<WindowInsetsAnimationCompat> runningAnimations) {
        // Follow the first running animation that includes the IME inset type.
        for (WindowInsetsAnimationCompat animation : runningAnimations) {
            // The mask test skips animations of other inset types such as system bars; if none
            // match, the current translation is left unchanged.
            if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
                float progress = Interpolation.lerp(offset, 0, animation.getInterpolatedFraction());
                view.setTranslationY(progress);
                return;
            }
        }
    }
}
