// Stand-in for the ads SDK's rewarded video: only the members the app calls.
package com.google.android.gms.ads.reward

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.loadNoFill
import com.google.android.gms.ads.logShow

interface RewardItem

interface RewardedVideoAdListener {
    fun onRewardedVideoAdLoaded()
    fun onRewardedVideoAdOpened()
    fun onRewardedVideoStarted()
    fun onRewardedVideoAdClosed()
    fun onRewarded(rewardItem: RewardItem)
    fun onRewardedVideoAdLeftApplication()
    fun onRewardedVideoAdFailedToLoad(errorCode: Int)
    fun onRewardedVideoCompleted()
}

class RewardedVideoAd {
    var rewardedVideoAdListener: RewardedVideoAdListener? = null
    private var adUnitId = ""

    fun loadAd(adUnitId: String, request: AdRequest) {
        this.adUnitId = adUnitId
        // Unlike the SDK, sends no request: each load logs, then fails with code 3.
        loadNoFill(adUnitId) { rewardedVideoAdListener?.onRewardedVideoAdFailedToLoad(it) }
    }

    fun show() = logShow(adUnitId)
}
