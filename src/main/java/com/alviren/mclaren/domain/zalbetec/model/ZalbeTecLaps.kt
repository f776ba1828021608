package com.alviren.mclaren.domain.zalbetec.model

/**
 * Laps information for Race Centre Session section
 */
data class ZalbeTecLaps(
    val current: Int,
    val total: Int
)
