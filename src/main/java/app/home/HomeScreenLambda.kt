/*
 * Composable lambda that draws the home feed in one of three modes chosen by an integer. Modes 0
 * and 1 render the paged feed through RenderPagingContent, with each item drawn by
 * HeroCardFeedLambda, and mode 0 also wraps it in ProvideRichTextEnvironment. Any other mode draws
 * a pull-to-refresh container whose content is HomeScreenContentLambda built from the same fields.
 * heroState is reused across modes: it is cast to a nullable hero card state in the feed modes and
 * to State in the refresh mode.
 */
package app.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.domain.feed.model.HeroCardDisplayState
import com.alviren.mclaren.presentation.features.home.`ComposableSingletons$HomeScreenKt`
import com.alviren.mclaren.presentation.features.home.HomeActions
import com.alviren.mclaren.toolkit.paging.RenderPagingContent
import com.alviren.mclaren.toolkit.refresh.PullToRefresh
import com.alviren.mclaren.toolkit.richtext.ProvideRichTextEnvironment
import pagingui.PagingItemsContent
import snackbarui.SnackbarPagingContent

/**
 * Mode 0 wraps the feed in the rich text environment, mode 1 renders the paged feed,
 * mode 2 renders the pull-to-refresh container of the home screen.
 */
internal class HomeScreenLambda(
    private val mode: Int,
    private val listState: LazyListState,
    private val snackbarState: SnackbarHostState,
    private val modifier: Modifier,
    private val items: LazyPagingItems<FeedItem>,
    private val carouselState: FocusedCarouselState,
    // Hero card state in modes 0 and 1, the screen state in mode 2.
    private val heroState: Any?,
    private val onAction: (HomeActions) -> Unit,
    private val isRefreshing: Boolean,
    private val isOnline: Boolean
) : @Composable () -> Unit {

    /**
     * Fixes mode to 2, so the screen state given here lands in heroState and is only read by
     * HomePullToRefresh. Modes 0 and 1 need heroState to be a HeroCardDisplayState or null for
     * their cast to hold.
     */
    constructor(
        items: LazyPagingItems<FeedItem>,
        snackbarState: SnackbarHostState,
        listState: LazyListState,
        onAction: (HomeActions) -> Unit,
        modifier: Modifier,
        isRefreshing: Boolean,
        isOnline: Boolean,
        carouselState: FocusedCarouselState,
        screenState: State<*>
    ) : this(
        2,
        listState,
        snackbarState,
        modifier,
        items,
        carouselState,
        screenState,
        onAction,
        isRefreshing,
        isOnline
    )

    @Composable
    override fun invoke() {
        // Only 0 and 1 select feed rendering; every other value, including the 2 set by the
        // secondary constructor, takes the refresh branch.
        when (mode) {
            0 -> ProvideRichTextEnvironment { HomeFeedPagingContent() }
            1 -> HomeFeedPagingContent()
            else -> HomePullToRefresh()
        }
    }

    @Composable
    private fun HomeFeedPagingContent() {
        // Loading and append-loading slots take prebuilt composable singletons. The empty and
        // error slots are built over the same paging items, and the error slot also gets the
        // snackbar host state.
        com.alviren.mclaren.toolkit.paging.RenderPagingContent(
            items,
            itemContent = HeroCardFeedLambda(
                heroState as HeroCardDisplayState?,
                onAction,
                isRefreshing,
                isOnline,
                carouselState
            ),
            modifier = modifier,
            listState = listState,
            loadingContent = `ComposableSingletons$HomeScreenKt`.`lambda$-1665876264`,
            emptyContent = PagingItemsContent(items, 4),
            errorContent = SnackbarPagingContent(snackbarState, items, 13),
            appendLoadingContent = `ComposableSingletons$HomeScreenKt`.`lambda$-2045083205`,
        )
    }

    /**
     * Pull-to-refresh container; pulling refreshes the feed items.
     */
    @Composable
    private fun HomePullToRefresh() {
        // The indicator follows the paging refresh load state rather than the isRefreshing field,
        // which is only passed on to the content.
        val isRefreshingItems = items.loadState.refresh == LoadState.Loading

        // onRefresh calls items.refresh(), and the indicator then stays up while loadState.refresh
        // is Loading, because that value is read again on each recomposition.
        PullToRefresh(
            isRefreshing = isRefreshingItems,
            onRefresh = { items.refresh() },
            modifier = Modifier.fillMaxWidth(),
            content = HomeScreenContentLambda(
                items,
                snackbarState,
                listState,
                onAction,
                modifier,
                isRefreshing,
                isOnline,
                carouselState,
                heroState as State<*>
            )
        )
    }
}
