/*
 * One driver's entry in a standings table. isMcLaren is copied from the driver unless passed in,
 * and showGradient defaults to false.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.Driver

data class DriverStanding(
    val driverId: String,
    val driver: Driver,
    val position: String,
    val points: Int,
    override val isMcLaren: Boolean = driver.isMcLaren,
    val showGradient: Boolean = false
) : Standing()
