package com.alviren.mclaren.domain.zalbetec.manager

import com.alviren.maclaren.domain.datetime.TimeProvider
import com.alviren.mclaren.domain.feed.model.Countdown
import com.alviren.mclaren.domain.feed.usecase.CalculateCountdownUseCase
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.time.Instant
import org.koin.core.annotation.Single

/**
 * Runs two independent timers. One counts down to the session start while UPCOMING/BUILDUP, the
 * other counts the time remaining while LIVE. At most one job of each kind is held, and starting
 * again cancels both.
 */
@Single
class ZalbeTecCountdownManager(
    private val calculateCountdownUseCase: CalculateCountdownUseCase,
    private val timeProvider: TimeProvider,
) {
    private val countdownState = MutableStateFlow<Countdown?>(null)
    val countdown: StateFlow<Countdown?> = countdownState.asStateFlow()

    private val liveTimeRemainingState = MutableStateFlow<Countdown?>(null)
    val liveTimeRemaining: StateFlow<Countdown?> = liveTimeRemainingState.asStateFlow()

    private var countdownJob: Job? = null
    private var liveTimeJob: Job? = null

    // Start time for countdown calculation (used in UPCOMING/BUILDUP sessions)
    private var startTime: String? = null

    // Session end time for live time calculation (used in LIVE sessions)
    private var sessionEndTime: String? = null

    private var sessionStateType: SessionStateType? = null
    private var onExpired: (() -> Unit)? = null

    /**
     * Expired is mapped to 00:00:00 so the UI shows zero and the tick loop's all-zero check can
     * end the countdown.
     */
    private fun computeCountdown(): Countdown {
        val now = Instant.fromEpochMilliseconds(timeProvider.currentEpochMillis())
        val countdown = calculateCountdownUseCase(startTime, now)
        return if (countdown is Countdown.Expired) {
            // Return zero countdown instead of Expired
            Countdown.HoursFormat(hours = 0, minutes = 0, seconds = 0)
        } else {
            countdown
        }
    }

    private fun calculateLiveTimeRemaining(): Countdown? {
        val now = Instant.fromEpochMilliseconds(timeProvider.currentEpochMillis())
        val countdown = calculateCountdownUseCase(sessionEndTime, now)
        // Expired maps to null, which the live loop treats as the signal to stop.
        return if (countdown is Countdown.Expired) null else countdown
    }

    /**
     * Starts countdown for UPCOMING, BUILDUP, or LIVE (FP) sessions.
     *
     * For UPCOMING/BUILDUP: initializes countdown timer with startTime.
     * For LIVE sessions: starts countdown to session end time (but only for FP1/FP2/FP3).
     *
     * When the countdown reaches zero:
     * - For UPCOMING/BUILDUP: stops the timer and invokes [onExpired] to re-fetch session
     * - For LIVE FP1/FP2/FP3: stops the timer locally without re-fetching
     *
     * For other session types or invalid states, this method only clears any previous countdown.
     */
    fun startCountdown(
        sessionState: ZalbeTecSessionState?,
        scope: CoroutineScope,
        scheduledStartAt: String? = null,
        sessionEndTime: String? = null,
        onExpired: (() -> Unit)? = null,
    ) {
        // Cancels both jobs and clears sessionStateType before the new state is recorded below.
        stopCountdown()

        this.sessionStateType = sessionState?.state
        // stopCountdown never clears onExpired, so the callback is still set when the tick loop
        // calls it after stopping.
        this.onExpired = onExpired

        when (sessionState?.state) {
            SessionStateType.UPCOMING, SessionStateType.BUILDUP -> {
                // Use startTime if available, otherwise use scheduledStartAt from ticker message
                this.startTime = sessionState.startTime ?: scheduledStartAt
                countdownState.value = computeCountdown()
                val now = Instant.fromEpochMilliseconds(timeProvider.currentEpochMillis())
                val initialCountdown = calculateCountdownUseCase(this.startTime, now)

                // If the start time has already passed, the zero countdown is shown but no timer
                // runs, so onExpired is not invoked.
                if (initialCountdown !is Countdown.Expired && countdownState.value != null) {
                    countdownJob = scope.launch {
                        while (true) {
                            // Waiting first means the first fresh value arrives one tick after the
                            // initial one.
                            delay(TICK_INTERVAL_MS)
                            val freshCountdown = computeCountdown()
                            countdownState.value = freshCountdown

                            // Stop timer when reaches zero and re-fetch session
                            if (freshCountdown is Countdown.HoursFormat &&
                                freshCountdown.hours == 0 &&
                                freshCountdown.minutes == 0 &&
                                freshCountdown.seconds == 0
                            ) {
                                // This cancels the running coroutine itself. Cancellation only
                                // takes effect at the next suspension, so the callback and break
                                // below still run. It also resets countdownState to null.
                                stopCountdown()
                                this@ZalbeTecCountdownManager.onExpired?.invoke()
                                break
                            }
                        }
                    }
                }
            }
            SessionStateType.LIVE -> {
                // Start on-screen countdown ONLY for FP sessions (FP1, FP2, FP3)
                if (sessionState.sessionType.showsTimeRemaining) {
                    // The end time comes from the parameter, not from sessionState.
                    this.sessionEndTime = sessionEndTime

                    // Calculate initial countdown
                    val now = Instant.fromEpochMilliseconds(timeProvider.currentEpochMillis())
                    val initialCountdown = calculateCountdownUseCase(this.sessionEndTime, now)

                    // Filter out Expired countdowns before storing
                    liveTimeRemainingState.value = if (initialCountdown is Countdown.Expired) {
                        null
                    } else {
                        initialCountdown
                    }

                    // Start continuous countdown timer that updates every second
                    if (liveTimeRemainingState.value != null) {
                        liveTimeJob = scope.launch {
                            while (true) {
                                delay(TICK_INTERVAL_MS)
                                val freshCountdown = calculateLiveTimeRemaining()

                                // Stop timer when EITHER:
                                // 1. Countdown reaches zero (all segments are zero AND original was not already zero)
                                // 2. OR countdown is Expired
                                val shouldStop = freshCountdown == null ||
                                    (!isCountingDown(freshCountdown) && isCountingDown(liveTimeRemainingState.value))

                                if (shouldStop) {
                                    // Stop timer locally
                                    stopCountdown()
                                    break
                                }

                                // The value is published only after the stop check, so a zero or
                                // expired value never reaches liveTimeRemaining. Stopping sets it
                                // to null instead.
                                liveTimeRemainingState.value = freshCountdown
                            }
                        }
                    }
                }
                // For other LIVE session types, do nothing
            }
            else -> {
                // For other session states, do nothing
            }
        }
    }

    /**
     * Stops the countdown coroutine and clears the state.
     */
    fun stopCountdown() {
        countdownJob?.cancel()
        countdownJob = null
        startTime = null
        countdownState.value = null

        liveTimeJob?.cancel()
        liveTimeJob = null
        sessionEndTime = null
        liveTimeRemainingState.value = null

        // With this cleared, the next updateStartTime call with a non-null state always counts as
        // a change and restarts.
        sessionStateType = null
    }

    /**
     * Updates the start/end time if the session state type remains the same.
     * Restarts countdown if session state type has changed.
     */
    fun updateStartTime(
        sessionState: ZalbeTecSessionState?,
        scope: CoroutineScope,
        scheduledStartAt: String? = null,
        sessionEndTime: String? = null,
    ) {
        // Check if session state type has changed
        val stateTypeChanged = this.sessionStateType != sessionState?.state

        // The restart passes on the previously supplied onExpired, so a state change keeps the
        // callback.
        if (stateTypeChanged) {
            // Restart countdown with new state type
            startCountdown(sessionState, scope, scheduledStartAt, sessionEndTime, this.onExpired)
        } else {
            // State type is the same, just update the time
            when (sessionState?.state) {
                SessionStateType.UPCOMING, SessionStateType.BUILDUP -> {
                    // Only the field changes. A running loop picks it up on its next tick, but
                    // nothing starts if no timer is running.
                    this.startTime = sessionState.startTime ?: scheduledStartAt
                }
                SessionStateType.LIVE -> {
                    if (sessionState.sessionType.showsTimeRemaining) {
                        // Read by calculateLiveTimeRemaining on the next tick of a running live
                        // timer.
                        this.sessionEndTime = sessionEndTime
                    }
                }
                else -> {
                    // No time to update for other session types
                }
            }
        }
    }
}
