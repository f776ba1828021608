/*
 * Six track flag states, including safety car and virtual safety car periods.
 */
package com.alviren.mclaren.domain.zalbetec.model

/**
 * Track flag currently shown for a Race Centre session. NONE means no flag is known.
 */
enum class FlagStatus {
    NONE,
    GREEN,
    YELLOW,
    RED,
    SAFETY_CAR,
    VIRTUAL_SAFETY_CAR,
}
