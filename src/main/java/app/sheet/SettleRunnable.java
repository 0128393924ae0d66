/*
 * Runnable whose action is picked by kind. kind 3 treats target as a SheetUpdateScheduler and
 * applies its pendingState to the BottomSheetBehavior it wraps.
 */
package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * kind 3 settles a bottom sheet to the state its scheduler last asked for.
 */
public final class SettleRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SettleRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                SheetUpdateScheduler scheduler = (SheetUpdateScheduler) target;
                // The flag is cleared first so a later scheduleUpdate can post again. pendingState
                // is read only now, so of several requests made before the run, just the last one
                // is applied.
                scheduler.scheduled = false;
                ((BottomSheetBehavior) scheduler.target).setStateInternal(scheduler.pendingState);
                return;
            }
            default:
        }
    }
}
