package compat;

import android.view.WindowInsetsAnimation;

/**
 * Wraps a platform inset animation; impl reads its type mask and interpolated fraction.
 */
public final class InsetsAnimation {
    public final Impl impl;

    public InsetsAnimation(WindowInsetsAnimation animation) {
        this.impl = new Impl(animation);
    }

    public static final class Impl {
        public final WindowInsetsAnimation animation;

        public Impl(WindowInsetsAnimation animation) {
            this.animation = animation;
        }

        public final int typeMask() {
            return animation.getTypeMask();
        }

        public final float fraction() {
            return animation.getInterpolatedFraction();
        }
    }
}
