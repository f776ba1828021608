/*
 * Runs a caller-supplied scroll block on the list state at the given priority, which decides
 * whether an ongoing scroll is cancelled.
 */
package lazy.scroll

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState

internal class ScrollContinuation(
    val listState: LazyListState,
) {

    suspend fun perform(
        mutatePriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit,
    ) {
        listState.scroll(mutatePriority, block)
    }
}
