/*
 * When run, hides the progress overlay in the web client's activity if it is still visible. An
 * overlay that is already gone or invisible is left alone.
 */
package com.talterex.waterfootprintcalculator.ui.home

import android.view.View
import android.widget.RelativeLayout
import infix.imrankst1221.codecanyon.R

class HomeWebPageStartedRunnable(private val webClient: HomeWebClient) : Runnable {

    override fun run() {
        if (webClient.activity.findViewById<RelativeLayout>(R.id.layout_progress).visibility == View.VISIBLE) {
            webClient.activity.findViewById<RelativeLayout>(R.id.layout_progress).visibility = View.GONE
        }
    }
}
