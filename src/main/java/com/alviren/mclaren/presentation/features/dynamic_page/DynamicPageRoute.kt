/*
 * Entry point for the dynamic page. It collects the view model's state with lifecycle awareness
 * and loads content for the given url. Events go through a remembered collector, and the screen is
 * drawn with an optional full-screen image viewer and coming-soon dialog on top.
 */
package com.alviren.mclaren.presentation.features.dynamic_page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.presentation.shared.accessblocker.HandleAccessBlockerResult
import com.alviren.mclaren.presentation.shared.dialogs.ZalbeTecComingSoonDialog
import com.alviren.mclaren.presentation.shared.fullscreenimage.FullScreenImageViewer
import com.alviren.mclaren.toolkit.navigation.LocalNavigationActions
import com.alviren.mclaren.toolkit.navigation.NavigationAction
import com.alviren.mclaren.toolkit.utils.HandleEvents
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun DynamicPageRoute(
    url: String,
    backStackEntry: NavBackStackEntry,
    modifier: Modifier = Modifier,
    model: DynamicPageViewModel = koinViewModel(),
) {
    val collectedState = model.state.collectAsStateWithLifecycle()
    val navigationActions = LocalNavigationActions.current
    // Typed Any? and shown only while the value equals true, so null or any other value hides the
    // dialog; the event collector gets the same state holder.
    val isComingSoonDialogVisible = remember { mutableStateOf<Any?>(false) }

    // One callback re-requests content through Refresh and the other navigates up;
    // HandleAccessBlockerResult decides which runs.
    HandleAccessBlockerResult(
        backStackEntry,
        { model.onAction(DynamicPageActions.Refresh) },
        { navigationActions(NavigationAction.NavigateUp) },
    )
    // Keyed on url, so the page is loaded once per distinct url rather than on every
    // recomposition.
    LaunchedEffect(url) {
        model.loadContent(url)
    }
    // Remembered with no keys, so the collector keeps the navigationActions captured in the first
    // composition.
    val collectEvents = remember { NavigationEventsCollector(navigationActions, isComingSoonDialogVisible) }
    HandleEvents(model.events) { event -> collectEvents(this, event) }

    DynamicPageScreen(
        collectedState.value,
        modifier,
        model::onAction,
    )
    val focusedState = collectedState.value.focusedCarouselState
    // Composed after the screen so it draws above it; dismissal goes back through an action rather
    // than closing locally.
    if (focusedState is FocusedCarouselState.Focused)
        FullScreenImageViewer(
            focusedState.fullScreenImages,
            focusedState.index,
            { model.onAction(DynamicPageActions.DismissFullScreenImage(it)) },
        )

    if (isComingSoonDialogVisible.value == true) {
        ZalbeTecComingSoonDialog { isComingSoonDialogVisible.value = false }
    }
}
