package com.alviren.mclaren.data.networking.config

/**
 * Default range for apiResponseOf; the deleteApiResponse overloads always use it, with no
 * override.
 */
object StatusCodesConfig {
    /**
     * Defines the range of successful HTTP status codes.
     * An API response is considered successful if its HTTP status code
     * falls within this inclusive range.
     * Default is 200..299 (standard successful HTTP statuses).
     */
    @JvmStatic
    val successCodeRange: IntRange = 200..299
}
