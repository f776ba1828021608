/*
 * Holds one recorded analytics message together with the epoch-millisecond time it was added.
 */
package com.alviren.mclaren.data.localanalytics

data class AnalyticsLogEntry(
    val message: String,
    val timestamp: Long
)
