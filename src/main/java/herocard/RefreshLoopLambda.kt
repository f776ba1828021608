package herocard

import com.alviren.mclaren.domain.feed.model.FeedItem
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Refresh job: after each [refreshInterval], passes the card's refresh URL
 * (empty when absent) to [onRefreshUrl].
 */
internal fun startRefreshJob(
    refreshInterval: Duration,
    onRefreshUrl: (String) -> Unit,
    card: FeedItem.HeroCard,
): suspend CoroutineScope.() -> Unit = {
    while (isActive) {
        // Waits first, so the earliest callback comes one full interval after start.
        delay(refreshInterval)
        // A missing refresh URL still triggers the callback, with an empty string.
        onRefreshUrl(card.refreshUrl ?: "")
    }
}
