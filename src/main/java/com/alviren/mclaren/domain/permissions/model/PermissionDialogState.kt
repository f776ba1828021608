/*
 * Common type for rationale dialog states, each exposing its permission strings.
 */
package com.alviren.mclaren.domain.permissions.model

sealed interface PermissionDialogState {
    val permissions: List<String>
}
