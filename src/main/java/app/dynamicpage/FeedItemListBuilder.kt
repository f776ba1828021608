/*
 * Fills a lazy list with a dynamic page's feed items, in the order they appear in the content. It
 * is used as a function value that receives the LazyListScope. Each item goes to a
 * sticky-component renderer if one exists for it. Otherwise it becomes a single keyed list entry
 * drawn by FeedItemComposable with the page-wide flags and callbacks.
 */
package app.dynamicpage

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.presentation.feed.getStickyComponentsRenderer
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageContent
import app.club.state.ActionAdapter

class FeedItemListBuilder(
    private val content: DynamicPageContent,
    private val index: Int,
    private val onItemClick: (FeedItem) -> Unit,
    private val isImageViewerEnabled: Boolean,
    private val isEngagementEnabled: Boolean,
    private val focusedCarouselState: FocusedCarouselState,
    private val headerHeight: State<Float>,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // This runs every time the list content is built, so renderer lookup and adapter creation
        // repeat for each item on each build.
        content.feedItems.forEach { item ->
            val renderer = getStickyComponentsRenderer(item)
            if (renderer != null) {
                // A new ActionAdapter is made around onItemClick for each sticky item. The
                // renderer gets it together with the page index, not the raw callback.
                val actionAdapter = ActionAdapter(onItemClick, 6)
                renderer.renderWithStickyComponents(listScope, item, index, actionAdapter)
            } else {
                // Keys come from item.id, so ids must be unique within the list. Compose lazy
                // lists reject duplicate keys.
                listScope.item(key = item.id) {
                    FeedItemComposable(
                        item = item,
                        content = content,
                        onItemClick = onItemClick,
                        isImageViewerEnabled = isImageViewerEnabled,
                        isEngagementEnabled = isEngagementEnabled,
                        focusedCarouselState = focusedCarouselState,
                        headerHeight = headerHeight,
                    )
                }
            }
        }
    }
}
