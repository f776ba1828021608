/*
 * Feeds a preview with six live-timing states. They cover race, qualifying and practice sessions,
 * live and review, plus an empty upcoming session, all built from LiveTimingPreviewData.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.tabs.livetiming.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.common.model.session.SessionType
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType
import kotlinx.collections.immutable.persistentListOf

/**
 * Each value in the sequence becomes one preview instance of the annotated composable.
 */
class LiveTimingPreviewProvider : PreviewParameterProvider<LiveTimingPreviewState> {
    /**
     * Only the race review case passes a lap counter. Every other case passes null for laps.
     */
    override val values = sequenceOf(
        // Race Live
        LiveTimingPreviewState(
            drivers = LiveTimingPreviewData.drivers,
            laps = null,
            sessionState = SessionStateType.LIVE,
            sessionType = SessionType.RACE
        ),
        // Race Review
        LiveTimingPreviewState(
            drivers = LiveTimingPreviewData.drivers,
            laps = LiveTimingPreviewData.laps,
            sessionState = SessionStateType.REVIEW,
            sessionType = SessionType.RACE
        ),
        // Qualy Live
        LiveTimingPreviewState(
            drivers = LiveTimingPreviewData.qualifyingDrivers,
            laps = null,
            sessionState = SessionStateType.LIVE,
            sessionType = SessionType.Q3
        ),
        // Qualy Review
        LiveTimingPreviewState(
            drivers = LiveTimingPreviewData.qualifyingDrivers,
            laps = null,
            sessionState = SessionStateType.REVIEW,
            sessionType = SessionType.Q3
        ),
        // FP Live
        LiveTimingPreviewState(
            drivers = LiveTimingPreviewData.drivers,
            laps = null,
            sessionState = SessionStateType.LIVE,
            sessionType = SessionType.FP1
        ),
        // Empty state edge case
        LiveTimingPreviewState(
            drivers = persistentListOf(),
            laps = null,
            sessionState = SessionStateType.UPCOMING,
            sessionType = SessionType.UNKNOWN
        )
    )
}
