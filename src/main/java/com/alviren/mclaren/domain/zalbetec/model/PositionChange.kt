/*
 * Three directions: places gained, places lost, or position unchanged.
 */
package com.alviren.mclaren.domain.zalbetec.model

/**
 * Direction of a driver's latest position change. A missing value counts as SAME.
 */
enum class PositionChange {
    UP,
    DOWN,
    SAME,
}
