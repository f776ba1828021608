/*
 * Supplies four fixed ZalbeTecScreenState samples for Compose previews through the
 * PreviewParameterProvider values sequence. The samples are a default state, two successful loads
 * with one upcoming race session and a fixed countdown, and a generic load error. Each success
 * sample selects the session whose id matches its single list entry.
 */
package com.alviren.mclaren.presentation.features.race_centre.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.common.model.session.SessionType
import com.alviren.mclaren.domain.feed.model.Countdown
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecContent
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecScreenState
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecTab
import com.alviren.mclaren.toolkit.ui_state.UiState
import com.alviren.mclaren.toolkit.ui_state.UiStateHolder
import kotlinx.collections.immutable.persistentListOf

class ZalbeTecScreenPreviewProvider : PreviewParameterProvider<ZalbeTecScreenState> {
    /**
     * Each element becomes one rendered preview, in sequence order. The two success samples hold
     * identical content: the first also sets activeTab and turns live data on, and the second
     * turns live data off. The unnamed null arguments fill positional constructor parameters, so
     * reordering those constructors would shift what they set.
     */
    override val values = sequenceOf(
        ZalbeTecScreenState(),
        ZalbeTecScreenState(
            zalbeTecUiState = UiStateHolder(
                value = UiState.Success,
                content = ZalbeTecContent(
                    initialSelectedEventTitle = "ITALIAN GP",
                    zalbeTecSessionsList = persistentListOf(
                        ZalbeTecSessionState(
                            id = "session-1",
                            title = "Race",
                            sessionType = SessionType.RACE,
                            sessionState = SessionStateType.UPCOMING,
                            null
                        )
                    ),
                    currentEventSessions = persistentListOf(),
                    selectedSessionId = "session-1",
                    null,
                    overrideCountdown = Countdown.DaysFormat(2, 3, 45, 32)
                )
            ),
            activeTab = ZalbeTecTab.LIVE_TIMING,
            isLiveDataEnabled = true
        ),
        ZalbeTecScreenState(
            zalbeTecUiState = UiStateHolder(
                value = UiState.Success,
                content = ZalbeTecContent(
                    initialSelectedEventTitle = "ITALIAN GP",
                    zalbeTecSessionsList = persistentListOf(
                        ZalbeTecSessionState(
                            id = "session-1",
                            title = "Race",
                            sessionType = SessionType.RACE,
                            sessionState = SessionStateType.UPCOMING,
                            null
                        )
                    ),
                    currentEventSessions = persistentListOf(),
                    selectedSessionId = "session-1",
                    null,
                    overrideCountdown = Countdown.DaysFormat(2, 3, 45, 32)
                )
            ),
            isLiveDataEnabled = false
        ),
        ZalbeTecScreenState(
            zalbeTecUiState = UiStateHolder(
                value = UiState.Error.Generic("Failed to load")
            )
        )
    )
}
