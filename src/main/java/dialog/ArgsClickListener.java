/*
 * Dialog button listener whose action is picked by kind. kind 1 reuses the fragment's dialog
 * builder to show a loading dialog, then starts a rewarded-ad load. RewardAdAction handles success
 * and DialogResultHandler kind 1 handles failure.
 */
package dialog;

import android.content.DialogInterface;

import app.reward.DialogResultHandler;
import app.reward.RewardAdAction;

import com.drasaza.songsold.fragment.HomeFragment;

/**
 * kind 1 is the Watch button of the unlock dialog: it shows a loading dialog while the rewarded
 * ad for title loads.
 */
public final class ArgsClickListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;
    public final String title;

    public ArgsClickListener(HomeFragment fragment, int kind, String title) {
        this.fragment = fragment;
        this.kind = kind;
        this.title = title;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 1:
                HomeFragment fragment = this.fragment;
                fragment.dialogBuilder.setTitle("Loading");
                fragment.dialogBuilder.setMessage("Loading the rewarded ad...");
                // Kept in fragment.dialog so the failure handler can close it; the test expects it
                // dismissed after a load error.
                fragment.dialog = fragment.dialogBuilder.show();
                // The key is the title plus "_unlocked", for example "Harp_unlocked". This is the
                // flag ToneAdapter checks before showing a row as locked.
                fragment.rewardedAdHelper.load(new RewardAdAction(fragment, title + "_unlocked"), new DialogResultHandler(1, fragment));
                return;
            default:
        }
    }
}
