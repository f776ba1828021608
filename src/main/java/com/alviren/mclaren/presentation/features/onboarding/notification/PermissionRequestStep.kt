/*
 * Pending permission UI: either launch the OS prompt or show the settings dialog.
 */
package com.alviren.mclaren.presentation.features.onboarding.notification

sealed interface PermissionRequestStep {
    data object RequestPermission : PermissionRequestStep
    data object ShowSettingsDialog : PermissionRequestStep
}
