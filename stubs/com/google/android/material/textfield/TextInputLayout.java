// Stand-in for Material's text field layout: the served Material package keeps its hint helper
// private to its own package. The hint helper keeps the hint's expansion fraction.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.FrameLayout;

public class TextInputLayout extends FrameLayout {
    public final CollapsingTextHelper collapsingTextHelper = new CollapsingTextHelper();

    public TextInputLayout(Context context) {
        super(context);
    }

    public final class CollapsingTextHelper {
        public float expansionFraction;

        public void setExpansionFraction(float fraction) {
            this.expansionFraction = fraction;
            invalidate();
        }
    }
}
