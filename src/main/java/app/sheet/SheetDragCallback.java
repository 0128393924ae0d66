package app.sheet;

import android.view.View;

import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;

public final class SheetDragCallback extends ViewDragHelper.Callback {
    public final BottomSheetBehavior sheetBehavior;
    public SheetDragCallback(BottomSheetBehavior sheetBehavior) {
        this.sheetBehavior = sheetBehavior;
    }
    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        BottomSheetBehavior behavior = sheetBehavior;
        if (behavior.R == 1) return false;
        if (behavior.h0) return false;
        // For the same pointer in state 3, a child that can still scroll up keeps the gesture, so
        // nested content scrolls before the sheet moves.
        if (behavior.R == 3 && behavior.f0 == pointerId) {
            Reference scrollingRef = behavior.b0;
            View scrollingChild = scrollingRef != null ? (View) scrollingRef.get() : null;
            if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) return false;
        }
        System.currentTimeMillis();
        return behavior.a0 != null && behavior.a0.get() == child;
    }
    @Override
    public final void onViewDragStateChanged(int state) {
        if (state == 1) {
            BottomSheetBehavior behavior = sheetBehavior;
            if (behavior.Q) {
                behavior.H(1);
            }
        }
    }
    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        sheetBehavior.z(top);
    }
    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        // Returning the current left pins the sheet horizontally.
        return child.getLeft();
    }
    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        BottomSheetBehavior behavior = sheetBehavior;
        // Keeps top between C() and the vertical range, so a drag cannot leave those bounds.
        return MathUtils.clamp(top, behavior.C(), getViewVerticalDragRange(child));
    }
    @Override
    public final int getViewVerticalDragRange(View child) {
        BottomSheetBehavior behavior = sheetBehavior;
        return behavior.O ? behavior.Z : behavior.M;
    }
    @Override
    public final void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
        BottomSheetBehavior behavior = sheetBehavior;
        int targetState;
        // A negative yVelocity is an upward fling, since screen y grows downward.
        if (yVelocity < 0.0f) {
            if (!behavior.h) {
                int currentTop = releasedChild.getTop();
                System.currentTimeMillis();
                targetState = currentTop > behavior.K ? 6 : 3;
            } else {
                targetState = 3;
            }
        } else if (behavior.O && behavior.I(releasedChild, yVelocity)) {
            // Goes to 5 on a mostly vertical fling faster than j, or when the top is past the
            // midpoint: C() 100 and Z 2000 give a threshold of 1050.
            if ((Math.abs(xVelocity) < Math.abs(yVelocity) && yVelocity > behavior.j)
                    || releasedChild.getTop() > (behavior.C() + behavior.Z) / 2) {
                targetState = 5;
            } else if (behavior.h ||
                    Math.abs(releasedChild.getTop() - behavior.C()) <
                            Math.abs(releasedChild.getTop() - behavior.K)) {
                targetState = 3;
            } else {
                targetState = 6;
            }
        } else if (yVelocity == 0.0f || Math.abs(xVelocity) > Math.abs(yVelocity)) {
            int currentTop = releasedChild.getTop();
            if (behavior.h) {
                if (Math.abs(currentTop - behavior.J) < Math.abs(currentTop - behavior.M)) {
                    targetState = 3;
                } else {
                    targetState = 4;
                }
            } else {
                int expandedOffset = behavior.K;
                if (currentTop < expandedOffset) {
                    if (currentTop < Math.abs(currentTop - behavior.M)) {
                        targetState = 3;
                    } else {
                        targetState = 6;
                    }
                } else if (Math.abs(currentTop - expandedOffset) < Math.abs(currentTop - behavior.M)) {
                    targetState = 6;
                } else {
                    targetState = 4;
                }
            }
        } else {
            // Remaining case: a downward, mostly vertical fling.
            int currentTop = releasedChild.getTop();
            if (!behavior.h && Math.abs(currentTop - behavior.K) < Math.abs(currentTop - behavior.M)) {
                targetState = 6;
            } else {
                targetState = 4;
            }
        }
        behavior.J(releasedChild, targetState, true);
    }
}
