@file:OptIn(kotlin.time.ExperimentalTime::class)

package com.alviren.mclaren.domain.feed.manager

import com.alviren.mclaren.domain.feed.model.Countdown
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.HeroCardState
import com.alviren.mclaren.domain.feed.model.HeroCardTransition
import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType
import com.alviren.mclaren.domain.feed.usecase.CalculateCountdownUseCase
import com.alviren.mclaren.domain.feed.usecase.DetermineHeroCardTransitionUseCase
import com.alviren.mclaren.domain.feed.usecase.ParseIsoDurationUseCase
import herocard.CardTracking
import kotlin.time.Clock
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.annotation.Single

/**
 * Manages the state machine for all Hero Card types.
 *
 * Supported flows:
 * - Session Buildup (SESSION_BUILDUP): runs a countdown; when it runs out the card is
 *   promoted to Live if it carries live content, otherwise it becomes ExpiredBuildup.
 * - Session Live (SESSION_LIVE): Live, polling while refreshFrequency is valid.
 * - Any other wrapped type: Static.
 *
 * Transitions between consecutive cards are applied in [updateHeroCard].
 */
@Single
class HeroCardStateManager(
    private val calculateCountdown: CalculateCountdownUseCase,
    private val parseIsoDuration: ParseIsoDurationUseCase
) {
    companion object {
        /**
         * Countdown state is republished once per second.
         */
        private const val COUNTDOWN_UPDATE_INTERVAL_MS = 1000L
    }

    private val store = HeroCardStateStore()
    private val determineTransition = DetermineHeroCardTransitionUseCase(parseIsoDuration)

    val cardState: StateFlow<HeroCardState?> = store.cardState
    val currentHeroCard: StateFlow<FeedItem.HeroCard?> = store.currentHeroCard

    /**
     * Id, scope, refresh callback and running jobs of the tracked card.
     * Replaced as a whole under [mutex].
     */
    @Volatile private var tracking: CardTracking? = null

    private val mutex = Mutex()

    // =========================================================================
    // Pure helpers
    // =========================================================================

    private fun isValidRefreshFrequency(refreshFrequency: String?): Boolean {
        if (refreshFrequency == null) return false
        val duration = parseIsoDuration(refreshFrequency)
        // Zero, negative and infinite periods are rejected. A 30-second period is valid.
        return duration > Duration.ZERO && duration.isFinite()
    }

    // =========================================================================
    // State transition applicator
    // =========================================================================

    private suspend fun applyTransition(
        transition: HeroCardTransition,
        heroCard: FeedItem.HeroCard,
        currentTracking: CardTracking
    ) {
        when (transition) {
            HeroCardTransition.NoTransition, HeroCardTransition.BuildupExpired -> {
                // Nothing to apply.
            }

            HeroCardTransition.BuildupToLive -> {
                // Without this cancel, countdown ticks would keep publishing countdown states over
                // Live.
                currentTracking.countdownJob?.cancel()
                val hasValidFreq = isValidRefreshFrequency(heroCard.refreshFrequency)
                store.updateCardState(HeroCardState.Live(hasValidFreq))

                val refreshJob = if (hasValidFreq) {
                    startRefreshTimer(heroCard, currentTracking.scope, currentTracking.onRefresh)
                } else null

                mutex.withLock {
                    // The copy starts from the snapshot taken in updateHeroCard and replaces
                    // tracking as a whole, while that snapshot is still the tracked one.
                    if (tracking === currentTracking) {
                        tracking = currentTracking.copy(
                            countdownJob = null,
                            refreshJob = refreshJob
                        )
                    } else refreshJob?.cancel()
                }
            }

            HeroCardTransition.LiveToStatic -> {
                currentTracking.refreshJob?.cancel()
                store.updateCardState(HeroCardState.Static)

                mutex.withLock {
                    if (tracking === currentTracking) {
                        tracking = currentTracking.copy(refreshJob = null)
                    }
                }
            }

            is HeroCardTransition.RefreshFrequencyChanged -> {
                // The old poller is always stopped, because its period is fixed when it is
                // launched.
                currentTracking.refreshJob?.cancel()

                // Only Live and ExpiredBuildup carry the frequency flag. Any other state,
                // including null, is republished unchanged.
                val updatedState = when (val current = store.cardState.value) {
                    is HeroCardState.Live -> HeroCardState.Live(transition.hasValidFrequency)
                    is HeroCardState.ExpiredBuildup -> HeroCardState.ExpiredBuildup(transition.hasValidFrequency)
                    else -> current
                }
                store.updateCardState(updatedState)

                val refreshJob = if (transition.hasValidFrequency) {
                    startRefreshTimer(heroCard, currentTracking.scope, currentTracking.onRefresh)
                } else null

                mutex.withLock {
                    if (tracking === currentTracking) {
                        tracking = currentTracking.copy(refreshJob = refreshJob)
                    } else refreshJob?.cancel()
                }
            }
        }
    }

    // =========================================================================
    // Timer management
    // =========================================================================

    /**
     * Start polling at refreshFrequency intervals.
     * Returns null when the frequency is not positive or the card has no refresh URL.
     */
    private fun startRefreshTimer(
        heroCard: FeedItem.HeroCard,
        scope: CoroutineScope,
        onRefresh: (String) -> Unit
    ): Job? {
        val duration = parseIsoDuration(heroCard.refreshFrequency)
        // Only non-positive periods are rejected here, so callers check isValidRefreshFrequency
        // before starting.
        if (duration <= Duration.ZERO) return null
        val refreshUrl = heroCard.refreshUrl
        if (refreshUrl.isNullOrBlank()) return null

        return scope.launch {
            while (isActive) {
                // The first refresh fires immediately and then once per period. With a 30-second
                // period that is at 0 s, 30 s and 60 s.
                heroCard.refreshUrl?.let(onRefresh)
                delay(duration)
            }
        }
    }

    private suspend fun startTimer(
        heroCard: FeedItem.HeroCard,
        scope: CoroutineScope,
        onCountdownExpired: (String) -> Unit,
        onRefreshRequired: (String) -> Unit
    ) {
        when (heroCard.wrappedItemType) {
            HeroCardWrappedType.SESSION_BUILDUP -> {
                // Countdown for Session Buildup, re-reading the current card on each tick.
                val countdownJob = scope.launch {
                    while (isActive) {
                        // The current card is re-read on every tick so that data from
                        // updateHeroCard takes effect without restarting the loop. It falls back
                        // to the starting card once the store holds none.
                        val latest = store.currentHeroCard.value ?: heroCard
                        if (latest.wrappedItemType != HeroCardWrappedType.SESSION_BUILDUP) {
                            // No longer a buildup: hand over to the matching timer.
                            startTimer(latest, scope, onCountdownExpired, onRefreshRequired)
                            break
                        }
                        val countdown = calculateCountdown(latest.wrappedContent.countdown, Clock.System.now())
                        // An Expired countdown is the expiry signal. Expiry is handled here once,
                        // which is why applyTransition ignores BuildupExpired.
                        if (countdown is Countdown.Expired) {
                            mutex.withLock { tracking = tracking?.copy(countdownJob = null) }
                            handleCountdownExpired(latest, scope, onCountdownExpired, onRefreshRequired)
                            break
                        }
                        store.updateCardState(HeroCardState.Buildup(countdown))
                        delay(COUNTDOWN_UPDATE_INTERVAL_MS)
                    }
                }
                mutex.withLock {
                    val t = tracking
                    if (t != null && t.scope === scope) {
                        tracking = t.copy(countdownJob = countdownJob)
                    } else countdownJob.cancel()
                }
            }
            HeroCardWrappedType.SESSION_LIVE -> {
                enterLiveState(heroCard, scope, onRefreshRequired)
            }
            else -> store.updateCardState(HeroCardState.Static)
        }
    }

    /**
     * Called when the buildup countdown runs out: notifies the consumer with the card's link,
     * then either promotes the card to Live or marks it ExpiredBuildup.
     */
    private suspend fun handleCountdownExpired(
        heroCard: FeedItem.HeroCard,
        scope: CoroutineScope,
        onCountdownExpired: (String) -> Unit,
        onRefreshRequired: (String) -> Unit
    ) {
        // A card without a link still notifies the consumer, with an empty string.
        onCountdownExpired(heroCard.wrappedContent.link ?: "")
        // When promotion succeeds it has already entered Live and stored the refresh job, so
        // nothing below may run.
        if (promoteBuildupToLive(scope, onRefreshRequired)) return

        val hasValidFreq = isValidRefreshFrequency(heroCard.refreshFrequency)
        store.updateCardState(HeroCardState.ExpiredBuildup(hasValidFreq))

        val refreshJob = if (hasValidFreq) {
            startRefreshTimer(heroCard, scope, onRefreshRequired)
        } else null

        mutex.withLock {
            tracking = tracking?.copy(refreshJob = refreshJob)
        }
    }

    /**
     * Begin polling, conditionally based on frequency validity.
     *
     * Non-null/positive → state=Live(true), polls repeatedly.
     * Null/invalid → state=Live(false), no polling.
     */
    private suspend fun enterLiveState(
        heroCard: FeedItem.HeroCard,
        scope: CoroutineScope,
        onRefreshRequired: (String) -> Unit
    ) {
        val hasValidFreq = isValidRefreshFrequency(heroCard.refreshFrequency)
        store.updateCardState(HeroCardState.Live(hasValidFreq))

        val refreshJob = if (hasValidFreq) {
            startRefreshTimer(heroCard, scope, onRefreshRequired)
        } else null

        mutex.withLock {
            tracking = tracking?.copy(refreshJob = refreshJob)
        }
        // No liveness timer — Live state is controlled by refreshFrequency for Session Live.
        // Live state changes externally when a new card is seen via updateHeroCard().
    }

    private suspend fun promoteBuildupToLive(
        scope: CoroutineScope,
        onRefresh: (String) -> Unit
    ): Boolean {
        // Promotion needs a current card that carries live content and is still a buildup.
        // Otherwise the caller marks it ExpiredBuildup.
        val current = store.currentHeroCard.value ?: return false
        val liveContent = current.liveWrappedContent ?: return false
        if (current.wrappedItemType != HeroCardWrappedType.SESSION_BUILDUP) return false

        // Only the wrapped content is swapped for the live content; every other attribute is kept.
        val promoted = current.copy(
            attributes = current.attributes.copy(wrappedContent = liveContent)
        )
        store.updateCurrentCard(promoted)

        mutex.withLock {
            tracking?.countdownJob?.cancel()
            tracking = tracking?.copy(countdownJob = null)
        }

        enterLiveState(promoted, scope, onRefresh)
        return true
    }

    // =========================================================================
    // Public API
    // =========================================================================

    /**
     * Begin tracking a hero card and start visual state management.
     *
     * @param onCountdownExpired Called with the card's link when the buildup countdown runs out
     * @param onRefreshRequired  Called when a refresh should be fetched.
     */
    suspend fun startTracking(
        heroCard: FeedItem.HeroCard,
        scope: CoroutineScope,
        onCountdownExpired: (String) -> Unit,
        onRefreshRequired: (String) -> Unit
    ) {
        // For the same id the update path runs first, and then tracking is restarted from scratch
        // anyway.
        val prevId = mutex.withLock { tracking?.cardId }
        if (prevId == heroCard.id) {
            updateHeroCard(heroCard)
        }

        // stopTracking resets the store, so the new card must be stored after it.
        stopTracking()
        store.updateCurrentCard(heroCard)
        // Jobs start empty. startTimer fills in refreshJob for Live cards.
        mutex.withLock { tracking = CardTracking(heroCard.id, scope, onRefreshRequired, null, null) }
        startTimer(heroCard, scope, onCountdownExpired, onRefreshRequired)
    }

    /** Stop tracking and clean up timers. */
    suspend fun stopTracking() {
        // Tracking is detached under the lock and the jobs are cancelled outside it, so a
        // concurrent update already sees no tracked card while the cancels run.
        val old = mutex.withLock { val t = tracking; tracking = null; t }
        old?.countdownJob?.cancel()
        old?.refreshJob?.cancel()
        store.reset()
    }

    /**
     * Update when a new feed payload arrives while the card is tracked.
     *
     * 1. Silent data swap (updateCurrentCard)
     * 2. Structural transition detection (determineTransition)
     * 3. Timer lifecycle changes (stop/start based on transition)
     *
     * Session Buildup → Session Live: refreshFrequency null → remain Live, no auto-refresh.
     */
    suspend fun updateHeroCard(
        heroCard: FeedItem.HeroCard
    ) {
        val old = store.currentHeroCard.value
        store.updateCurrentCard(heroCard)

        val currentTracking = mutex.withLock {
            val t = tracking
            // The transition is applied only when the tracked id matches the card being replaced.
            // An untracked or mismatched card still has its data swapped above but gets no timer
            // changes.
            if (t != null && t.cardId == (old?.id)) {
                val updated = t.copy(cardId = heroCard.id)
                tracking = updated
                updated
            } else null
        }

        if (currentTracking == null) return

        val transition = determineTransition(old, heroCard)
        applyTransition(transition, heroCard, currentTracking)
    }

}
