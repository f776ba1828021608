package co.evrato.sdk.common.enums

import android.util.Log

/**
 * A utility class for logging messages with different log levels and controlling the debug output.
 *
 * @property tag The tag used to identify the log messages.
 */
open class Logger(val tag: String) {

    /**
     * debugEnabled is shared by every Logger, so switching it changes debug output for all tags at
     * once.
     */
    companion object {
        /** Determines whether debug logs should be enabled. */
        var debugEnabled = false
    }

    /**
     * Logs an error message with the given tag.
     *
     * @param message The message to log as an error.
     */
    fun error(message: String) {
        Log.e(tag, message)
    }

    /**
     * Logs a debug message with the given tag if debugging is enabled.
     *
     * @param message The message to log as debug information.
     */
    fun log(message: String) {
        // Only debug output is gated here; error always logs.
        if (debugEnabled) {
            Log.d(tag, message)
        }
    }
}
