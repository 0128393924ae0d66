// Stand-in for Material's bottom sheet behavior: the served Material package lacks the shrunk
// member names that the sheet helpers use. It holds the sheet's state and offsets and moves the
// sheet's view straight to a state's top; it does not animate or lay out anything.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.lang.ref.WeakReference;

import shape.SheetDrawable;

public class BottomSheetBehavior {
    /** The sheet's state: 1 dragging, 3 expanded, 4 collapsed, 5 hidden, 6 half expanded. */
    public int R = 4;
    /** Peek height. */
    public int k;
    /** Fits to its contents. */
    public boolean h = true;
    /** Hideable. */
    public boolean O;
    /** Skips the collapsed state. */
    public boolean P;
    /** Draggable. */
    public boolean Q = true;
    /** Fling speed beyond which a release hides the sheet. */
    public int j;
    /** Top when expanded to fit its contents, when half expanded, when collapsed, and the parent's height. */
    public int J;
    public int K;
    public int M;
    public int Z;
    /** Top when expanded without fitting its contents. */
    public int expandedOffset;
    /** The pointer that touches the scrolling child, and whether one does. */
    public int f0 = -1;
    public boolean h0;
    /** The sheet's view and its nested scrolling child. */
    public WeakReference<View> a0;
    public WeakReference<View> b0;
    public SheetDrawable o;

    public void H(int state) {
        R = state;
    }

    /** Told the sheet's new top while it is dragged; the stand-in has no listeners to tell. */
    public void z(int top) {
    }

    public int C() {
        return h ? J : expandedOffset;
    }

    /** Hides on release when collapsing is skipped or the top, carried on a tenth of a second, passes below midway between collapsed and the bottom. */
    public boolean I(View child, float yVelocity) {
        return P || child.getTop() + yVelocity / 10 > (M + Z) / 2f;
    }

    public void J(View child, int state, boolean animate) {
        int top = state == 3 ? C() : state == 6 ? K : state == 5 ? Z : M;
        child.offsetTopAndBottom(top - child.getTop());
        H(state);
    }
}
