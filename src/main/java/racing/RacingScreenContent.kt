/*
 * Lays out the racing screen as a pull-to-refresh container around the feed list, driven by the
 * screen state and the caller's click callback. Both handlers are created inside remember, so they
 * are rebuilt only when their keys change.
 */
package racing

import actions.BoundAction
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.features.racing.RacingScreenState
import com.alviren.mclaren.toolkit.feed.FeedItemList
import com.alviren.mclaren.toolkit.refresh.PullToRefresh
import updates.FeedEventHandler

@Composable
fun RacingScreenContent(
    modifier: Modifier,
    listState: LazyListState,
    screenState: RacingScreenState,
    feedState: State<*>,
    onItemClick: (FeedItem) -> Unit
) {
    // The refresh indicator shows only while loading with items already present; a first load with
    // an empty list does not show it.
    PullToRefresh(
        isRefreshing = screenState.isLoading && !screenState.feedItems.isEmpty(),
        onRefresh = remember(onItemClick) { BoundAction(onItemClick, 3) },
        modifier = Modifier.fillMaxWidth()
    ) {
        // The caller's modifier is applied to the list, while the refresh container always fills
        // the width regardless of it.
        FeedItemList(
            modifier.fillMaxSize(),
            listState,
            onEvent = remember(screenState, feedState, onItemClick) {
                FeedEventHandler(28, feedState, screenState, onItemClick)
            }
        )
    }
}
