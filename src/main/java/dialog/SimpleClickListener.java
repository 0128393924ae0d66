/*
 * Dialog button listener whose action is picked by kind; only kind 3 does anything, and any other
 * kind is a no-op.
 */
package dialog;

import android.content.DialogInterface;

/**
 * kind 3 is a Cancel button: it closes the dialog.
 */
public final class SimpleClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public SimpleClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 3:
                // Dismissing closes the dialog without running any other button's action.
                dialogInterface.dismiss();
                return;
            default:
        }
    }
}
