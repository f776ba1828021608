package com.alviren.mclaren.domain.permissions.model

/**
 * State of the permission request flow, telling the screen what to render.
 */
sealed interface PermissionUIState {
    /**
     * The permissions are granted.
     */
    data class Granted(val permissions: List<String>) : PermissionUIState

    /**
     * Show the rationale dialog a second time.
     */
    data class SecondRationale(override val permissions: List<String>) : PermissionUIState, PermissionDialogState

    /**
     * Show the first rationale dialog.
     */
    data class InitialRationale(override val permissions: List<String>) : PermissionUIState, PermissionDialogState

    /**
     * Show the rationale dialog that leads to the system settings.
     */
    data class SettingsRationale(override val permissions: List<String>) : PermissionUIState, PermissionDialogState

    /**
     * Show the system permission request now.
     */
    data class RequestPermission(val permissions: List<String>) : PermissionUIState
}
