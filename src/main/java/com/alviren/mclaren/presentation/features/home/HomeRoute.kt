/*
 * Wires the home view model into the home screen composable. The paged feed and the
 * lifecycle-aware state flow are collected here, and their values drive the screen, the
 * full-screen image viewer and the refresh decision after the access blocker returns. Whether the
 * image viewer shows comes from view model state, while the coming-soon dialog flag is local
 * remembered state set only by navigation events. User actions from the screen and from the viewer
 * both go back through model.onAction.
 */
package com.alviren.mclaren.presentation.features.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.paging.compose.collectAsLazyPagingItems
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.presentation.feed.navigation.handleNavigationEvent
import com.alviren.mclaren.presentation.shared.accessblocker.HandleAccessBlockerResult
import com.alviren.mclaren.presentation.shared.dialogs.ZalbeTecComingSoonDialog
import com.alviren.mclaren.presentation.shared.fullscreenimage.FullScreenImageViewer
import com.alviren.mclaren.toolkit.navigation.navigationActions
import com.alviren.mclaren.toolkit.utils.HandleEvents
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun HomeRoute(
    backStackEntry: NavBackStackEntry,
    modifier: Modifier = Modifier,
    model: HomeViewModel = koinViewModel<HomeViewModel>()
) {
    val feedLazyPaging = model.feed.collectAsLazyPagingItems()
    val states = model.state.collectAsStateWithLifecycle()
    var showZalbeTecDialog by remember { mutableStateOf(false) }
    val events = model.events
    // The derived state reads engagement and item count when it is read, so the callback below
    // sees current values even though that callback is remembered only per model.
    val shouldRefreshOnAccessResult by remember {
        derivedStateOf {
            states.value.isEngagementEnabled && feedLazyPaging.itemCount > 0
        }
    }
    // Called once the access blocker returns a result
    val onAccessBlockerResult = remember(model) {
        {
            if (shouldRefreshOnAccessResult) model.onAction(HomeActions.Refresh)
        }
    }
    HandleAccessBlockerResult(backStackEntry, onAccessBlockerResult)
    HomeScreen(
        items = feedLazyPaging,
        modifier = modifier,
        onAction = model::onAction,
        engagementEnabled = states.value.isEngagementEnabled,
        imageViewerEnabled = states.value.isImageViewerEnabled,
        carouselState = states.value.focusedCarouselState
    )
    val focusedCarouselState = states.value.focusedCarouselState
    // The smart cast lets the viewer read the images and start index; any other carousel state
    // shows no viewer.
    if (focusedCarouselState is FocusedCarouselState.Focused) {
        FullScreenImageViewer(
            images = focusedCarouselState.fullScreenImages,
            initialIndex = focusedCarouselState.index,
            onDismiss = remember(model) {
                { index: Int -> model.onAction(HomeActions.DismissFullScreenImage(index)) }
            }
        )
    }
    if (showZalbeTecDialog) {
        ZalbeTecComingSoonDialog(
            onDismiss = remember { { showZalbeTecDialog = !showZalbeTecDialog } }
        )
    }
    // Card taps navigate; a race-centre link while the race centre is off opens the dialog.
    HandleEvents(eventFlow = events) { event ->
        handleNavigationEvent(event, navigationActions, onShowZalbeTecComingSoon = { showZalbeTecDialog = true })
    }
}
