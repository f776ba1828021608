/*
 * Holds one standings item and a position, and when invoked in a lazy item scope calls
 * standingsStickyTabs with the item's id and the position; the index argument is ignored.
 */
package app.compose.blocks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.feed.standings.standingsStickyTabs

class StandingsStickyHeader(
    val standings: FeedItem.Standings,
    val position: Int,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        standingsStickyTabs(standings.id, position)
    }
}
