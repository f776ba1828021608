/*
 * The permission UI the screen should show; null in state means none.
 */
package com.alviren.mclaren.presentation.features.notifications

sealed interface PermissionRequestStep {
    data object RequestPermission : PermissionRequestStep

    data object ShowSettingsDialog : PermissionRequestStep
}
