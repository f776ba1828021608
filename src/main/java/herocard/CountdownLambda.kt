@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package herocard

import com.alviren.mclaren.domain.feed.manager.HeroCardStateManager
import com.alviren.mclaren.domain.feed.model.Countdown
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.HeroCardState
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock

/**
 * Countdown job: ticks every second, publishing the buildup state of [card]
 * until the countdown expires, then hands over to handleCountdownExpired.
 */
internal fun HeroCardStateManager.startCountdownJob(
    card: FeedItem.HeroCard,
    scope: CoroutineScope,
    onRefresh: (String) -> Unit,
    onUpdate: (Any?) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    // Record this coroutine's own job so it can be cancelled later
    mutex.withLock {
        // When no tracking is recorded, nothing is copied and this job stays unrecorded, so it
        // cannot be cancelled through tracking.
        tracking = tracking?.copy(countdownJob = coroutineContext[Job])
    }

    while (isActive) {
        // Recomputed from the wall clock every tick, so drift from delay never accumulates.
        val countdown = calculateCountdown(card.wrappedContent.countdown, Clock.System.now())
        // Published before the expiry check, so the Expired state is shown too.
        store.updateCardState(HeroCardState.Buildup(countdown))

        if (countdown is Countdown.Expired) {
            // Runs inside this job; the loop then ends instead of ticking again.
            handleCountdownExpired(card, scope, onRefresh, onUpdate)
            break
        }

        // Cancellation can stop the loop here as well as at the isActive check.
        delay(1000L)
    }
}
