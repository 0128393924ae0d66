/*
 * Wraps RewardedAd.load for one ad unit and keeps the result in the public rewardedAd field.
 * FullScreenCallback also writes that field, setting it back to null after a show ends.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Loads one rewarded ad for adUnitId; rewardedAd is null until one is loaded.
 */
public final class RewardedAdHelper {
    public final Activity activity;
    public final String adUnitId;
    public final String tag = "RewardedAdHelper";
    public RewardedAd rewardedAd;

    public RewardedAdHelper(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /**
     * Asynchronous: the request starts here, and the SDK later calls exactly one of the two
     * overrides below. Each call sends a new request.
     */
    public final void load(Function0 onLoaded, Function1 onFailed) {
        RewardedAd.load(activity, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                // Stored before onLoaded runs, so the callback can use helper.rewardedAd
                // immediately.
                rewardedAd = ad;
                onLoaded.invoke();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d(tag, error.getMessage());
                // A failed load also drops any ad kept from an earlier call, so rewardedAd is
                // non-null only after the latest load succeeded.
                rewardedAd = null;
                onFailed.invoke(error);
            }
        });
    }
}
