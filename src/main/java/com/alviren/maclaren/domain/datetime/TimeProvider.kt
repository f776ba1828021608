/*
 * Supplies the current time as milliseconds since the Unix epoch.
 */
package com.alviren.maclaren.domain.datetime

interface TimeProvider {
    fun currentEpochMillis(): Long
}
