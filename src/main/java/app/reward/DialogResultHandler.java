/*
 * Runs one of three jobs chosen by kind, using target as whatever that job needs. Kind 0 takes a
 * title and asks, in a cancelable dialog on the HomeFragment's activity, whether to unlock the
 * ringtone by watching a rewarded ad. Kind 1 takes a LoadAdError, closes the fragment's open
 * dialog if there is one and shows the error message in a short toast. Any other kind turns its
 * argument into a string.
 */
package app.reward;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.Toast;

import com.google.android.gms.ads.LoadAdError;
import com.drasaza.songsold.fragment.HomeFragment;

import dialog.ArgsClickListener;
import dialog.SimpleClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DialogResultHandler implements Function1 {
    public final int kind;
    public final Object target;
    public DialogResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke(Object obj) {
        Unit done = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                HomeFragment fragment = (HomeFragment) this.target;
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "title");
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                builder.setCancelable(true);
                builder.setTitle("Unlock");
                builder.setMessage("Do you want to unlock this ringtone by watching a rewarded ad?");
                // Watch passes the fragment, the code 1 and the title to ArgsClickListener, and
                // that listener runs when the button is pressed.
                builder.setPositiveButton("Watch", new ArgsClickListener(fragment, 1, it));
                builder.setNegativeButton("Cancel", new SimpleClickListener(3));
                builder.show();
                return done;
            }

            case 1: {
                HomeFragment fragment = (HomeFragment) this.target;
                LoadAdError error = (LoadAdError) obj;
                Intrinsics.checkNotNullParameter(error, "error");
                Dialog dialog = fragment.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                Toast.makeText(fragment.requireActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                return done;
            }
            default:
                // The comparison is by reference: passing target itself yields the fixed text
                // "(this Collection)", while anything else, null included, goes through
                // String.valueOf, so null gives "null".
                return obj == this.target ? "(this Collection)" : String.valueOf(obj);
        }
    }
}
