// Stand-in for a Xiaomi ad-mediation reward video: showing it plays to the end and rewards, unless a
// test has the viewer close it early.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;

public class MMRewardVideoAd {
    /** Set by a test to have the viewer close the next video before its end. */
    public static boolean closeNextEarly;
    private RewardVideoAdInteractionListener listener;

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        listener.onAdShown(this);
        if (closeNextEarly) {
            closeNextEarly = false;
            Log.i("MiMoNewSdk", "reward video shown, skipped and closed");
            listener.onAdVideoSkipped(this);
        } else {
            Log.i("MiMoNewSdk", "reward video shown, watched to the end and closed");
            listener.onAdReward(this, new MMAdReward());
            listener.onAdVideoComplete(this);
        }
        listener.onAdClosed(this);
    }

    public void destroy() {
        listener = null;
        Log.i("MiMoNewSdk", "reward video destroyed");
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }
}
