/*
 * Shows the fragment's rewarded ad after closing any open dialog. It builds three callbacks and
 * hands them to the helper's wrappers: a RewardEarnedCallback tied to prefKey for the reward, a
 * NoOpAction for dismissal and a kind 0 AdErrorHandler for show failures. If no ad is loaded, it
 * only logs and returns.
 */
package app.reward;

import android.app.Dialog;
import android.util.Log;

import ads.EarnedRewardListener;
import ads.FullScreenCallback;
import ads.RewardedAdHelper;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.drasaza.songsold.fragment.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RewardAdAction implements Function0 {
    public final HomeFragment fragment;
    public final String prefKey;
    public RewardAdAction(HomeFragment fragment, String prefKey) {
        this.fragment = fragment;
        this.prefKey = prefKey;
    }
    @Override
    public final Object invoke() {
        Dialog dialog = fragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        RewardedAdHelper helper = fragment.rewardedAdHelper;
        if (helper == null) {
            // rewardedAdHelper must be set before invoke runs; if it is not, this throws, so the
            // throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("rewardedAdHelper");
            throw null;
        }
        RewardEarnedCallback onUserEarnedReward = new RewardEarnedCallback(fragment, this.prefKey);
        NoOpAction onAdDismissed = new NoOpAction();
        AdErrorHandler onAdFailed = new AdErrorHandler(0);
        RewardedAd rewardedAd = helper.rewardedAd;
        if (rewardedAd == null) {
            Log.d(helper.tag, "The rewarded ad wasn't ready yet.");
        } else {
            rewardedAd.setFullScreenContentCallback(new FullScreenCallback(helper, onAdDismissed, onAdFailed));
            // The field is read again instead of reusing rewardedAd, so show is skipped if the
            // field became null after the callback was set.
            RewardedAd rewardedAd2 = helper.rewardedAd;
            if (rewardedAd2 != null) {
                EarnedRewardListener rewardListener = new EarnedRewardListener(helper, onUserEarnedReward);
                rewardedAd2.show(helper.activity, rewardListener);
            }
        }
        return Unit.INSTANCE;
    }
}
