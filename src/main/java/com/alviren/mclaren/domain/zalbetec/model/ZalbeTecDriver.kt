package com.alviren.mclaren.domain.zalbetec.model

/**
 * Driver representation in Race Centre.
 */
data class ZalbeTecDriver(
    val position: Int,
    val driverId: String,
    val driverName: String,
    val driverTagName: String,
    val state: DriverState,
    val positionChange: PositionChange,
    val gaps: List<DriverGap>,
    val completedLaps: Int,
    val fastestLap: String?,
    val tyreCompound: TyreCompound,
    val pitStops: Int,
    val headshotUrl: String?,
    val flagUrl: String? = null,
    val isMcLaren: Boolean,
    val points: String? = null
)
