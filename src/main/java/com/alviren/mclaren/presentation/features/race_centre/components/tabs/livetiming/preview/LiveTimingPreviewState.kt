/*
 * Bundles what one live-timing preview needs: a driver list, an optional lap counter, a session
 * state and a session type.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.tabs.livetiming.preview

import com.alviren.mclaren.domain.common.model.session.SessionType
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecDriver
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecLaps
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType
import kotlinx.collections.immutable.ImmutableList

/**
 * Laps is nullable, and LiveTimingPreviewProvider sets it only for race review.
 */
data class LiveTimingPreviewState(
    val drivers: ImmutableList<ZalbeTecDriver>,
    val laps: ZalbeTecLaps?,
    val sessionState: SessionStateType,
    val sessionType: SessionType
)
