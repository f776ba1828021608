/*
 * Actions a permission screen sends to PermissionViewModel: evaluate a group's current status,
 * show a request for it, or report the answer received.
 */
package com.alviren.mclaren.presentation.permissions

import com.alviren.mclaren.domain.permissions.model.PermissionGroup
import com.alviren.mclaren.mvi.action.Action

sealed interface PermissionAction : Action {
    data class Evaluate(val permissionGroup: PermissionGroup) : PermissionAction

    data class Request(val permissionGroup: PermissionGroup) : PermissionAction

    data class PermissionResult(val permissionGroup: PermissionGroup, val granted: Boolean) : PermissionAction
}
