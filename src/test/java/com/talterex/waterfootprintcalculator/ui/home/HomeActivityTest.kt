/*
 * Drives HomeActivity under Robolectric, where the ads classes fail every load and log each load
 * and show under the "Ads" tag. Tests count those log lines and advance the main looper's clock to
 * check delayed reloads. JUnit builds one test-class instance per test, so each test gets a fresh
 * activity from the field initialisers. Menu tests write the side's setting to the default
 * preferences before each click, then check the drawer, the web view and the started activities.
 */
package com.talterex.waterfootprintcalculator.ui.home

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.ads.AdView
import com.talterex.waterfootprintcalculator.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
    private val activity = controller.get()
    private val webView = activity.findViewById<WebView>(R.id.web_view)
    private val baseUrl = activity.getString(R.string.base_url)

    private fun visibility(id: Int) = activity.findViewById<View>(id).visibility

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Counts exact message matches, e.g. "loadAd " followed by the banner unit id, so other units'
     * logs are never counted.
     */
    private fun adLogs(call: String, adUnitId: Int) =
        ShadowLog.getLogsForTag("Ads").count { it.msg == call + " " + activity.getString(adUnitId) }

    @Test
    fun startsOnBasePageUnderProgress() {
        assertEquals(baseUrl, shadowOf(webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, visibility(R.id.layout_progress))
    }

    @Test
    fun pageStartHidesProgress() {
        webView.webViewClient.onPageStarted(webView, baseUrl, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, visibility(R.id.layout_progress))
    }

    @Test
    fun bannerRevealsFooterOnceAndReloadsAfterFailure() {
        val footer = activity.findViewById<View>(R.id.layout_footer)
        val banner = activity.findViewById<LinearLayout>(R.id.view_admob).getChildAt(0) as AdView
        // The second onAdLoaded leaves the cleared animation null, so the footer is revealed only
        // on the first load.
        banner.adListener!!.onAdLoaded()
        assertEquals(View.VISIBLE, visibility(R.id.view_admob))
        assertEquals(View.VISIBLE, footer.visibility)
        assertNotNull(footer.animation)
        footer.clearAnimation()
        banner.adListener!!.onAdLoaded()
        assertNull(footer.animation)
        reloadsAfter(R.string.admob_banner_id, 10000)
    }

    @Test
    fun interstitialShowsOnArrivalAndReloadsAfterFailure() {
        activity.mInterstitial.adListener!!.onAdLoaded()
        // One "show" log means the interstitial's show ran exactly once when the ad arrived.
        assertEquals(1, adLogs("show", R.string.admob_interstitial_id))
        reloadsAfter(R.string.admob_interstitial_id, 600000)
    }

    @Test
    fun rewardedVideoShowsOnArrivalAndReloadsAfterFailure() {
        activity.mRewardedVideoAd.rewardedVideoAdListener!!.onRewardedVideoAdLoaded()
        assertEquals(1, adLogs("show", R.string.admob_rewarded_id))
        reloadsAfter(R.string.admob_rewarded_id, 1220000)
    }

    // The start's load fails a frame before the test begins; none reloads once destroyed
    private fun reloadsAfter(adUnitId: Int, delay: Long) {
        // Banner example: after 9900 ms only onCreate's load is logged, and at 10000 ms the second
        // appears. After destroy, a further 10000 ms adds none.
        idle(delay - 100)
        assertEquals(1, adLogs("loadAd", adUnitId))
        idle(100)
        assertEquals(2, adLogs("loadAd", adUnitId))
        controller.destroy()
        idle(delay)
        assertEquals(2, adLogs("loadAd", adUnitId))
    }

    @Test
    fun leftMenuFollowsLeftMenuSetting() = menuFollowsSetting(R.id.img_left_menu, "LEFT", Gravity.START)

    @Test
    fun rightMenuFollowsRightMenuSetting() = menuFollowsSetting(R.id.img_right_menu, "RIGHT", Gravity.END)

    private fun menuFollowsSetting(buttonId: Int, side: String, gravity: Int) {
        val button = activity.findViewById<View>(buttonId)
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        fun click(action: String) {
            // E.g. the key "LEFT_MENU" gets the value "LEFT_SLIDER"; commit writes synchronously,
            // so the click sees the new value.
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(side + "_MENU", side + action).commit()
            button.performClick()
        }
        button.performClick()
        // No setting is stored for this first click, and the drawer still opens once frames are
        // drawn, so the slider is the default.
        idle(99)
        assertFalse(drawer.isDrawerVisible(gravity))
        slide()
        assertTrue(drawer.isDrawerOpen(gravity))
        click("_SLIDER")
        // A second slider click toggles the open drawer shut.
        slide()
        assertFalse(drawer.isDrawerVisible(gravity))

        click("_RELOAD")
        assertEquals(1, shadowOf(webView).reloadInvocations)

        click("_SHARE")
        // The started activity is the chooser; its EXTRA_INTENT carries the share intent built by
        // UtilMethods.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("?id=" + activity.packageName))

        // Loading about:blank first makes the next assertion prove that HOME loaded baseUrl again,
        // rather than reading the start's load.
        webView.loadUrl("about:blank")
        click("_HOME")
        assertEquals(baseUrl, shadowOf(webView).lastLoadedUrl)

        click("_HIDE")
        slide()
        // The hide action leaves the drawer closed after click and slide.
        assertFalse(drawer.isDrawerVisible(gravity))
    }

    // The drawer slides only as the window is drawn
    private fun slide() = repeat(60) {
        // 60 steps of 16 ms advance the clock 960 ms, and each draw into a 1×1 bitmap moves the
        // drawer's slide forward.
        idle(16)
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
    }
}
