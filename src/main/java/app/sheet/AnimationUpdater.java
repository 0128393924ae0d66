package app.sheet;

import android.animation.ValueAnimator;

import shape.SheetDrawable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

/**
 * kind selects what target is: 0 casts it to BottomSheetBehavior, any other value to
 * TextInputLayout, so the pair must be built together.
 */
public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimationUpdater(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                float cornerSize = (float) animation.getAnimatedValue();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) target;
                SheetDrawable materialShapeDrawable = bottomSheetBehavior.o;
                // Skips the redraw when the drawable is absent or already holds this value, so
                // repeated frames with the same value cost nothing.
                if (materialShapeDrawable != null && materialShapeDrawable.state.cornerProgress != cornerSize) {
                    materialShapeDrawable.state.cornerProgress = cornerSize;
                    // Marked dirty before invalidating so the next draw uses the new corner value.
                    materialShapeDrawable.dirty = true;
                    materialShapeDrawable.invalidateSelf();
                    return;
                }
                return;
            default:
                ((TextInputLayout) target).B0.k((Float) animation.getAnimatedValue());
        }
    }
}
