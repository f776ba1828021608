/*
 * Turns a loaded dynamic page into a full-size lazy feed list. A FeedItemListBuilder holds the
 * page content and the item callbacks, and FeedItemList runs it as the list's content to emit one
 * entry per feed item. The list state and modifier go straight to FeedItemList and are not part of
 * the builder.
 */
package app.dynamicpage

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageContent
import com.alviren.mclaren.toolkit.feed.FeedItemList

@Composable
fun DynamicPageFeedLambda(
    modifier: Modifier,
    listState: LazyListState,
    content: DynamicPageContent,
    index: Int,
    onItemClick: (FeedItem) -> Unit,
    headerHeight: State<Float>,
    isImageViewerEnabled: Boolean,
    isEngagementEnabled: Boolean,
    focusedCarouselState: FocusedCarouselState,
) {
    // The builder is rebuilt only when one of these keys changes. headerHeight is keyed as the
    // State holder, not its current value, so header movement alone keeps the same builder.
    val builder =
        remember(
            content,
            index,
            onItemClick,
            headerHeight,
            isImageViewerEnabled,
            isEngagementEnabled,
            focusedCarouselState,
        ) {
            FeedItemListBuilder(
                content = content,
                index = index,
                onItemClick = onItemClick,
                isImageViewerEnabled = isImageViewerEnabled,
                isEngagementEnabled = isEngagementEnabled,
                focusedCarouselState = focusedCarouselState,
                headerHeight = headerHeight,
            )
        }
    // fillMaxSize is appended to the caller's modifier, so the list always takes all the space it
    // is given.
    FeedItemList(
        modifier = modifier.fillMaxSize(),
        listState = listState,
        builder = builder,
    )
}
