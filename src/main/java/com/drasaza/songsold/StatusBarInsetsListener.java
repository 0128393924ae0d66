/*
 * Sizes the placeholder to the top status-bar inset each time insets are dispatched. The insets
 * are returned unchanged, so other views still receive them.
 */
package com.drasaza.songsold;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Gives the placeholder the status bar's height, so content starts below the bar.
 */
public final class StatusBarInsetsListener implements OnApplyWindowInsetsListener {
    public final View placeholder;

    public StatusBarInsetsListener(View placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        ViewGroup.LayoutParams params = placeholder.getLayoutParams();
        // For example, a 63 px status bar gives a 63 px placeholder, and a window without a status
        // bar gives 0. The placeholder must already have layout params.
        params.height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        placeholder.setLayoutParams(params);
        return insets;
    }
}
