package androidx.fragment.app;

import ads.RewardedAdHelper;

import callback.ArgFunction;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Hands the earned reward to onReward.
 */
public final class f_2 implements OnUserEarnedRewardListener {
    public final RewardedAdHelper helper;
    public final ArgFunction onReward;

    public f_2(RewardedAdHelper helper, ArgFunction onReward) {
        this.helper = helper;
        this.onReward = onReward;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        onReward.apply(rewardItem);
    }
}
