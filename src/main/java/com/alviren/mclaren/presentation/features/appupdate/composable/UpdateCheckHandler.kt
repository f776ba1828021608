/*
 * Turns the view model's update status into a bottom sheet. A forced status shows a sheet that
 * can't be dismissed and starts the immediate update flow, while a suggested status shows a
 * dismissable sheet that starts the flexible flow. A null status or no needed update shows
 * nothing. Dismissing a suggestion hides the sheet first and only then reports the dismissal to
 * the view model.
 */
package com.alviren.mclaren.presentation.features.appupdate.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.alviren.mclaren.domain.appupdate.model.AppUpdateStatus
import com.alviren.mclaren.presentation.features.appupdate.UpdateCheckAction
import com.alviren.mclaren.presentation.features.appupdate.UpdateCheckViewModel

import kotlinx.coroutines.launch

import org.koin.androidx.compose.koinViewModel

/**
 * Self-contained update check handler.
 *
 * Observes [UpdateCheckViewModel] and shows forced or suggest update bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpdateCheckHandler(
    model: UpdateCheckViewModel = koinViewModel()
) {
    // Collection stops while the lifecycle is below STARTED; the latest state is read again when
    // it returns.
    val uiState by model.state.collectAsStateWithLifecycle()
    val updateHelper: InAppUpdateHelper = rememberInAppUpdateHelper()

    when (uiState.status) {
        is AppUpdateStatus.ForceUpdate -> {
            val launchUpdateAction: () -> Unit = { updateHelper.launchImmediateUpdate() }

            // No caller state is passed, so the sheet remembers its own state, which refuses
            // Hidden for FORCE; the empty dismiss callback is never reached anyway.
            AppUpdateBottomSheet(
                type = AppUpdateType.FORCE,
                onUpdateClick = launchUpdateAction,
                onDismissClick = { }
            )
        }
        is AppUpdateStatus.SuggestUpdate -> {
            val coroutineScope = rememberCoroutineScope()

            // Held here so the dismiss handler can call hide() on the same state the sheet uses;
            // confirmValueChange returning true lets swipe close it.
            val updateSheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
                confirmValueChange = { true }
            )

            val launchUpdateAction: () -> Unit = { updateHelper.launchFlexibleUpdate() }

            AppUpdateBottomSheet(
                type = AppUpdateType.SUGGEST,
                onUpdateClick = launchUpdateAction,
                onDismissClick = {
                    // The dismissal is kept, so the same suggestion doesn't come back.
                    coroutineScope.launch {
                        // hide() suspends until the animation ends, so if the action moves the
                        // status off SuggestUpdate, the sheet doesn't leave composition
                        // mid-animation.
                        updateSheetState.hide()
                        model.onAction(UpdateCheckAction.DismissSuggest)
                    }
                },
                state = updateSheetState
            )
        }
        // A null status is treated like no update, so nothing shows until the view model sets one.
        AppUpdateStatus.NoUpdateNeeded, null -> {
            /* no-op */
        }
    }
}
