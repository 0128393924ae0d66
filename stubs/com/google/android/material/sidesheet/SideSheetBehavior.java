// Stand-in for Material's side sheet behavior: the served Material package keeps its view
// reference private to its own package. It only holds the sheet's view and state.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public WeakReference<View> viewRef;
    public int state = 5;

    public void setState(int state) {
        this.state = state;
    }
}
