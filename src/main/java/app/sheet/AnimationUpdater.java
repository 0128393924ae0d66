/*
 * Feeds a running ValueAnimator's current value into a target chosen by kind. Kind 0 uses the
 * value as the corner interpolation of a BottomSheetBehavior's shape drawable. Any other kind
 * passes it as the expansion fraction of a TextInputLayout's collapsing hint text.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.textfield.TextInputLayout;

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
                MaterialShapeDrawable materialShapeDrawable = bottomSheetBehavior.materialShapeDrawable;
                // Only a changed value marks the path dirty and invalidates, so frames that repeat
                // the same value cause no redraw; a sheet without a shape drawable is left alone.
                if (materialShapeDrawable != null && materialShapeDrawable.drawableState.interpolation != cornerSize) {
                    materialShapeDrawable.drawableState.interpolation = cornerSize;
                    materialShapeDrawable.pathDirty = true;
                    materialShapeDrawable.invalidateSelf();
                    return;
                }
                return;
            default:
                ((TextInputLayout) target).collapsingTextHelper.setExpansionFraction((Float) animation.getAnimatedValue());
        }
    }
}
