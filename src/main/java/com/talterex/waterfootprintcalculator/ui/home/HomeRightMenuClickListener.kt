/*
 * Mirrors the left menu listener for the right button. It puts the drawer on the right edge with
 * right-to-left layout and text. It then follows the RIGHT_MENU preference (default RIGHT_SLIDER)
 * to toggle the drawer, reload, share, reload the base page, or do nothing. Values that match no
 * branch leave only the layout change.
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

class HomeRightMenuClickListener(private val activity: HomeActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val params = activity.findViewById<NavigationView>(R.id.navigation_view).layoutParams as DrawerLayout.LayoutParams
        // Layout params are read, changed and reassigned so the drawer layout picks up the new
        // gravity. These settings overwrite whatever the left listener last applied to the shared
        // view.
        params.gravity = Gravity.RIGHT
        activity.findViewById<NavigationView>(R.id.navigation_view).layoutParams = params
        activity.findViewById<NavigationView>(R.id.navigation_view).layoutDirection = View.LAYOUT_DIRECTION_RTL
        activity.findViewById<NavigationView>(R.id.navigation_view).textDirection = View.TEXT_DIRECTION_RTL
        val rightMenuClick = PreferenceUtils.getInstance().getStringValue("RIGHT_MENU", "RIGHT_SLIDER")
        if (rightMenuClick == "RIGHT_SLIDER") {
            // After 100 ms the drawer layout is looked up again, and the END drawer is closed if
            // open or opened if closed.
            Handler().postDelayed({
                val drawerLayout = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END)
                } else {
                    drawerLayout.openDrawer(Gravity.END)
                }
            }, 100)
        } else if (rightMenuClick == "RIGHT_RELOAD") {
            activity.webviewReload()
        } else if (rightMenuClick == "RIGHT_SHARE") {
            UtilMethods.shareTheApp(activity.mContext)
        } else if (rightMenuClick == "RIGHT_HOME") {
            // The flag is reset before loadBaseWebView runs, so that method sees it as false.
            activity.isViewLoaded = false
            activity.loadBaseWebView()
        } else if (rightMenuClick == "RIGHT_HIDE") {
            // hidden menu: nothing to do
        }
    }
}
