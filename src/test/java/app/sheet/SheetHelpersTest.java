/*
 * Robolectric tests for the sheet helpers: the drag callback's capture, clamp and release rules,
 * saved-state parceling, the once-a-frame state scheduler, the animation updater and the IME
 * translation. JUnit builds a new instance per test, so each test starts with a fresh activity,
 * view and behavior. State numbers follow the sheet constants: 3 expanded, 4 collapsed, 5 hidden,
 * 6 half-expanded.
 */
package app.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SheetHelpersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final View sheet = new View(activity);
    private final BottomSheetBehavior behavior = new BottomSheetBehavior();
    private final SheetDragCallback callback = new SheetDragCallback(behavior);

    /**
     * Lays the 100 px sheet out at top, releases it with the given velocities, and returns the
     * state the callback chose.
     */
    private int release(int top, float xVelocity, float yVelocity) {
        sheet.layout(0, top, 100, top + 100);
        callback.onViewReleased(sheet, xVelocity, yVelocity);
        // Expects the sheet to have been moved to that state's offset: 100 expanded, 500
        // half-expanded, 1500 collapsed, otherwise 2000 hidden.
        assertEquals(sheet.getTop(), behavior.state == 3 ? 100 : behavior.state == 6 ? 500 : behavior.state == 4 ? 1500 : 2000);
        return behavior.state;
    }

    @Test
    public void dragCallbackCapturesClampsAndSettles() {
        View scrolledChild = new View(activity) {
            @Override
            public boolean canScrollVertically(int direction) {
                return true;
            }
        };
        behavior.viewRef = new WeakReference<>(sheet);
        behavior.nestedScrollingChildRef = new WeakReference<>(scrolledChild);
        // With no state set, any pointer can capture the sheet.
        assertTrue(callback.tryCaptureView(sheet, 0));
        behavior.state = 3;
        behavior.activePointerId = 0;
        // Expanded, with the same pointer as the active one and a child that can still scroll,
        // capture is refused so the child keeps scrolling.
        assertFalse(callback.tryCaptureView(sheet, 0));
        // A different pointer id is not bound by the scrolling-child rule.
        assertTrue(callback.tryCaptureView(sheet, 1));
        behavior.touchingScrollingChild = true;
        assertFalse(callback.tryCaptureView(sheet, 1));
        behavior.touchingScrollingChild = false;
        // Once the drag state reports dragging (1), a second capture is refused.
        callback.onViewDragStateChanged(1);
        assertFalse(callback.tryCaptureView(sheet, 1));

        // With fitToContents off, the expanded offset is the explicit 100 rather than a size
        // worked out from the content.
        behavior.fitToContents = false;
        behavior.expandedOffset = 100;
        behavior.halfExpandedOffset = 500;
        behavior.collapsedOffset = 1500;
        behavior.parentHeight = 2000;
        behavior.significantVelocityThreshold = 1000;
        // Drags are clamped between the expanded offset and the collapsed offset; hideable raises
        // the lower limit to the parent height, 2000.
        assertEquals(100, callback.clampViewPositionVertical(sheet, 50, 0));
        assertEquals(1500, callback.clampViewPositionVertical(sheet, 2500, 0));
        behavior.hideable = true;
        assertEquals(2000, callback.clampViewPositionVertical(sheet, 2500, 0));

        // Upward flings pick by position: from 800, below the 500 half offset, the sheet stops
        // half-expanded; from 300 it expands.
        assertEquals(6, release(800, 0, -500));
        assertEquals(3, release(300, 0, -500));
        // A fast downward fling (8000, above the 1000 threshold, and faster than it moves
        // sideways) hides the sheet.
        assertEquals(5, release(1000, 0, 8000));
        // A sideways speed of 9000 from 1000 stops half-expanded instead. From 1100 the same fling
        // still hides, so position counts too.
        assertEquals(6, release(1000, 9000, 8000));
        assertEquals(5, release(1100, 9000, 8000));
        // Without vertical speed the nearest offset wins: 200 expands, 700 is closer to 500 than
        // to 1500, and 1400 collapses.
        assertEquals(3, release(200, 0, 0));
        assertEquals(6, release(700, 0, 0));
        assertEquals(4, release(1400, 0, 0));
        // A slow downward move (500, under the threshold) does not hide. It picks the nearer of
        // half-expanded and collapsed: 1500 from 1400, 500 from 600.
        assertEquals(4, release(1400, 0, 500));
        assertEquals(6, release(600, 0, 500));
    }

    @Test
    public void savedStateSurvivesAParcel() {
        behavior.state = 6;
        behavior.peekHeight = 200;
        behavior.fitToContents = false;
        behavior.hideable = true;
        behavior.skipCollapsed = true;
        Parcel parcel = Parcel.obtain();
        // Writes every saved field, then rewinds the parcel so the creator reads from the start.
        new SheetSavedState(AbsSavedState.EMPTY_STATE, behavior).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SheetSavedState restored = SheetSavedState.CREATOR.createFromParcel(parcel);
        // The empty super state must come back as the same singleton, not as an equal copy.
        assertSame(AbsSavedState.EMPTY_STATE, restored.getSuperState());
        assertEquals(6, restored.state);
        assertEquals(200, restored.peekHeight);
        assertEquals(false, restored.fitToContents);
        assertEquals(true, restored.hideable);
        assertEquals(true, restored.skipCollapsed);
    }

    @Test
    public void schedulerSettlesOnceAFrameToTheLatestState() {
        // Attaching the sheet gives it a handler to post the settle work to.
        activity.setContentView(sheet);
        // The behavior has no view yet, so scheduling is skipped and pendingState keeps its
        // default 0.
        SheetUpdateScheduler none = new SheetUpdateScheduler(behavior);
        none.scheduleUpdate(3);
        assertFalse(none.scheduled);
        assertEquals(0, none.pendingState);

        behavior.viewRef = new WeakReference<>(sheet);
        SideSheetBehavior side = new SideSheetBehavior();
        side.viewRef = new WeakReference<>(sheet);
        SheetUpdateScheduler bottom = new SheetUpdateScheduler(behavior);
        SheetUpdateScheduler sideScheduler = new SheetUpdateScheduler(side);
        // Two requests per scheduler before a frame: both post once, and neither state changes
        // until the main looper runs.
        bottom.scheduleUpdate(3);
        bottom.scheduleUpdate(6);
        sideScheduler.scheduleUpdate(3);
        sideScheduler.scheduleUpdate(4);
        assertTrue(bottom.scheduled && sideScheduler.scheduled);
        assertEquals(4, behavior.state);
        assertEquals(5, side.state);
        // Running 100 ms of the main looper executes the posted settles. They clear the flags and
        // apply only the latest request, 6 and 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(bottom.scheduled || sideScheduler.scheduled);
        assertEquals(6, behavior.state);
        assertEquals(4, side.state);
    }

    @Test
    public void animationUpdaterSetsCornerOrHint() {
        behavior.materialShapeDrawable = new MaterialShapeDrawable(Color.WHITE);
        behavior.materialShapeDrawable.pathDirty = false;
        // At fraction 1 the animator's value is 16, the end of the 0 to 16 range.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 16f);
        animator.setCurrentFraction(1f);
        // kind 0 copies the value into the shape's corner interpolation and marks the path dirty.
        new AnimationUpdater(0, behavior).onAnimationUpdate(animator);
        assertEquals(16f, behavior.materialShapeDrawable.drawableState.interpolation, 0f);
        assertTrue(behavior.materialShapeDrawable.pathDirty);
        behavior.materialShapeDrawable.pathDirty = false;
        // Repeating the same value leaves the path clean, so an unchanged value causes no redraw.
        new AnimationUpdater(0, behavior).onAnimationUpdate(animator);
        assertFalse(behavior.materialShapeDrawable.pathDirty);

        TextInputLayout field = new TextInputLayout(activity);
        animator.setCurrentFraction(0.5f);
        // kind 1 takes the value at fraction 0.5 of 0 to 16, which is 8, as the text field's hint
        // expansion fraction.
        new AnimationUpdater(1, field).onAnimationUpdate(animator);
        assertEquals(8f, field.collapsingTextHelper.expansionFraction, 0f);
    }

    @Test
    public void imeTranslationFollowsOnlyTheImeAnimation() {
        ImeTranslationHelper helper = new ImeTranslationHelper(sheet);
        helper.offset = 200;
        sheet.setTranslationY(42);
        WindowInsetsAnimationCompat bars = new WindowInsetsAnimationCompat(WindowInsetsCompat.Type.statusBars(), null, 300);
        // A status-bar animation alone leaves the translation at 42.
        helper.applyInsets(null, List.of(bars));
        assertEquals(42f, sheet.getTranslationY(), 0f);
        WindowInsetsAnimationCompat ime = new WindowInsetsAnimationCompat(WindowInsetsCompat.Type.ime(), null, 300);
        ime.setFraction(0.25f);
        // With an IME animation at fraction 0.25, the translation becomes 150, which is 200 moved
        // a quarter of the way to 0.
        helper.applyInsets(null, List.of(bars, ime));
        assertEquals(150f, sheet.getTranslationY(), 0f);
    }
}
