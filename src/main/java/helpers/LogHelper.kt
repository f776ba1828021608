/*
 * Writes a debug line to Logcat.
 */
package helpers

import android.util.Log

/**
 * Debug logging of an event and its cause under a tag.
 */
object LogHelper {
    fun logDebug(message: String, cause: String, tag: String) {
        // The two strings are joined with no separator: "Load failed" + ": timeout" logs "Load
        // failed: timeout".
        Log.d(tag, message + cause)
    }
}
