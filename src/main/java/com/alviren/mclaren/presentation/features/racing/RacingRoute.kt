/*
 * Hosts the racing screen by collecting the view model's state with lifecycle awareness and
 * routing its one-off events to navigation. It layers a full-screen image viewer and a coming-soon
 * dialog beside RacingScreen. User input from the viewer and the screen flows back through
 * model.onAction. The image overlay is driven by view model state, while the dialog flag lives
 * only in this composition.
 */
package com.alviren.mclaren.presentation.features.racing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.presentation.feed.navigation.handleNavigationEvent
import com.alviren.mclaren.presentation.shared.dialogs.ZalbeTecComingSoonDialog
import com.alviren.mclaren.presentation.shared.fullscreenimage.FullScreenImageViewer
import com.alviren.mclaren.toolkit.navigation.LocalNavigationActions
import com.alviren.mclaren.toolkit.utils.HandleEvents
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun RacingRoute(
    modifier: Modifier = Modifier,
    model: RacingViewModel = koinViewModel(),
) {
    val state = model.state.collectAsStateWithLifecycle()
    val navigationActions = LocalNavigationActions.current

    // Held with remember rather than in the view model, so the flag resets when this composable
    // leaves the composition.
    val showComingSoonDialog = remember { mutableStateOf(false) }

    HandleEvents(model.events) { event ->
        // Race-centre links while the race centre is off open the coming-soon dialog instead of
        // navigating; when no navigation actions are provided in the composition, the event is
        // dropped without navigating.
        handleNavigationEvent(event, navigationActions, onShowZalbeTecComingSoon = { showComingSoonDialog.value = true })
    }

    // Full Screen Image Overlay
    when (val carouselState = state.value.focusedCarouselState) {
        is FocusedCarouselState.Focused -> {
            // The viewer reports an index on dismiss, which goes to DismissFullScreenImage. The
            // overlay disappears only once the view model's state stops being Focused.
            FullScreenImageViewer(
                images = carouselState.fullScreenImages,
                initialIndex = carouselState.index,
                onDismiss = { model.onAction(RacingActions.DismissFullScreenImage(it)) }
            )
        }
        else -> Unit
    }

    if (showComingSoonDialog.value) {
        ZalbeTecComingSoonDialog(
            onDismiss = { showComingSoonDialog.value = false }
        )
    }

    // Reads the same state snapshot as the overlay and forwards all of its actions directly to the
    // view model.
    RacingScreen(
        screenState = state.value,
        onAction = model::onAction,
        modifier = modifier
    )
}
