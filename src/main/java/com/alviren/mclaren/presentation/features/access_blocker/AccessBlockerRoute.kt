/*
 * Connects the access blocker screen to its Koin-provided view model: it collects state with
 * lifecycle awareness, sends system back presses and screen actions to the view model, and turns
 * emitted events into navigation.
 */
package com.alviren.mclaren.presentation.features.access_blocker

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.alviren.mclaren.toolkit.navigation.LocalNavigationActions
import com.alviren.mclaren.toolkit.scaffold.system_bars.StatusBarIcons
import com.alviren.mclaren.toolkit.utils.HandleEvents
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun AccessBlockerRoute(
    model: AccessBlockerViewModel = koinViewModel()
) {
    val state by model.state.collectAsStateWithLifecycle()

    StatusBarIcons(true)
    // System back becomes the same OnBackClicked action the screen can send.
    BackHandler(onBack = { model.onAction(AccessBlockerActions.OnBackClicked) })

    val navigate = LocalNavigationActions.current
    // The receiver and each event go to the lambda built from the current navigation actions.
    HandleEvents(model.events) { AccessBlockerNavigationLambda(navigate)(this, it) }

    AccessBlockerScreen(
        screenState = state,
        onAction = model::onAction
    )
}
