/*
 * Keeps analytics messages in memory in the order they are added, and stamps each one with the
 * time provider's current epoch milliseconds.
 */
package com.alviren.mclaren.data.localanalytics

import com.alviren.maclaren.domain.datetime.TimeProvider

class InMemoryAnalyticsLog(
    private val timeProvider: TimeProvider
) {
    private val logs = mutableListOf<AnalyticsLogEntry>()

    fun addLog(message: String) {
        val timestamp = timeProvider.currentEpochMillis()
        logs.add(AnalyticsLogEntry(message, timestamp))
    }

    /**
     * Returns a copy, so later additions do not change a list that has already been handed out.
     */
    fun getLogs(): List<AnalyticsLogEntry> = logs.toList()
}
