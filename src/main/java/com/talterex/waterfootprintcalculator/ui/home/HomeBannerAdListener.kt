/*
 * Handles banner ad load results for HomeActivity. On success it shows the ad container and slides
 * the footer in. On failure it logs the error code and schedules initBannerAdMob again through the
 * activity's handler.
 */
package com.talterex.waterfootprintcalculator.ui.home

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import infix.imrankst1221.codecanyon.R
import infix.imrankst1221.rocket.library.utility.PreferenceUtils
import infix.imrankst1221.rocket.library.utility.UtilMethods

class HomeBannerAdListener(
    private val activity: HomeActivity,
    private val adMobBannerID: String
) : AdListener() {

    /**
     * Runs on the UI thread because it changes views. The footer is shown and animated only if it
     * was GONE, so later loads do not replay the animation.
     */
    override fun onAdLoaded() {
        activity.runOnUiThread {
            activity.findViewById<LinearLayout>(R.id.view_admob).visibility = View.VISIBLE
            if (activity.findViewById<LinearLayout>(R.id.layout_footer).visibility == View.GONE) {
                activity.findViewById<LinearLayout>(R.id.layout_footer).visibility = View.VISIBLE
                val animation = AnimationUtils.loadAnimation(activity.mContext, com.talterex.waterfootprintcalculator.R.anim.anim_slide_up)
                activity.findViewById<LinearLayout>(R.id.layout_footer).startAnimation(animation)
            }
        }
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        // If no AD_DELAY is stored, the retry waits 10000 ms (10 seconds). Each failure schedules
        // exactly one new attempt.
        UtilMethods.printLog(activity.TAG, "Banner ad error code: " + errorCode)
        // Retry loading the banner after the configured delay
        activity.mHandler.postDelayed({ activity.initBannerAdMob(adMobBannerID) }, PreferenceUtils.getInstance().getIntegerValue("AD_DELAY", 10000).toLong())
    }
}
