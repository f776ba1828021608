/*
 * Renders the club feed into a lazy list: an instance is passed as a LazyListScope block and, when
 * invoked, emits one item per feed entry, each drawn by FeedItemContent with the same header,
 * footer, click, engagement bar and focus settings.
 */
package app.club.state

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import kotlinx.collections.immutable.ImmutableList
import updates.ClubStateChange

/**
 * Lazy list content of the club feed: one keyed item per feed entry.
 */
class ClubFeedItems(
  private val feedItems: ImmutableList<FeedItemUiModel>,
  private val showHeader: Boolean,
  private val showFooter: Boolean,
  private val onItemClick: (FeedItemUiModel) -> Unit,
  private val showEngagementBar: Boolean,
  private val focusedState: FocusedCarouselState
) : (LazyListScope) -> Unit {
  override fun invoke(receiver: LazyListScope) {
    // ClubStateChange(3) is passed as the key selector, so it derives every entry's key.
    receiver.items(
      items = feedItems,
      key = ClubStateChange(3)
    ) { item ->
      FeedItemContent(item, showHeader, showFooter, onItemClick, showEngagementBar, focusedState)
    }
  }
}
