/*
 * Pairs a ZalbeTecDriver with whether its card preview shows lap count.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.header.live.preview

import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecDriver

data class DriverCardPreviewState(
    val driver: ZalbeTecDriver,
    val showsLapCount: Boolean,
)
