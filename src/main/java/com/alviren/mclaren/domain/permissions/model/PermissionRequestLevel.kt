package com.alviren.mclaren.domain.permissions.model

/**
 * How far a permission request has progressed; [current] is the raw value.
 *
 * Semantics:
 * - `PermissionRequestLevelNeverRequested` (0): never requested.
 * - `PermissionRequestLevelRequestedOnce` (1): requested once.
 * - `PermissionRequestLevelDismissed` (2): dismissed.
 */
@JvmInline
value class PermissionRequestLevel(val current: Int)
