// Stand-in for Material's bottom sheet behavior: the served Material package keeps these members
// private to its own package, where the sheet helpers cannot reach them. It holds the sheet's
// state and offsets and moves the sheet's view straight to a state's top; it does not animate or
// lay out anything.
package com.google.android.material.bottomsheet;

import android.view.View;

import com.google.android.material.shape.MaterialShapeDrawable;

import java.lang.ref.WeakReference;

public class BottomSheetBehavior {
    /** The sheet's state: 1 dragging, 3 expanded, 4 collapsed, 5 hidden, 6 half expanded. */
    public int state = 4;
    public int peekHeight;
    public boolean fitToContents = true;
    public boolean hideable;
    public boolean skipCollapsed;
    public boolean draggable = true;
    /** Fling speed beyond which a release hides the sheet. */
    public int significantVelocityThreshold;
    /** Top when expanded to fit its contents, when half expanded, when collapsed, and the parent's height. */
    public int fitToContentsOffset;
    public int halfExpandedOffset;
    public int collapsedOffset;
    public int parentHeight;
    /** Top when expanded without fitting its contents. */
    public int expandedOffset;
    /** The pointer that touches the scrolling child, and whether one does. */
    public int activePointerId = -1;
    public boolean touchingScrollingChild;
    public WeakReference<View> viewRef;
    public WeakReference<View> nestedScrollingChildRef;
    public MaterialShapeDrawable materialShapeDrawable;

    public void setStateInternal(int state) {
        this.state = state;
    }

    /** Told the sheet's new top while it is dragged; the stand-in has no listeners to tell. */
    public void dispatchOnSlide(int top) {
    }

    public int getExpandedOffset() {
        return fitToContents ? fitToContentsOffset : expandedOffset;
    }

    /** Hides on release when collapsing is skipped or the top, carried on a tenth of a second, passes below midway between collapsed and the bottom. */
    public boolean shouldHide(View child, float yVelocity) {
        // Unlike the library, this ignores peekHeight and does not refuse a top above collapsed.
        return skipCollapsed || child.getTop() + yVelocity / 10 > (collapsedOffset + parentHeight) / 2f;
    }

    public void startSettling(View child, int state, boolean isReleasingView) {
        int top = state == 3 ? getExpandedOffset() : state == 6 ? halfExpandedOffset : state == 5 ? parentHeight : collapsedOffset;
        child.offsetTopAndBottom(top - child.getTop());
        setStateInternal(state);
    }
}
