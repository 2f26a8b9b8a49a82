/*
 * Shows the interstitial as soon as it loads. On a failed load it logs the code and asks
 * HomeActivity to rebuild the interstitial after a delay.
 */
package com.talterex.waterfootprintcalculator.ui.home

import android.util.Log
import com.google.android.gms.ads.AdListener
import infix.imrankst1221.rocket.library.utility.PreferenceUtils

class HomeInterstitialAdListener(
    private val activity: HomeActivity,
    private val interstitialAdID: String
) : AdListener() {

    override fun onAdLoaded() {
        activity.mInterstitial.show()
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        // If AD_DELAY is unset, the wait is 600000 ms (ten minutes), much longer than the banner's
        // default.
        Log.e(activity.TAG, "Admob Interstitial error -$errorCode")
        // Retry loading the interstitial after the configured delay
        activity.mHandler.postDelayed({ activity.initInterstitialAdMob(interstitialAdID) }, PreferenceUtils.getInstance().getIntegerValue("AD_DELAY", 600000).toLong())
    }
}
