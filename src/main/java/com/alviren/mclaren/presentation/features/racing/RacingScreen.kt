/*
 * Renders the racing feed as a lazy column of feed cards built from RacingScreenState and passes
 * each card's actions on to onAction. A hero card view model from Koin supplies one display state
 * that every card receives. Tracking starts on the hero card found among the feed items. The list
 * state is remembered once and shared with the scroll-to-top handler, so outside scroll-to-top
 * events move the same list that the column shows.
 */
package com.alviren.mclaren.presentation.features.racing

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.alviren.mclaren.presentation.feed.FeedCard
import com.alviren.mclaren.presentation.feed.herocard.HeroCardViewModel
import com.alviren.mclaren.presentation.feed.model.FeedContext
import com.alviren.mclaren.toolkit.feed.TrackHeroCardIfPresent
import com.alviren.mclaren.toolkit.overscroll.NoOverscrollConfiguration
import com.alviren.mclaren.toolkit.richtext.ProvideRichTextEnvironment
import com.alviren.mclaren.toolkit.scroll.ScrollToTopHandler
import com.alviren.mclaren.toolkit.webview.ExternalUrlInterceptor
import com.alviren.mclaren.toolkit.webview.ProvideWebViewEnvironment
import kotlinx.collections.immutable.persistentListOf
import com.alviren.mclaren.toolkit.scroll.LocalScrollToTopEvents
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun RacingScreen(
    screenState: RacingScreenState,
    modifier: Modifier = Modifier,
    onAction: (RacingActions) -> Unit = {}
) {
    // Hoisted above the LazyColumn so that ScrollToTopHandler and the column read and move the
    // same scroll position.
    val listState = rememberLazyListState()
    val scrollToTopEvents = LocalScrollToTopEvents.current

    val viewModel: HeroCardViewModel = koinViewModel()
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so hero
    // state updates pause while the screen is in the background.
    val heroCardState by viewModel.displayState.collectAsStateWithLifecycle()

    ScrollToTopHandler(scrollState = listState, events = scrollToTopEvents)
    // The lambda calls startTracking only for a non-null card, so a feed with no hero card starts
    // no tracking.
    TrackHeroCardIfPresent(screenState.feedItems) { card -> card?.let(viewModel::startTracking) }

    // Social embeds and rich text in the cards need these environments; links outside the app go
    // to the browser.
    ProvideWebViewEnvironment(interceptors = persistentListOf(ExternalUrlInterceptor(LocalContext.current))) {
    ProvideRichTextEnvironment {
    NoOverscrollConfiguration {
        LazyColumn(modifier = modifier, state = listState) {
            items(screenState.feedItems) { feedItem ->
                // Forwards feed card actions to the screen's action handler
                val actionHandler = remember(onAction) {
                    // Keyed on onAction, so the mapper is rebuilt only when a new callback
                    // arrives, not on every recomposition of the item.
                    FeedItemActionMapper(onAction)
                }

                FeedCard(
                    item = feedItem,
                    context = FeedContext.RACING,
                    heroState = heroCardState,
                    onAction = actionHandler,
                    isExpanded = screenState.isEngagementEnabled,
                    isHighlighted = screenState.isImageViewerEnabled,
                    focusedCarouselState = screenState.focusedCarouselState
                )
            }
        }
    }
    }
    }
}
