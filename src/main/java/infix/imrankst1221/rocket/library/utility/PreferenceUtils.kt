/*
 * Keeps one app-wide SharedPreferences in a singleton; every reader needs init to have run, or the
 * lateinit read throws.
 */
package infix.imrankst1221.rocket.library.utility

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

// The default SharedPreferences; HomeActivity calls init first
object PreferenceUtils {

    private lateinit var preferences: SharedPreferences

    fun getInstance() = this

    fun init(context: Context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * getString can still yield null, so the elvis falls back to defaultValue and the result is
     * never null.
     */
    fun getStringValue(key: String, defaultValue: String) = preferences.getString(key, defaultValue) ?: defaultValue

    fun getIntegerValue(key: String, defaultValue: Int) = preferences.getInt(key, defaultValue)
}
