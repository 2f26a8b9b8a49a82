/*
 * Handles the left menu button. It first moves the navigation drawer to the start edge with
 * left-to-right layout and text. It then acts on the LEFT_MENU preference (default LEFT_SLIDER):
 * toggle the drawer, reload the web view, share the app, reload the base page, or do nothing. An
 * unrecognised value matches no branch, so only the layout change takes effect.
 */
package com.talterex.waterfootprintcalculator.ui.home

import android.os.Handler
import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import infix.imrankst1221.codecanyon.R
import infix.imrankst1221.rocket.library.utility.PreferenceUtils
import infix.imrankst1221.rocket.library.utility.UtilMethods

class HomeLeftMenuClickListener(private val activity: HomeActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The drawer's own params are changed in place, so it keeps its open state.
        val params = activity.findViewById<NavigationView>(R.id.navigation_view).layoutParams as DrawerLayout.LayoutParams
        // The right menu listener gives this same NavigationView RIGHT gravity and RTL direction.
        // Each click therefore resets the side before acting.
        params.gravity = Gravity.START
        activity.findViewById<NavigationView>(R.id.navigation_view).layoutParams = params
        activity.findViewById<NavigationView>(R.id.navigation_view).layoutDirection = View.LAYOUT_DIRECTION_LTR
        activity.findViewById<NavigationView>(R.id.navigation_view).textDirection = View.TEXT_DIRECTION_LTR
        val leftMenuClick = PreferenceUtils.getInstance().getStringValue("LEFT_MENU", "LEFT_SLIDER")
        if (leftMenuClick == "LEFT_SLIDER") {
            // The toggle runs 100 ms later, after the gravity change above has been applied. It
            // checks and opens START to match that gravity.
            Handler().postDelayed({
                val drawerLayout = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START)
                } else {
                    drawerLayout.openDrawer(Gravity.START)
                }
            }, 100)
        } else if (leftMenuClick == "LEFT_RELOAD") {
            activity.webviewReload()
        } else if (leftMenuClick == "LEFT_SHARE") {
            UtilMethods.shareTheApp(activity.mContext)
        } else if (leftMenuClick == "LEFT_HOME") {
            // The flag is reset before loadBaseWebView runs, so that method sees it as false.
            activity.isViewLoaded = false
            activity.loadBaseWebView()
        } else if (leftMenuClick == "LEFT_HIDE") {
            // hidden menu: nothing to do
        }
    }
}
