// Stand-in for Google Mobile Ads (not served here). No ad server is reached: an ad loads for any
// non-empty unit id, and showing it reports shown, then dismissed. Like a billing stand-in it
// never grants the reward by itself; only a test's own call may set grantReward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    public static boolean grantReward = false;

    private FullScreenContentCallback callback = new FullScreenContentCallback();

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            loadCallback.onAdFailedToLoad(new LoadAdError("No ad unit id"));
        } else {
            loadCallback.onAdLoaded(new RewardedAd());
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * This calls back synchronously. The SDK shows a full-screen ad and calls back later.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        callback.onAdShowedFullScreenContent();
        if (grantReward) {
            listener.onUserEarnedReward(new RewardItem(1, "unlock"));
        }
        callback.onAdDismissedFullScreenContent();
    }
}
