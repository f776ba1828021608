/*
 * Supplies six live header previews in a fixed order. Each combines a grand prix name with a
 * session state, a session and a time taken from LiveHeaderPreviewData. The first two differ only
 * in isCollapsed, giving expanded and collapsed views of the same race. The third is practice with
 * a time string, and the last three swap in the yellow, red and safety car sessions.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.header.live.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class LiveHeaderPreviewProvider : PreviewParameterProvider<LiveHeaderPreviewState> {
    /**
     * Only the practice entry sets timeRemaining, and all six pass a non-null session. Together
     * the entries show the GREEN, NONE, YELLOW, RED and SAFETY_CAR flags.
     */
    override val values: Sequence<LiveHeaderPreviewState> =
        sequenceOf(
            LiveHeaderPreviewState(
                grandPrixName = "ITALIAN GP",
                sessionState = LiveHeaderPreviewData.raceSessionState,
                session = LiveHeaderPreviewData.raceSession,
                timeRemaining = null,
                isCollapsed = false,
            ),
            LiveHeaderPreviewState(
                grandPrixName = "ITALIAN GP",
                sessionState = LiveHeaderPreviewData.raceSessionState,
                session = LiveHeaderPreviewData.raceSession,
                timeRemaining = null,
                isCollapsed = true,
            ),
            LiveHeaderPreviewState(
                grandPrixName = "MONACO GP",
                sessionState = LiveHeaderPreviewData.practiceSessionState,
                session = LiveHeaderPreviewData.practiceSession,
                timeRemaining = LiveHeaderPreviewData.PRACTICE_TIME_REMAINING,
                isCollapsed = false,
            ),
            LiveHeaderPreviewState(
                grandPrixName = "BRITISH GP",
                sessionState = LiveHeaderPreviewData.raceSessionState,
                session = LiveHeaderPreviewData.yellowFlagSession,
                timeRemaining = null,
                isCollapsed = false,
            ),
            LiveHeaderPreviewState(
                grandPrixName = "SINGAPORE GP",
                sessionState = LiveHeaderPreviewData.raceSessionState,
                session = LiveHeaderPreviewData.redFlagSession,
                timeRemaining = null,
                isCollapsed = false,
            ),
            LiveHeaderPreviewState(
                grandPrixName = "JAPANESE GP",
                sessionState = LiveHeaderPreviewData.raceSessionState,
                session = LiveHeaderPreviewData.safetyCarSession,
                timeRemaining = null,
                isCollapsed = false,
            ),
        )
}
