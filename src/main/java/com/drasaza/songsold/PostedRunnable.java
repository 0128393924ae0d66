package com.drasaza.songsold;

import app.sheet.SheetUpdateScheduler;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * kind 15 ticks TonePlayer's progress once a second; kind 10 settles a side sheet to the state
 * its scheduler last asked for.
 */
public final class PostedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PostedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 15: {
                TonePlayer player = (TonePlayer) target;
                player.updateProgress();
                // The runnable posts itself again, so ticks go on once a second until it is
                // removed from progressHandler.
                player.progressHandler.postDelayed(this, 1000);
                return;
            }
            case 10: {
                SheetUpdateScheduler scheduler = (SheetUpdateScheduler) target;
                scheduler.scheduled = false;
                ((SideSheetBehavior) scheduler.target).setState(scheduler.pendingState);
                return;
            }
            default:
        }
    }
}
