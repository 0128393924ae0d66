/*
 * Parcelable creator whose behaviour is chosen by kind. kind 5 builds SheetSavedState instances
 * and typed arrays. Any other kind yields null from createFromParcel and a plain Object array from
 * newArray.
 */
package app.sheet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * kind 5 makes SheetSavedState from a Parcel.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (kind) {
            case 5:
                return new SheetSavedState(parcel, loader);
            default:
                return null;
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The one-argument form delegates with a null class loader.
        return createFromParcel(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 5:
                // A typed array lets Parcel code store SheetSavedState elements without a cast
                // failure.
                return new SheetSavedState[size];
            default:
                return new Object[size];
        }
    }
}
