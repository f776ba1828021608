package herocard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Container for tracking an active hero card's jobs.
 */
data class CardTracking(
    val cardId: String,
    val scope: CoroutineScope,
    val onRefresh: (refreshUrl: String) -> Unit,
    val countdownJob: Job? = null,
    val refreshJob: Job? = null
)
