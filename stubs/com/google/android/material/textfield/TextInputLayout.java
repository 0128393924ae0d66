// Stand-in for Material's text field layout: the served Material package lacks the shrunk member
// names that the sheet helpers use. Its hint helper B0 keeps the hint's expansion fraction.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.FrameLayout;

public class TextInputLayout extends FrameLayout {
    public final HintHelper B0 = new HintHelper();

    public TextInputLayout(Context context) {
        super(context);
    }

    public final class HintHelper {
        public float fraction;

        public void k(float fraction) {
            this.fraction = fraction;
            invalidate();
        }
    }
}
