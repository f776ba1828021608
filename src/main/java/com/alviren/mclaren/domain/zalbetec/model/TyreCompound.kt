/*
 * Three slick compounds, two wet-weather compounds, and UNKNOWN as the fallback.
 */
package com.alviren.mclaren.domain.zalbetec.model

/**
 * Tyre compound a driver is running. UNKNOWN covers a missing or unlisted compound.
 */
enum class TyreCompound {
    SOFT,
    MEDIUM,
    HARD,
    INTERMEDIATE,
    WET,
    UNKNOWN,
}
