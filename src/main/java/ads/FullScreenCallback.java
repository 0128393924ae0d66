package ads;

import callback.ArgFunction;
import callback.NoArgFunction;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Forgets the shown ad once it is dismissed or fails to show, then tells the given function.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final RewardedAdHelper helper;
    public final NoArgFunction onDismissed;
    public final ArgFunction onFailed;

    public FullScreenCallback(RewardedAdHelper helper, NoArgFunction onDismissed, ArgFunction onFailed) {
        this.helper = helper;
        this.onDismissed = onDismissed;
        this.onFailed = onFailed;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        helper.rewardedAd = null;
        onDismissed.call();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        helper.rewardedAd = null;
        onFailed.apply(adError);
    }
}
