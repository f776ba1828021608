/*
 * Counts consecutive failures and derives the retry delay from that count; trackSuccess and reset
 * both clear the count.
 */
package co.evrato.sdk.connectkit.util

import kotlin.math.min

/**
 * The delay before the next attempt: none after a success, then doubling from [initialMillis]
 * with each failure in a row, up to [maxMillis].
 */
class Backoff(
    private val initialMillis: Long = 500,
    private val maxMillis: Long = 30_000,
) {
    private var failures = 0

    /**
     * With the defaults, 1 failure gives 500, 2 gives 1000 and 3 gives 2000; from 7 failures
     * (32000) it stays at 30000. The shift is capped at 16 so that long failure streaks cannot
     * wrap the Long.
     */
    val backoff: Long
        get() = if (failures == 0) 0 else min(maxMillis, initialMillis shl min(failures - 1, 16))

    fun trackSuccess() {
        failures = 0
    }

    fun trackFailure() {
        failures++
    }

    fun reset() {
        failures = 0
    }
}
