/*
 * Hosts the home screen. onCreate inflates the layout and initialises PreferenceUtils before any
 * helper can read settings. It gives both menu buttons and the web view client helper objects that
 * receive this activity, loads the base URL under a progress overlay, then requests a banner, an
 * interstitial and a rewarded video ad, in that order. HomeActivityTest reads the public ad
 * fields.
 */
package com.talterex.waterfootprintcalculator.ui.home

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.talterex.waterfootprintcalculator.R
import infix.imrankst1221.rocket.library.utility.PreferenceUtils

class HomeActivity : AppCompatActivity() {

    val TAG = "HomeActivity"
    lateinit var mContext: Context
    /**
     * Once true, loadBaseWebView does nothing, so the base URL and progress overlay appear only on
     * the first call per activity instance.
     */
    var isViewLoaded = false
    /**
     * Assigned in onCreate by initInterstitialAdMob, like mRewardedVideoAd below; reading either
     * one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mInterstitial: InterstitialAd
    lateinit var mRewardedVideoAd: RewardedVideoAd
    val mHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        mContext = this
        PreferenceUtils.init(this)
        findViewById<View>(R.id.img_left_menu).setOnClickListener(HomeLeftMenuClickListener(this))
        findViewById<View>(R.id.img_right_menu).setOnClickListener(HomeRightMenuClickListener(this))
        findViewById<WebView>(R.id.web_view).webViewClient = HomeWebClient(this)
        loadBaseWebView()
        initBannerAdMob(getString(R.string.admob_banner_id))
        initInterstitialAdMob(getString(R.string.admob_interstitial_id))
        initRewardedAdMob(getString(R.string.admob_rewarded_id))
    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message posted to mHandler;
        // HomeActivityTest expects no ad to reload after destroy.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun loadBaseWebView() {
        if (!isViewLoaded) {
            findViewById<View>(R.id.layout_progress).visibility = View.VISIBLE
            findViewById<WebView>(R.id.web_view).loadUrl(getString(R.string.base_url))
            isViewLoaded = true
        }
    }

    fun webviewReload() {
        findViewById<WebView>(R.id.web_view).reload()
    }

    fun initBannerAdMob(adMobBannerID: String) {
        val adView = AdView(this)
        adView.adUnitId = adMobBannerID
        adView.adListener = HomeBannerAdListener(this, adMobBannerID)
        val viewAdmob = findViewById<LinearLayout>(R.id.view_admob)
        // Clearing first means a repeat call replaces the banner instead of stacking a second
        // AdView in view_admob.
        viewAdmob.removeAllViews()
        viewAdmob.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    fun initInterstitialAdMob(interstitialAdID: String) {
        mInterstitial = InterstitialAd(this)
        mInterstitial.adUnitId = interstitialAdID
        mInterstitial.adListener = HomeInterstitialAdListener(this, interstitialAdID)
        mInterstitial.loadAd(AdRequest.Builder().build())
    }

    fun initRewardedAdMob(rewardedAdID: String) {
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this)
        mRewardedVideoAd.rewardedVideoAdListener = HomeRewardedAdListener(this, rewardedAdID)
        mRewardedVideoAd.loadAd(rewardedAdID, AdRequest.Builder().build())
    }
}
