/*
 * Adapts the SDK's reward event to a Kotlin function value, passing the RewardItem through
 * unchanged. The helper reference is stored but not read here.
 */
package ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import kotlin.jvm.functions.Function1;

/**
 * Hands the earned reward to onReward.
 */
public final class EarnedRewardListener implements OnUserEarnedRewardListener {
    public final RewardedAdHelper helper;
    public final Function1 onReward;

    public EarnedRewardListener(RewardedAdHelper helper, Function1 onReward) {
        this.helper = helper;
        this.onReward = onReward;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // Whatever the function returns is ignored.
        onReward.invoke(rewardItem);
    }
}
