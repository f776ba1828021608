package com.alviren.mclaren.datetime

/**
 * Contract for parsing timestamp strings (e.g., ISO 8601) into epoch milliseconds (UTC).
 */
interface TimestampParser {
    /**
     * Iso8601TimestampParserImpl throws IllegalArgumentException on bad input, so callers must
     * catch it.
     */
    fun parse(timestamp: String): Long
}
