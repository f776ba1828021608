/*
 * Shows the home feed as a paged list of feed cards under pull to refresh, with a sticky header on
 * top and a snackbar host at the bottom. HomeScreen owns the shared state: the snackbar host, the
 * hero card view model's display state and one lazy list state. It passes them through
 * HomeFeedContent to ZalbeTecRoot, which renders the cards, loaders and errors. Hero cards found
 * among the loaded items go to the view model for tracking, and its display state flows back into
 * every card and into the header. Actions from cards and header all leave through the single
 * onAction callback as HomeActions.
 */
package com.alviren.mclaren.presentation.features.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.domain.feed.model.HeroCardDisplayState
import com.alviren.mclaren.domain.navigation.interaction.HeroCardActions
import com.alviren.mclaren.paging.PagingError
import com.alviren.mclaren.presentation.feed.herocard.HeroCardViewModel
import com.alviren.mclaren.presentation.feed.herocard.StickyHeaderContent
import com.alviren.mclaren.presentation.evrato.enviroment.ProvideEvratoEnvironment
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.error.AppErrorScreen
import com.alviren.mclaren.toolkit.feed.TrackHeroCardIfPresent
import com.alviren.mclaren.toolkit.overscroll.NoOverscrollConfiguration
import com.alviren.mclaren.toolkit.scroll.LocalScrollToTopEvents
import com.alviren.mclaren.toolkit.scroll.ScrollToTopHandler
import com.alviren.mclaren.toolkit.webview.ExternalUrlInterceptor
import kotlinx.coroutines.launch
import androidx.paging.LoadState
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.presentation.feed.FeedCard
import com.alviren.mclaren.presentation.feed.FeedShimmerLoader
import com.alviren.mclaren.presentation.feed.LoaderMode
import com.alviren.mclaren.presentation.feed.model.FeedContext
import com.alviren.mclaren.toolkit.paging.RenderPagingContent
import com.alviren.mclaren.toolkit.refresh.PullToRefresh
import com.alviren.mclaren.toolkit.richtext.ProvideRichTextEnvironment
import com.alviren.mclaren.toolkit.webview.ProvideWebViewEnvironment
import kotlinx.collections.immutable.persistentListOf
import org.koin.compose.viewmodel.koinViewModel

/**
 * Takes paging items the caller has already collected, so the caller drives loading. The caller's
 * modifier goes to the list inside, not to the outer Box, which always fills the screen.
 */
@Composable
fun HomeScreen(
    items: LazyPagingItems<FeedItem>,
    modifier: Modifier = Modifier,
    onAction: (HomeActions) -> Unit = {},
    engagementEnabled: Boolean = true,
    imageViewerEnabled: Boolean = true,
    carouselState: FocusedCarouselState = FocusedCarouselState.None,
) {
    // Remembered so the same host survives recomposition. It is shared by the error content, which
    // queues refresh failures into it, and the SnackbarHost below, which displays them.
    val snackbarHostState = remember { SnackbarHostState() }
    val viewModel: HeroCardViewModel = koinViewModel()
    // collectAsStateWithLifecycle only collects while the lifecycle is at least started, so the
    // header and cards see the last collected value while the screen is stopped.
    val state by viewModel.displayState.collectAsStateWithLifecycle()

    // One list state is shared by the scroll-to-top handler, the sticky header's visibility check,
    // the header's scroll-to-top click and the list itself, so all of them read and move the same
    // scroll position.
    val listState = rememberLazyListState()
    ScrollToTopHandler(scrollState = listState, events = LocalScrollToTopEvents.current)

    val shouldShowStickyHeader = rememberStickyHeaderVisibility(items = items, state = state, listState = listState)
    // Only the items loaded so far are checked. The callback is remembered per view model so it
    // stays the same lambda across recompositions, and a null card is ignored, so tracking starts
    // only when a hero card is actually found.
    TrackHeroCardIfPresent(feedItems = items.itemSnapshotList.items, onHeroCardFound = remember(viewModel) { { card -> card?.let(viewModel::startTracking) } })

    // Box children are drawn in declared order: the feed first, then the sticky header over it,
    // then the snackbar above both.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        NoOverscrollConfiguration {
            HomeFeedContent(
                items = items,
                snackbarHostState = snackbarHostState,
                listState = listState,
                onAction = onAction,
                modifier = modifier,
                engagementEnabled = engagementEnabled,
                imageViewerEnabled = imageViewerEnabled,
                carouselState = carouselState,
                state = state,
            )
        }
        HomeScreenStickyHeader(showStickyHeader = shouldShowStickyHeader, state = state, listState = listState, onAction = onAction)
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp),
            snackbar = { snackbarData -> Snackbar(snackbarData) },
        )
    }
}

