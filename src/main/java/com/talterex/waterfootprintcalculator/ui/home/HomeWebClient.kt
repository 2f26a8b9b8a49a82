/*
 * Forwards each page start to HomeWebPageStartedRunnable, posted to the main looper so it runs on
 * the UI thread after onPageStarted returns.
 */
package com.talterex.waterfootprintcalculator.ui.home

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient

class HomeWebClient(val activity: HomeActivity) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Handler(Looper.getMainLooper()).post(HomeWebPageStartedRunnable(this))
    }
}
