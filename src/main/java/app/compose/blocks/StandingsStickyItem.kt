/*
 * Holds a standings item, a position and a LazyListScope content block, and when invoked in a lazy
 * item scope passes all three unchanged to standingsContentSection.
 */
package app.compose.blocks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.feed.standings.standingsContentSection

class StandingsStickyItem(
    val standings: FeedItem.Standings,
    val position: Int,
    val content: LazyListScope.() -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        standingsContentSection(standings, position, content)
    }
}