@Composable
private fun HomeFeedContent(
    items: LazyPagingItems<FeedItem>,
    state: HeroCardDisplayState,
    snackbarHostState: SnackbarHostState,
    listState: LazyListState,
    onAction: (HomeActions) -> Unit,
    modifier: Modifier,
    engagementEnabled: Boolean,
    imageViewerEnabled: Boolean,
    carouselState: FocusedCarouselState,
) {
    // Built from the current Context and handed down as the bridge that ZalbeTecRoot installs in
    // the web view environment.
    val urlInterceptor = ExternalUrlInterceptor(LocalContext.current)

    ProvideEvratoEnvironment {
        ZalbeTecRoot(
            bridge = urlInterceptor,
            feedPaginationItems = items,
            feedContentModifier = modifier,
            listState = listState,
            state = state,
            onAction = onAction,
            engagementEnabled = engagementEnabled,
            imageViewerEnabled = imageViewerEnabled,
            carouselState = carouselState,
            snackbarHostState = snackbarHostState,
        )
    }
}

@Composable
private fun HomeScreenErrorContent(
    error: PagingError,
    snackbarHostState: SnackbarHostState,
    items: LazyPagingItems<FeedItem>,
) {
    // An initial load failure replaces the list with a full error screen whose retry reloads
    // through refresh. A refresh failure keeps the list and only queues a snackbar.
    when (error) {
        is PagingError.InitialLoadError -> {
            AppErrorScreen(
                messageRes = R.string.home_screen_button_retry_text,
                onRetry = { items.refresh() },
            )
        }

        is PagingError.RefreshError -> {
            // Show a snackbar for refresh errors
            val message = stringResource(R.string.home_screen_error_refresh_failed)
            // Keyed on the error object, so the snackbar is queued once per distinct error rather
            // than on every recomposition. showSnackbar suspends until the message is dismissed,
            // and the effect is cancelled if this branch leaves composition.
            LaunchedEffect(error) {
                snackbarHostState.showSnackbar(message)
            }
        }

        is PagingError.AppendError -> {
            // Nothing is shown here for append errors
        }
    }
}

// Keyed on the hero card id and the sticky-header flag so the derived state is rebuilt when either changes
@Composable
private fun rememberStickyHeaderVisibility(
    items: LazyPagingItems<FeedItem>,
    state: HeroCardDisplayState,
    listState: LazyListState,
): Boolean {
    val shouldShowStickyHeader by remember(state.heroCard?.id, state.shouldShowStickyHeader) {
        derivedStateOf {
            // Example: with the flag set and no hero card, the header stays hidden at
            // firstVisibleItemIndex 0 and appears once the list scrolls to index 3. With a hero
            // card it shows even at the top, unless that card is the last loaded item. With no
            // loaded items and no hero card, both ids are null and compare equal, so it is hidden.
            state.shouldShowStickyHeader &&
                state.heroCard?.base?.id != items.itemSnapshotList.lastOrNull()?.base?.id &&
                (state.heroCard != null || listState.firstVisibleItemIndex > 0)
        }
    }
    return shouldShowStickyHeader
}

