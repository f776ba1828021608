/*
 * Sends messages to Crashlytics as custom log lines and throwables as non-fatal reports, through
 * one shared instance bound as Logger. A tag set by tag() is carried only by the next logged
 * message.
 */
package com.alviren.mclaren.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alviren.mclaren.domain.logger.Logger
import org.koin.core.annotation.Single

@Single(binds = [Logger::class])
class ReleaseLogger : Logger {

    /**
     * Example: tag("Net").d("x") logs "[Net] x"; a following d("y") logs "y", because logWithTag
     * clears the tag.
     */
    var pendingTag: String? = null

    override fun d(message: String) {
        logWithTag(message)
    }

    override fun d(t: Throwable?, message: String?, vararg args: Any?) {

        // With a null message nothing is logged, so a pending tag stays for the next message.
        message?.let { logWithTag(it) }
        t?.let { FirebaseCrashlytics.getInstance().recordException(it) }
    }

    override fun e(message: String, throwable : Throwable?) {
        logWithTag(message)
        throwable?.let { FirebaseCrashlytics.getInstance().recordException(it) }
    }

    override fun i(message: String) {
        logWithTag(message)
    }

    override fun v(message: String) {
        logWithTag(message)
    }

    override fun w(message: String) {
        logWithTag(message)
    }

    override fun tag(tag: String): Logger {
        pendingTag = tag
        return this
    }

    // Logs to Crashlytics, prefixing the pending tag once and then clearing it
    fun logWithTag(message: String) {
        // Reading the tag and clearing it before formatting makes each tag apply once.
        val loggedTag = pendingTag
        pendingTag = null

        val formattedMessage = if (loggedTag != null) {
            "[$loggedTag] $message"
        } else {
            message
        }

        FirebaseCrashlytics.getInstance().log(formattedMessage)
    }
}
