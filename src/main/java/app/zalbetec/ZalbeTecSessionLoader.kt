/*
 * Loads one session for the view model and starts the work that depends on it, publishing state
 * once along the way. The session may end up null if the fetch fails and the cached list has no
 * matching id. In that case the countdown gets null start and end times, the refresh frequency is
 * null, and commentary is still connected with null.
 */
package app.zalbetec

import androidx.lifecycle.viewModelScope
import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSession
import com.alviren.mclaren.domain.zalbetec.usecase.FetchSessionParams
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecContent
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecViewModel

/**
 * Drives the session-load sequence as a single coroutine:
 * ```
 * fetchSession → countdown → state → polling → commentary
 * ```
 * When the fetch fails, the session already present in [ZalbeTecContent.sessions] is used.
 */
internal class ZalbeTecSessionLoader(
    private val viewModel: ZalbeTecViewModel,
    private val sessionId: String,
    private val content: ZalbeTecContent,
) {
    suspend fun load() {
        // The poller reuses these exact params, so polling refreshes this series, event and
        // session only.
        val params = FetchSessionParams(
            series = viewModel.series,
            eventId = viewModel.eventId,
            sessionId = sessionId
        )

        val session: ZalbeTecSession? = when (
            val response = viewModel.fetchSessionUseCase.execute(params)
        ) {
            is ApiResponse.Success -> response.data
            else -> content.sessions.find { it.id == sessionId }
        }

        // This builds a copy, so the content passed in is left as it was. The copy feeds both the
        // countdown's session state and the published state.
        val updatedContent = content.copy(
            currentSessionId = sessionId,
            currentSession = session
        )

        val refreshFrequency = session?.refreshFrequency

        // The countdown runs in viewModelScope and is started before state is published. Its
        // callback is the view model's returnToLiveMode.
        viewModel.countdownManager.startCountdown(updatedContent.currentSessionState,
            viewModel.viewModelScope,
            session?.scheduledStartAt,
            session?.sessionEndTime,
            viewModel::returnToLiveMode)

        viewModel.updateState(
            ZalbeTecStateTransformer.transformToContentState(updatedContent)
        )

        // Polling starts only when the view model allows it for this session state and frequency.
        // A null frequency is passed through to both the check and the poller.
        if (viewModel.shouldStartPolling(updatedContent.currentSessionState, refreshFrequency)) {
            viewModel.pollingManager.startPolling(
                params = params,
                refreshFrequencySeconds = refreshFrequency,
                scope = viewModel.viewModelScope,
                onRefreshTimerExpiry = { viewModel.flagRealTimeDataUnavailable() },
            )
        }

        // Commentary is connected last, after state and any polling, whether or not a session was
        // found.
        viewModel.connectCommentary(session)
    }
}
