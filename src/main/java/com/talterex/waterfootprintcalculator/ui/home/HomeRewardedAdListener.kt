/*
 * Shows the rewarded video once it loads and retries loading after a failure. Every other callback
 * is empty, so opening, completion and the reward itself cause no action here.
 */
package com.talterex.waterfootprintcalculator.ui.home

import android.util.Log
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import infix.imrankst1221.rocket.library.utility.PreferenceUtils

class HomeRewardedAdListener(
    private val activity: HomeActivity,
    private val rewardedAdID: String
) : RewardedVideoAdListener {

    override fun onRewardedVideoAdLoaded() {
        activity.mRewardedVideoAd.show()
    }

    override fun onRewardedVideoAdOpened() {
    }

    override fun onRewardedVideoStarted() {
    }

    override fun onRewardedVideoAdClosed() {
    }

    override fun onRewarded(rewardItem: RewardItem) {
    }

    override fun onRewardedVideoAdLeftApplication() {
    }

    /**
     * Worked delay: with AD_DELAY unset it is 1200000 + 20000 = 1220000 ms. With AD_DELAY set to
     * 10000 it is 30000 ms.
     */
    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
        Log.d(activity.TAG, "RewardedAd failed error - $errorCode")
        // Retry loading the rewarded ad after the configured delay plus 20 seconds
        activity.mHandler.postDelayed({ activity.initRewardedAdMob(rewardedAdID) }, PreferenceUtils.getInstance().getIntegerValue("AD_DELAY", 1200000).toLong() + 20000)
    }

    override fun onRewardedVideoCompleted() {
    }
}
