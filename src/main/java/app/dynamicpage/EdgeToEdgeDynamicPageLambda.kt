/*
 * Wraps the dynamic page content in pull-to-refresh. The refresh spinner follows the view state's
 * isRefresh flag. A pull calls a BoundAction built from the item click handler. The same state,
 * callbacks, list state and collapse progress are passed through to
 * DynamicPageRefreshContentLambda.
 */
package app.dynamicpage

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.club.state.BoundAction
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageState
import com.alviren.mclaren.toolkit.refresh.PullToRefresh

@Composable
fun EdgeToEdgeDynamicPageLambda(
    state: DynamicPageState,
    modifier: Modifier,
    onItemClick: (FeedItem) -> Unit,
    listState: LazyListState,
    backgroundColor: Color,
    collapseProgress: State<Float>,
) {
    // The refresh callback is derived from the item handler and kept across recompositions
    val onRefresh = remember(onItemClick) { BoundAction(onItemClick, 7) }
    // The indicator always fills the width on its own modifier. The caller's modifier goes to the
    // inner content instead.
    PullToRefresh(
        isRefreshing = state.viewState.isRefresh(),
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Must be called inside PullToRefresh's content, because DynamicPageRefreshContentLambda
        // needs the BoxScope that this slot provides.
        DynamicPageRefreshContentLambda(
            state = state,
            onItemClick = onItemClick,
            listState = listState,
            backgroundColor = backgroundColor,
            modifier = modifier,
            collapseProgress = collapseProgress,
        )
    }
}
