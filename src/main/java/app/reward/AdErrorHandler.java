/*
 * Performs one of two small checks selected by kind: kind 0 requires a non-null AdError and
 * returns Unit, and any other kind returns whether its argument is null.
 */
package app.reward;

import com.google.android.gms.ads.AdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdErrorHandler implements Function1 {
    public final int kind;
    public AdErrorHandler(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AdError it = (AdError) obj;
                Intrinsics.checkNotNullParameter(it, "adError");
                return Unit.INSTANCE;

            default:
                return obj == null;
        }
    }
}
