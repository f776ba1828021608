/*
 * Chooses what the pull-to-refresh area shows from the page's view state. A shimmer placeholder
 * covers loading, an error view covers failures, and DynamicPageContentLambda covers loaded
 * content. The flags and the focused carousel state from DynamicPageState are passed on to the
 * content.
 */
package app.dynamicpage

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageState
import com.alviren.mclaren.toolkit.ui_state.RenderContent

/**
 * The BoxScope receiver means this can only be called inside a box layout, such as the content
 * slot of PullToRefresh.
 */
@Composable
fun BoxScope.DynamicPageRefreshContentLambda(
    state: DynamicPageState,
    onItemClick: (FeedItem) -> Unit,
    listState: LazyListState,
    backgroundColor: Color,
    modifier: Modifier,
    collapseProgress: State<Float>,
) {
    // The shimmer and error helpers return composable lambdas, which are invoked right away.
    // collapseProgress.value is read inside the success slot, so a change in progress recomposes
    // that slot with the new Float.
    state.viewState.RenderContent(
        shimmer = { ShimmerLoaderLambda(modifier = modifier)() },
        error = { error -> ErrorContentLambda(modifier, onItemClick, 1)(error) },
        success = { content ->
            DynamicPageContentLambda(
                content = content,
                onItemClick = onItemClick,
                listState = listState,
                backgroundColor = backgroundColor,
                headerHeight = collapseProgress.value,
                isEngagementEnabled = state.isEngagementEnabled,
                modifier = modifier,
                isImageViewerEnabled = state.isImageViewerEnabled,
                focusedCarouselState = state.focusedCarouselState,
            )
        },
    )
}
