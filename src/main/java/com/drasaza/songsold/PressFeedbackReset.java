package com.drasaza.songsold;

import android.view.View;

/**
 * kind 1 ends the press feedback: the view is opaque again.
 */
public final class PressFeedbackReset implements Runnable {
    public final View view;
    public final int kind;

    public PressFeedbackReset(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                // Full opacity comes back whatever alpha the press set; other kinds do nothing.
                view.setAlpha(1f);
                return;
            default:
        }
    }
}
