/*
 * Holds the state for one grand prix's sessions: the per-session states, the session list, the
 * selected session with its countdowns, and its commentary. Two getters derive the selected
 * session's effective state and whether commentary applies.
 */
package com.alviren.mclaren.presentation.features.race_centre

import com.alviren.mclaren.domain.commentary.model.CommentaryConnectionState
import com.alviren.mclaren.domain.commentary.model.CommentaryItem
import com.alviren.mclaren.domain.feed.model.Countdown
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSession
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class ZalbeTecContent(
    val grandPrixName: String,
    val sessionStates: ImmutableList<ZalbeTecSessionState>,
    val sessions: ImmutableList<ZalbeTecSession>,
    val selectedSessionId: String,
    val selectedSession: ZalbeTecSession? = null,
    val countdown: Countdown? = null,
    val liveTimeRemaining: Countdown? = null,
    val commentaryItems: ImmutableList<CommentaryItem> = persistentListOf(),
    val commentaryConnectionState: CommentaryConnectionState = CommentaryConnectionState.Disconnected,
) {
    // The selected session's own state, when known, overrides the one in sessionStates.
    val currentSessionState: ZalbeTecSessionState?
        get() = sessionStates.find { it.sessionId == selectedSessionId }
            ?.let { state ->
                val sessionState = selectedSession?.state
                // A copy is made only when the states differ; a null selectedSession keeps the
                // stored entry, and an id matching no entry gives null.
                if (sessionState != null && state.state != sessionState) {
                    state.copy(state = sessionState)
                } else {
                    state
                }
            }

    /**
     * True only when both evrato ids of the selected session are non-null and non-blank; empty or
     * whitespace-only ids give false.
     */
    val isCommentaryExpected: Boolean
        get() = selectedSession?.evratoProjectId?.isNotBlank() == true &&
            selectedSession.evratoEventId?.isNotBlank() == true
}
