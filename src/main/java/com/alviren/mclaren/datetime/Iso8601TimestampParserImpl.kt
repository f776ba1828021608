/*
 * Converts an ISO 8601 timestamp string to epoch milliseconds through kotlin.time Instant, and
 * rethrows any parse failure as IllegalArgumentException naming the rejected input.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package com.alviren.mclaren.datetime

import kotlin.time.Instant
import org.koin.core.annotation.Factory

/**
 * Implementation of TimestampParser using kotlin.time Instant
 */
@Factory
class Iso8601TimestampParserImpl : TimestampParser {
    override fun parse(timestamp: String): Long {
        return try {
            Instant.parse(timestamp).toEpochMilliseconds()
        } catch (e: IllegalArgumentException) {
            throw IllegalArgumentException("Invalid ISO 8601 timestamp: $timestamp", e)
        }
    }
}
