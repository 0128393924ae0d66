/*
 * Connects a ViewDragHelper to a BottomSheetBehavior. It decides when a drag may start, limits
 * where the sheet can move and chooses where it settles. When the helper starts dragging, the
 * behavior's state is set to 1, and each position change is forwarded as a slide with the new top.
 * On release, a target state is picked from velocity and position and handed to startSettling.
 * State 3 goes with the expanded offset, 6 with halfExpandedOffset, 4 with collapsedOffset and 5
 * with hiding.
 */
package app.sheet;

import android.view.View;

import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetDragCallback extends ViewDragHelper.Callback {
    public final BottomSheetBehavior behavior;
    public SheetDragCallback(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }
    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // No new capture while the state is 1, the value set during a drag, or while a nested
        // scrolling child is being touched.
        if (behavior.state == 1) return false;
        if (behavior.touchingScrollingChild) return false;
        // In state 3 with the same pointer down, a nested scroller that can still scroll up keeps
        // the gesture, so its content scrolls back to the top before the sheet moves.
        if (behavior.state == 3 && behavior.activePointerId == pointerId) {
            View scrollingChild = behavior.nestedScrollingChildRef != null ? behavior.nestedScrollingChildRef.get() : null;
            if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) return false;
        }
        // Only the sheet's own view can be captured; a missing or cleared viewRef means no
        // capture.
        return behavior.viewRef != null && behavior.viewRef.get() == child;
    }
    @Override
    public final void onViewDragStateChanged(int state) {
        if (state == ViewDragHelper.STATE_DRAGGING) {
            // A sheet that is not draggable keeps its state even while the helper reports
            // dragging.
            if (behavior.draggable) {
                behavior.setStateInternal(1);
            }
        }
    }
    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        behavior.dispatchOnSlide(top);
    }
    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        // Returning the current left locks horizontal movement.
        return child.getLeft();
    }
    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        // Keeps top between the expanded offset and the vertical range, so a drag cannot leave
        // those bounds.
        return MathUtils.clamp(top, behavior.getExpandedOffset(), getViewVerticalDragRange(child));
    }
    @Override
    public final int getViewVerticalDragRange(View child) {
        // This is the upper limit for top used by the clamp: a hideable sheet may move down to the
        // parent's full height, otherwise it stops at the collapsed offset.
        return behavior.hideable ? behavior.parentHeight : behavior.collapsedOffset;
    }
    @Override
    public final void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
        int targetState;
        // An upward fling (negative y velocity) ends at 3, or at 6 when the sheet is not fitted to
        // its contents and its top is still below halfExpandedOffset.
        if (yVelocity < 0.0f) {
            if (!behavior.fitToContents) {
                int currentTop = releasedChild.getTop();
                targetState = currentTop > behavior.halfExpandedOffset ? 6 : 3;
            } else {
                targetState = 3;
            }
        } else if (behavior.hideable && behavior.shouldHide(releasedChild, yVelocity)) {
            // Goes to 5 on a mostly vertical fling faster than the significant velocity, or when
            // the top is past the midpoint: an expanded offset of 100 and a parent height of 2000
            // give a threshold of 1050.
            if ((Math.abs(xVelocity) < Math.abs(yVelocity) && yVelocity > behavior.significantVelocityThreshold)
                    || releasedChild.getTop() > (behavior.getExpandedOffset() + behavior.parentHeight) / 2) {
                targetState = 5;
            } else if (behavior.fitToContents ||
                    Math.abs(releasedChild.getTop() - behavior.getExpandedOffset()) <
                            Math.abs(releasedChild.getTop() - behavior.halfExpandedOffset)) {
                // If the sheet is not hidden and is fitted to its contents, it always expands;
                // otherwise it picks whichever of the expanded and half-expanded offsets is
                // nearer.
                targetState = 3;
            } else {
                targetState = 6;
            }
        } else if (yVelocity == 0.0f || Math.abs(xVelocity) > Math.abs(yVelocity)) {
            int currentTop = releasedChild.getTop();
            if (behavior.fitToContents) {
                if (Math.abs(currentTop - behavior.fitToContentsOffset) < Math.abs(currentTop - behavior.collapsedOffset)) {
                    targetState = 3;
                } else {
                    targetState = 4;
                }
            } else {
                if (currentTop < behavior.halfExpandedOffset) {
                    // Here top is measured from offset 0 rather than from the expanded offset and
                    // is compared with the distance to the collapsed offset.
                    if (currentTop < Math.abs(currentTop - behavior.collapsedOffset)) {
                        targetState = 3;
                    } else {
                        targetState = 6;
                    }
                } else if (Math.abs(currentTop - behavior.halfExpandedOffset) < Math.abs(currentTop - behavior.collapsedOffset)) {
                    targetState = 6;
                } else {
                    targetState = 4;
                }
            }
        } else {
            // A downward fling never expands: it goes to 6 only when not fitted to contents and
            // nearer halfExpandedOffset, and otherwise to 4.
            int currentTop = releasedChild.getTop();
            if (!behavior.fitToContents && Math.abs(currentTop - behavior.halfExpandedOffset) < Math.abs(currentTop - behavior.collapsedOffset)) {
                targetState = 6;
            } else {
                targetState = 4;
            }
        }
        behavior.startSettling(releasedChild, targetState, true);
    }
}
