package com.alviren.mclaren.domain.zalbetec.manager

import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.feed.usecase.ParseIsoDurationUseCase
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSession
import com.alviren.mclaren.domain.zalbetec.usecase.FetchZalbeTecSessionUseCase
import com.alviren.mclaren.domain.zalbetec.usecase.FetchSessionParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.annotation.Single
import kotlin.time.Duration

@Single
class ZalbeTecPollingManager(
    private val fetchSessionUseCase: FetchZalbeTecSessionUseCase,
    private val parseIsoDuration: ParseIsoDurationUseCase,
) {
    private var pollingJob: Job? = null

    private fun isValidDuration(duration: Duration): Boolean =
        duration > Duration.ZERO && duration.isFinite()

    /**
     * Starts polling for session updates at the specified frequency.
     * If any previous polling exists, it will be stopped first.
     *
     * @param params Parameters for fetching the session
     * @param refreshFrequency ISO 8601 duration string (e.g., "PT5M") for polling interval
     * @param scope Coroutine scope for launching the polling job
     * @param onUpdate Callback invoked with updated session data
     */
    fun startPolling(
        params: FetchSessionParams,
        refreshFrequency: String?,
        scope: CoroutineScope,
        onUpdate: (ZalbeTecSession) -> Unit,
    ) {
        // Only one polling loop runs at a time. A call with an invalid frequency still cancels the
        // old loop.
        stopPolling()

        // Declared as var because a successful fetch may replace the interval with the session's
        // own frequency.
        var refreshInterval = parseIsoDuration(refreshFrequency)

        // Only start polling if duration is valid and positive
        if (refreshInterval > kotlin.time.Duration.ZERO && refreshInterval.isFinite()) {
            pollingJob = scope.launch {
                while (true) {
                    // Delaying first means the first fetch happens one interval after start, not
                    // immediately.
                    delay(refreshInterval)

                    // A failed fetch keeps the current interval and the loop keeps going.
                    when (val response = fetchSessionUseCase(params)) {
                        is ApiResponse.Failure -> { /* Silent failure on refresh - keep existing data */ }
                        is ApiResponse.Success -> response.data.let { session ->
                            onUpdate(session)

                            // Follow the refresh frequency delivered with the session when it is valid
                            val updatedInterval = parseIsoDuration(session.refreshFrequency)
                            if (isValidDuration(updatedInterval)) {
                                // The new interval takes effect from the next delay. An invalid
                                // session value leaves the current interval in place.
                                refreshInterval = updatedInterval
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops the current polling job if any is active.
     */
    fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }
}
