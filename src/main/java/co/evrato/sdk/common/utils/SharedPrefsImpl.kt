/*
 * Reads and writes string and boolean values in a private SharedPreferences file named by
 * sharedPreferences, which defaults to the SDK's own name. Each call fetches the preferences from
 * context again, so changing that var sends later calls to a different file. Writes and removals
 * use apply, which updates memory at once and saves to disk in the background.
 */
package co.evrato.sdk.common.utils

import android.content.Context

class SharedPrefsImpl(
    override val context: Context,
    override var sharedPreferences: String = defaultSharedPreferences
) : SharedPrefs {

    override fun write(key: String, value: String) {
        context.getSharedPreferences(sharedPreferences, Context.MODE_PRIVATE).edit()
            .putString(key, value)
            .apply()
    }

    override fun writeBoolean(key: String, value: Boolean) {
        context.getSharedPreferences(sharedPreferences, Context.MODE_PRIVATE).edit()
            .putBoolean(key, value)
            .apply()
    }

    override fun read(key: String): String? {
        val sp = context.getSharedPreferences(sharedPreferences, Context.MODE_PRIVATE)
        // A missing key gives null here and false in readBoolean.
        return sp.getString(key, null)
    }

    override fun readBoolean(key: String): Boolean {
        val sp = context.getSharedPreferences(sharedPreferences, Context.MODE_PRIVATE)
        return sp.getBoolean(key, false)
    }

    override fun remove(key: String) {
        context.getSharedPreferences(sharedPreferences, Context.MODE_PRIVATE).edit()
            .remove(key)
            .apply()
    }

    companion object {
        private const val defaultSharedPreferences = "shpref_default_evrato_sdk"
    }
}
