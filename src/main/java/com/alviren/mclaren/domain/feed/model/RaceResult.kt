/*
 * Holds one driver's race result row. Every field except the two flags may be null, and both flags
 * default to false.
 */
package com.alviren.mclaren.domain.feed.model

data class RaceResult(
    val driverId: String?,
    val position: Int?,
    val state: DriverState?,
    val points: Int?,
    val firstName: String?,
    val lastName: String?,
    val flagUrl: String?,
    val countryCode: String?,
    val isMcLaren: Boolean = false,
    val showGradient: Boolean = false
)
