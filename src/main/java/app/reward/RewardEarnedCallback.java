/*
 * Records an earned reward. When the ad reports a reward, it stores true under prefKey in the
 * activity's "iRingTones" preferences and then refreshes the fragment's list adapter so rows can
 * reflect the unlock. The reward's type is only null-checked, and its amount is not read.
 */
package app.reward;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.drasaza.songsold.fragment.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RewardEarnedCallback implements Function1 {
    public final HomeFragment fragment;
    public final String prefKey;
    public RewardEarnedCallback(HomeFragment fragment, String prefKey) {
        this.fragment = fragment;
        this.prefKey = prefKey;
    }
    @Override
    public final Object invoke(Object obj) {
        RewardItem rewardItem = (RewardItem) obj;
        Intrinsics.checkNotNullParameter(rewardItem, "rewardItem");
        Intrinsics.checkNotNullExpressionValue(rewardItem.getType(), "getType(...)");
        Context requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // MODE_PRIVATE keeps the file to the app. apply() writes in the background, so a read
        // right after may not yet see the change.
        SharedPreferences sharedPreferences = requireActivity.getSharedPreferences("iRingTones", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // Writing true is idempotent, so a second reward for the same key leaves the stored value
        // unchanged.
        sharedPreferences.edit().putBoolean(this.prefKey, true).apply();
        RecyclerView.Adapter adapter = fragment.adapter;
        if (adapter != null) {
            // notifyDataSetChanged redraws every row because the changed position is not known
            // here; a null adapter skips the refresh.
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
