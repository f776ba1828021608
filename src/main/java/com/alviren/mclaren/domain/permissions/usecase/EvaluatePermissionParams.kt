/*
 * Bundles the permission strings to evaluate with the latest request outcome, which defaults to
 * one built from null.
 */
package com.alviren.mclaren.domain.permissions.usecase

import com.alviren.mclaren.domain.permissions.model.PermissionOutcome

data class EvaluatePermissionParams(
    val permissions: List<String>,
    val outcome: PermissionOutcome = PermissionOutcome(null),
)
