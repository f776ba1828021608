package com.alviren.mclaren.presentation.features.dynamic_page

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.presentation.feed.herocard.HeroCardViewModel
import com.alviren.mclaren.toolkit.feed.TrackHeroCardIfPresent
import com.alviren.mclaren.toolkit.richtext.ProvideRichTextEnvironment
import org.koin.androidx.compose.koinViewModel

/**
 * Content composable for the dynamic page screen.
 *
 * Injects HeroCardViewModel via Koin by default and passes its display state to the feed.
 *
 * @param content The DynamicPageContent to display
 * @param position The position of the page
 * @param onAction Callback for page actions
 * @param scrollState The LazyListState for scroll position management
 * @param isActive Whether this screen is currently active
 * @param modifier Modifier to apply to the content
 * @param isInteractive Whether the content is currently interactive
 * @param focusedCarouselState The currently focused carousel state
 * @param viewModel Optional ViewModel. If not provided, injected via Koin
 */
@Composable
fun DynamicPageContent(
    content: DynamicPageContent,
    position: Int,
    onAction: (DynamicPageActions) -> Unit,
    scrollState: LazyListState,
    isActive: Boolean,
    modifier: Modifier = Modifier,
    isInteractive: Boolean = false,
    focusedCarouselState: FocusedCarouselState? = FocusedCarouselState.None,
    viewModel: HeroCardViewModel = koinViewModel()
) {
    // The State object is passed down instead of its value, so display-state changes recompose
    // only the feed that reads it, not this function. Collection pauses while the lifecycle is
    // below STARTED.
    val displayState = viewModel.displayState.collectAsStateWithLifecycle()

    val feedItems = content.feedItems
    // Remembered per ViewModel so the tracking callback keeps one instance across recompositions;
    // it is rebuilt only when a different ViewModel is supplied.
    val startTracking = remember(viewModel) { viewModel::startTracking }

    // Start tracking if the hero card is present
    com.alviren.mclaren.toolkit.feed.TrackHeroCardIfPresent(feedItems) { it?.let(startTracking) }

    // Rich text inside the feed items relies on the environment provided here.
    ProvideRichTextEnvironment {
        // All page actions from the feed go straight to onAction through onItemClick.
        DynamicPageFeed(
            modifier = modifier,
            listState = scrollState,
            dynamicPageContent = content,
            position = position,
            onItemClick = onAction,
            displayState = displayState,
            isActive = isActive,
            isInteractive = isInteractive,
            focusedCarouselState = focusedCarouselState,
        )
    }
}
