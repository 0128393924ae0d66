/*
 * Stores a bottom sheet's settings alongside the view's own saved state. The behavior constructor
 * captures the settings when saving. writeToParcel writes the super state and then five ints, and
 * the Parcel constructor reads those ints back in the same order.
 */
package app.sheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Saves the state, peek height, fitToContents, hideable and skipCollapsed so the sheet can be
 * restored after the view state is recreated.
 */
public final class SheetSavedState extends AbsSavedState {
    /**
     * Parcelable requires this static CREATOR to rebuild instances; here it is a SavedStateCreator
     * built with kind 5.
     */
    public static final Parcelable.Creator<SheetSavedState> CREATOR = new SavedStateCreator(5);
    public final boolean fitToContents;
    public final boolean hideable;
    public final int peekHeight;
    public final boolean skipCollapsed;
    public final int state;
    public SheetSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        this.state = parcel.readInt();
        this.peekHeight = parcel.readInt();
        // Booleans travel as ints, and only exactly 1 reads back as true, so any other stored
        // value gives false.
        this.fitToContents = parcel.readInt() == 1;
        this.hideable = parcel.readInt() == 1;
        this.skipCollapsed = parcel.readInt() == 1;
    }
    public SheetSavedState(AbsSavedState superState, BottomSheetBehavior behavior) {
        super(superState);
        this.state = behavior.state;
        this.peekHeight = behavior.peekHeight;
        this.fitToContents = behavior.fitToContents;
        this.hideable = behavior.hideable;
        this.skipCollapsed = behavior.skipCollapsed;
    }
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(getSuperState(), flags);
        // The write order must match the read order in the Parcel constructor; swapping two writes
        // would, for example, load peekHeight into state.
        out.writeInt(this.state);
        out.writeInt(this.peekHeight);
        out.writeInt(this.fitToContents ? 1 : 0);
        out.writeInt(this.hideable ? 1 : 0);
        out.writeInt(this.skipCollapsed ? 1 : 0);
    }
}
