package drag;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * Hands ViewDragHelper's callbacks to the shorter methods that a sheet's callback implements.
 */
public abstract class DragCallback extends ViewDragHelper.Callback {
    public abstract boolean canCapture(View child, int pointerId);

    public abstract void onDragStateChanged(int state);

    public abstract void onPositionChanged(View releasedChild, int left, int top);

    public abstract int clampHorizontal(View child, int position);

    public abstract int clampVertical(View child, int top);

    public abstract int getVerticalRange();

    public abstract void onReleased(View releasedChild, float xVelocity, float yVelocity);

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        return canCapture(child, pointerId);
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        onDragStateChanged(state);
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        onPositionChanged(changedView, left, top);
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        return clampHorizontal(child, left);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        return clampVertical(child, top);
    }

    @Override
    public final int getViewVerticalDragRange(View child) {
        return getVerticalRange();
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        onReleased(releasedChild, xvel, yvel);
    }
}
