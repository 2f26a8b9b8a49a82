/*
 * Two stateless helpers: a debug-log wrapper, and a share action that offers this package's store
 * link as plain text through a system chooser with no title.
 */
package infix.imrankst1221.rocket.library.utility

import android.content.Context
import android.content.Intent
import android.util.Log

object UtilMethods {

    fun printLog(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun shareTheApp(context: Context) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.packageName)
        context.startActivity(Intent.createChooser(intent, null))
    }
}
