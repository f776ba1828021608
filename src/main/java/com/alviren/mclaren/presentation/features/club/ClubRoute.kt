/*
 * Displays the club screen by collecting a Koin-provided ClubViewModel's state with lifecycle
 * awareness, rendering ClubScreen and sending its actions back through onAction. Overlays sit on
 * top of the screen: a full-screen image viewer while a carousel is focused, an auth error dialog
 * while an error exists, and a coming-soon dialog. The coming-soon dialog is driven by a
 * remembered flag that the navigation handler sets and the dialog's dismiss clears. One-off events
 * from model.events reach the handler through HandleEvents.
 */
package com.alviren.mclaren.presentation.features.club

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.presentation.shared.dialogs.AuthErrorDialog
import com.alviren.mclaren.presentation.shared.dialogs.ZalbeTecComingSoonDialog
import com.alviren.mclaren.presentation.shared.fullscreenimage.FullScreenImageViewer
import com.alviren.mclaren.toolkit.navigation.LocalNavigationActions
import com.alviren.mclaren.toolkit.scaffold.system_bars.StatusBarIcons
import com.alviren.mclaren.toolkit.utils.HandleEvents
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun ClubRoute(
    modifier: Modifier = Modifier,
    model: ClubViewModel = koinViewModel()
) {
    val state by model.state.collectAsStateWithLifecycle()
    val navigationActions = LocalNavigationActions.current
    // This flag is shared state: the navigation handler may set it to true, and the dialog below
    // sets it back to false on dismiss.
    val showComingSoonDialog = remember { mutableStateOf(false) }
    // Light status bar icons only when a logged-in feed is shown without errors
    val isLightIcons = state.feedItems.isNotEmpty() && 
            state.error == null && 
            state.isLoggedIn
    // For example, while loading with an empty feed isLightIcons is false, so true is passed.
    StatusBarIcons(!isLightIcons)
    ClubScreen(
        screenState = state,
        modifier = modifier,
        onAction = model::onAction
    )

    // Settings opens its deep link; feed navigation events go to the shared feed handler, which
    // shows the coming-soon dialog for a race-centre link while the race centre is off.
    val navigationHandler = remember(navigationActions) { ClubNavigationHandler(navigationActions, showComingSoonDialog) }
    HandleEvents(
        eventFlow = model.events
    ) { event ->
        navigationHandler.handle(event)
    }

    // Only the Focused case opens the viewer; None and any other state draw nothing.
    when (val carouselState = state.focusedCarouselState) {
        is FocusedCarouselState.Focused -> {
            FullScreenImageViewer(
                images = carouselState.fullScreenImages,
                initialIndex = carouselState.index,
                onDismiss = { index -> model.onAction(ClubActions.DismissFullScreenImage(index)) }
            )
        }
        else -> {}
    }

    // The dialog stays up for as long as state.error is non-null, and clearError is what removes
    // it.
    state.error?.let { error ->
        AuthErrorDialog(
            error = error,
            onDismiss = { model.clearError() }
        )
    }

    if (showComingSoonDialog.value) {
        ZalbeTecComingSoonDialog(
            onDismiss = { showComingSoonDialog.value = false }
        )
    }
}
