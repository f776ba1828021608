/*
 * Screen state wrapping the current PermissionUIState in a UiStateHolder; the view model replaces
 * it wholesale and resets it to this empty default.
 */
package com.alviren.mclaren.presentation.permissions

import com.alviren.mclaren.domain.permissions.model.PermissionUIState
import com.alviren.mclaren.mvi.state.State
import com.alviren.mclaren.toolkit.ui_state.UiStateHolder

data class PermissionScreenState(
    val permissionState: UiStateHolder<PermissionUIState> = UiStateHolder.empty(),
) : State