@Composable
private fun BoxScope.HomeScreenStickyHeader(
    showStickyHeader: Boolean,
    state: HeroCardDisplayState,
    listState: LazyListState,
    onAction: (HomeActions) -> Unit,
) {
    // The scope is tied to this composable, so a scroll launched from the header is cancelled when
    // the header leaves composition.
    val scope = rememberCoroutineScope()
    // The live header's button opens the live commentary of the hero card.
    val openLiveCommentary = remember(state, onAction) {
        {
            // Without a hero card the click does nothing.
            state.heroCard?.let {
                onAction(HomeActions.OnFeedItemInteraction(HeroCardActions.OnLiveCommentaryClicked(it)))
            }
            // The explicit Unit gives the lambda the type () -> Unit instead of the nullable
            // result of let.
            Unit
        }
    }
    val scrollToTop = remember(scope, listState) {
        {
            scope.launch {
                // Jumps straight to the first item at offset zero, without animation.
                listState.scrollToItem(index = 0, scrollOffset = 0)
            }
            // Discards the Job returned by launch so the lambda fits a () -> Unit click handler.
            Unit
        }
    }

    StickyHeaderContent(
        visible = showStickyHeader,
        displayState = state,
        onLiveCommentaryClick = openLiveCommentary,
        onBuildupHeaderClick = scrollToTop,
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.TopCenter),
    )
}

/**
 * The home feed: pull to refresh around the paged list of cards, in the web view environment whose
 * [bridge] hands links outside the app to the browser. The first load shows the shimmer, a page
 * being appended shows the shimmer row below the list, and load errors show through
 * [HomeScreenErrorContent].
 */
@Composable
private fun ZalbeTecRoot(
    bridge: ExternalUrlInterceptor,
    feedPaginationItems: LazyPagingItems<FeedItem>,
    feedContentModifier: Modifier,
    listState: LazyListState,
    state: HeroCardDisplayState,
    onAction: (HomeActions) -> Unit,
    engagementEnabled: Boolean,
    imageViewerEnabled: Boolean,
    carouselState: FocusedCarouselState,
    snackbarHostState: SnackbarHostState,
) {
    // Remembered per onAction so every card receives the same wrapper. Each card interaction is
    // wrapped in HomeActions.OnFeedItemInteraction before it reaches the caller.
    val onFeedAction = remember(onAction) {
        { action: FeedItemInteractions -> onAction(HomeActions.OnFeedItemInteraction(action)) }
    }
    ProvideWebViewEnvironment(interceptors = persistentListOf(bridge)) {
        ProvideRichTextEnvironment {
            // The indicator follows the refresh load state, so it also shows for refreshes not
            // started by a pull, such as the retry on the error screen.
            PullToRefresh(
                refreshing = feedPaginationItems.loadState.refresh == LoadState.Loading,
                onRefresh = { feedPaginationItems.refresh() },
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The shared list state is passed in so the list keeps the scroll position that
                // the header and the scroll-to-top handler read and change.
                feedPaginationItems.RenderPagingContent(
                    successContent = { item ->
                        FeedCard(
                            item = item,
                            context = FeedContext.HOME,
                            heroState = state,
                            onAction = onFeedAction,
                            isExpanded = engagementEnabled,
                            isHighlighted = imageViewerEnabled,
                            focusedCarouselState = carouselState,
                        )
                    },
                    modifier = feedContentModifier,
                    state = listState,
                    loadingContent = { FeedShimmerLoader(mode = LoaderMode.INITIAL_LOAD) },
                    errorContent = { HomeScreenErrorContent(it, snackbarHostState, feedPaginationItems) },
                    footerContent = {
                        if (feedPaginationItems.loadState.append == LoadState.Loading) {
                            // The footer is empty whenever the next page is not loading. Append
                            // errors also render nothing in the error content, so a failed append
                            // leaves the list as it is.
                            FeedShimmerLoader(mode = LoaderMode.PAGINATION)
                        }
                    },
                )
            }
        }
    }
}
