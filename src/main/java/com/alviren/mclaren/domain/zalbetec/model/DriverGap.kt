package com.alviren.mclaren.domain.zalbetec.model

/**
 * Driver gap information for Race Centre Session section
 */
data class DriverGap(
    val delta: String,
    val target: GapTarget,
    val lapDelta: Int
)
