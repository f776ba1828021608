/*
 * Three reference cars for a gap, plus UNKNOWN as the fallback.
 */
package com.alviren.mclaren.domain.zalbetec.model

/**
 * The car a [DriverGap] is measured against.
 */
enum class GapTarget {
    TO_LEAD,
    TO_NEXT_POSITION,
    TO_PREVIOUS_POSITION,
    UNKNOWN,
}
