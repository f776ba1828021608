/*
 * Drives the permission flow on screen from the permission view model's state. In the rationale
 * stages it draws a dialog whose buttons send actions straight back to the view model, and the
 * view model decides the next stage. The RequestPermission stage launches the system prompt once,
 * and its result returns as a PermissionResult for the requested group. The launcher is registered
 * before the when block because that stage's effect launches it.
 */
package com.alviren.mclaren.presentation.permissions.compose

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.alviren.mclaren.domain.permissions.model.PermissionUIState
import com.alviren.mclaren.domain.permissions.model.toPermissionGroup
import com.alviren.mclaren.presentation.permissions.PermissionAction
import com.alviren.mclaren.presentation.permissions.PermissionViewModel
import org.koin.compose.viewmodel.koinViewModel

/**
 * Overlay that shows whatever permission stage the view model holds: a rationale dialog, the
 * settings dialog, or the system prompt. Nothing is drawn while the state is empty or granted.
 */
@Composable
fun PermissionsRoute(
    viewModel: PermissionViewModel = koinViewModel()
) {
    // Collection pauses while the lifecycle is below started, so state changes made in the
    // background do not reach the dialogs until the screen returns.
    val screenState by viewModel.state.collectAsStateWithLifecycle()

    // Registered on every composition so the launcher exists before the RequestPermission stage
    // fires. The reply goes back for the group the state still asks for; a cancelled prompt
    // returns no results and counts as not granted.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { results ->
            val requested = viewModel.state.value.permissionState.payload
            if (requested is PermissionUIState.RequestPermission) {
                // The callback runs outside composition, so it reads state.value directly. For
                // example, results {CAMERA=true, RECORD_AUDIO=false} give false; only non-empty
                // results that are all true give true.
                viewModel.onAction(
                    PermissionAction.PermissionResult(
                        requested.permissions.toPermissionGroup(),
                        results.isNotEmpty() && results.values.all { it }
                    )
                )
            }
        },
    )

    // A holder without a payload yields null, which falls into the last branch.
    when (val permissionState = screenState.permissionState.payload) {
        is PermissionUIState.InitialRationale -> RationaleDialog(
            permissionGroup = permissionState.permissions.toPermissionGroup(),
            showSettingsButton = false,
            onContinue = viewModel::onAction,
            onDismiss = viewModel::onAction,
        )

        is PermissionUIState.SecondRationale -> RationaleDialog(
            permissionGroup = permissionState.permissions.toPermissionGroup(),
            showSettingsButton = true,
            onContinue = viewModel::onAction,
            onDismiss = viewModel::onAction,
        )

        is PermissionUIState.SettingsRationale -> SettingsRationaleDialog(
            permissionGroup = permissionState.permissions.toPermissionGroup(),
            onAction = viewModel::onAction,
        )

        is PermissionUIState.RequestPermission -> {
            // Keyed on the stage, so recompositions inside it never relaunch the prompt.
            LaunchedEffect(permissionState) {
                // The launcher takes an array, hence the conversion from the list.
                permissionLauncher.launch(permissionState.permissions.toTypedArray())
            }
        }

        // Granted never stays in state; empty means no prompt is pending.
        is PermissionUIState.Granted, null -> Unit
    }
}
