/*
 * Connects the security screen to its view model. The view model's state is collected with
 * lifecycle awareness and drawn by SecurityScreen, and user actions go back to the view model
 * through onAction. One-off events go to the navigation actions, and the current dialogState
 * chooses which dialog, if any, is shown over the screen.
 */
package com.alviren.mclaren.presentation.features.security

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.alviren.mclaren.presentation.shared.dialogs.AuthErrorDialog
import com.alviren.mclaren.toolkit.navigation.LocalNavigationActions
import com.alviren.mclaren.toolkit.scaffold.system_bars.StatusBarIcons
import com.alviren.mclaren.toolkit.utils.HandleEvents
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun SecurityRoute(
    modifier: Modifier = Modifier,
    model: SecurityViewModel = koinViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, so state that changes in the
    // background is picked up when the screen returns.
    val state by model.state.collectAsStateWithLifecycle()
    val navigationActions = LocalNavigationActions.current
    StatusBarIcons(true)

    SecurityScreen(
        modifier = modifier,
        state = state,
        onAction = model::onAction
    )

    // Forwards one-off navigation events to the navigation actions
    HandleEvents(model.events) { event ->
        SecurityNavigationCollector(event, navigationActions)
    }

    // Dialogs are driven by the screen state
    when (val dialog = state.dialogState) {
        // Both buttons only report an action, so the dialog stays on screen until the view model
        // changes dialogState.
        SecurityDialogState.ConfirmDelete -> DeleteAccountConfirmDialog(
            onConfirm = { model.onAction(SecurityActions.OnConfirmDeleteAccount) },
            onDismiss = { model.onAction(SecurityActions.OnCancelDeleteAccount) }
        )

        is SecurityDialogState.DeleteError -> AuthErrorDialog(
            error = dialog.error,
            onDismiss = { model.onAction(SecurityActions.OnDismissErrorDialog) }
        )

        is SecurityDialogState.ResetPasswordError -> AuthErrorDialog(
            error = dialog.error,
            onDismiss = { model.onAction(SecurityActions.OnDismissErrorDialog) }
        )

        null -> { /* No dialog to show */
        }
    }
}
