package com.alviren.mclaren.presentation.permissions

import com.alviren.mclaren.domain.permissions.model.PermissionUIState

/**
 * A direct request skips the rationale stages: the permissions go straight to the system prompt.
 */
fun List<String>.toUIState(): PermissionUIState = PermissionUIState.RequestPermission(this)
