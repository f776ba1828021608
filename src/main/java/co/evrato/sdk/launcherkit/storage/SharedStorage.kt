/*
 * A key-value store that writes to an in-memory map until it is switched to persistent mode, and
 * from then on to private shared preferences named after the experience id. Every operation checks
 * the mode flag to choose its backing store.
 */
package co.evrato.sdk.launcherkit.storage

import android.content.Context

/**
 * The key-value storage that the experiences of one project share. It lasts as long as the app
 * runs; once persistent, in the app's preferences across starts.
 */
internal class SharedStorage(context: Context, experienceId: String) {
    private val preferences = context.getSharedPreferences("evrato_storage_$experienceId", Context.MODE_PRIVATE)
    private val memory = mutableMapOf<String, String>()
    private var persistent = false

    /**
     * A missing key throws NoSuchElementException rather than returning null, so callers must
     * expect the exception.
     */
    fun read(key: String): String =
        (if (persistent) preferences.getString(key, null) else memory[key])
            ?: throw NoSuchElementException("No value stored for $key")

    fun write(key: String, value: String) {
        if (persistent) preferences.edit().putString(key, value).apply() else memory[key] = value
    }

    fun remove(key: String) {
        if (persistent) preferences.edit().remove(key).apply() else memory.remove(key)
    }

    fun clear() {
        if (persistent) preferences.edit().clear().apply() else memory.clear()
    }

    /** Moving to persistent storage keeps what was stored so far. */
    fun setPersistent(enable: Boolean) {
        // Only the switch from off to on migrates data: every in-memory entry is copied into
        // preferences in one edit, then the map is emptied. Switching back off leaves preferences
        // untouched and starts again from an empty map.
        if (enable && !persistent) {
            preferences.edit().apply { memory.forEach { (k, v) -> putString(k, v) } }.apply()
            memory.clear()
        }
        persistent = enable
    }

    fun isPersistent(): Boolean = persistent
}
