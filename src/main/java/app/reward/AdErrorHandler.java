package app.reward;

import callback.ArgFunction;

import com.google.android.gms.ads.AdError;
import com.drasaza.songsold.fragment.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

import result.Done;

/**
 * kind 0 checks that the AdError is non-null and otherwise ignores it; any other kind returns
 * whether the argument is null.
 */
public final class AdErrorHandler implements ArgFunction {
    public final int kind;
    public AdErrorHandler(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                AdError it = (AdError) obj;
                int initialIndex = HomeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(it, "adError");
                return Done.INSTANCE;

            default:
                return obj == null;
        }
    }
}
