/*
 * Coalesces requested sheet states into one runnable posted on the sheet view's next animation
 * frame. Each constructor fixes kind, target and the runnable object: a BottomSheetBehavior with a
 * SettleRunnable, a SideSheetBehavior with a PostedRunnable, or the application context with an
 * empty list. scheduleUpdate stores the latest state in pendingState and posts only while
 * scheduled is false. scheduled is never reset within this class.
 */
package app.sheet;

import android.app.Application;
import android.view.View;

import com.drasaza.songsold.PostedRunnable;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayList;

public final class SheetUpdateScheduler {

    public int kind;

    public final Object target;
    public final Object runnable;

    public boolean scheduled;
    public int pendingState;

    public SheetUpdateScheduler(BottomSheetBehavior behavior) {
        kind = 0;
        target = behavior;
        runnable = new SettleRunnable(3, this);
    }

    /**
     * The flags argument is ignored, so this behaves exactly like the one-argument constructor.
     */
    public SheetUpdateScheduler(BottomSheetBehavior behavior, int flags) {
        this(behavior);
    }

    public SheetUpdateScheduler(SideSheetBehavior behavior) {
        kind = 1;
        target = behavior;
        runnable = new PostedRunnable(10, this);
    }

    public SheetUpdateScheduler(Application application) {
        kind = 2;
        runnable = new ArrayList();
        pendingState = 0;
        target = application.getApplicationContext();
    }


    public final void scheduleUpdate(int state) {
        switch (kind) {
            case 0:
            {
                BottomSheetBehavior behavior = (BottomSheetBehavior) target;
                // With no live sheet view, nothing is posted and pendingState keeps its previous
                // value.
                if (behavior.viewRef == null || behavior.viewRef.get() == null) {
                    return;
                }
                // A call made while a post is pending only overwrites pendingState: requests for 4
                // and then 3 before the frame leave 3.
                pendingState = state;
                if (!scheduled) {
                    View view = behavior.viewRef.get();
                    Runnable runnable = (Runnable) this.runnable;
                    view.postOnAnimation(runnable);
                    scheduled = true;
                }
                break;
            }
            default:{
                SideSheetBehavior behavior = (SideSheetBehavior) target;
                if (behavior.viewRef == null
                        || behavior.viewRef.get() == null) {
                    return;
                }
                pendingState = state;
                if (!scheduled) {
                    View view = behavior.viewRef.get();
                    Runnable runnable = (Runnable) this.runnable;
                    view.postOnAnimation(runnable);
                    scheduled = true;
                }
            }




        }
    }
}
