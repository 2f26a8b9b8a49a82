// Stand-in for the Google Mobile Ads SDK: only the members the app calls. No ad server is
// reached, so each load fails with code 3 (no fill).
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.google.android.gms.ads.reward.RewardedVideoAd

internal fun loadNoFill(adUnitId: String, onFailedToLoad: (Int) -> Unit) {
    Log.d("Ads", "loadAd $adUnitId")
    Handler(Looper.getMainLooper()).post { onFailedToLoad(3) }
}

internal fun logShow(adUnitId: String) = Log.d("Ads", "show $adUnitId")

open class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(errorCode: Int) {}
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdView(context: Context) : View(context) {
    var adUnitId = ""
    var adListener: AdListener? = null

    fun loadAd(request: AdRequest) = loadNoFill(adUnitId) { adListener?.onAdFailedToLoad(it) }
}

class InterstitialAd(context: Context) {
    var adUnitId = ""
    var adListener: AdListener? = null

    fun loadAd(request: AdRequest) = loadNoFill(adUnitId) { adListener?.onAdFailedToLoad(it) }

    /**
     * Only logs here; the SDK's show displays the loaded full-screen ad.
     */
    fun show() = logShow(adUnitId)
}

object MobileAds {
    fun getRewardedVideoAdInstance(context: Context) = RewardedVideoAd()
}
