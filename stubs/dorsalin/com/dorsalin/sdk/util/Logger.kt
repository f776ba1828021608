// Stand-in for the engagement SDK core (not available here): the SDK's log output and its level.
package com.dorsalin.sdk.util

import android.util.Log

/**
 * Writes the SDK's own messages to logcat under the tag "Dorsalin". Messages below [level] are
 * dropped; [Level.OFF] drops all of them.
 */
object Logger {
    enum class Level(internal val priority: Int) {
        VERBOSE(Log.VERBOSE),
        DEBUG(Log.DEBUG),
        INFO(Log.INFO),
        WARN(Log.WARN),
        ERROR(Log.ERROR),
        OFF(Int.MAX_VALUE),
    }

    @Volatile
    internal var level: Level = Level.INFO

    internal fun log(level: Level, message: String) {
        if (level == Level.OFF || level.ordinal < this.level.ordinal) return
        Log.println(level.priority, TAG, message)
    }

    private const val TAG = "Dorsalin"
}
