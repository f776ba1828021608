package com.alviren.mclaren.domain.permissions.model

/**
 * Result of a permission request.
 *
 * - [isNotRequested]: no result yet (`null`).
 * - [isGranted]: the permission is granted (`true`).
 * - [isDenied]: the permission is denied (`false`).
 */
@JvmInline
value class PermissionOutcome(val value: Boolean?) {
    /**
     * Exactly one of these three checks is true for any value.
     */
    fun isNotRequested(): Boolean = value == null
    fun isGranted(): Boolean = value == true
    fun isDenied(): Boolean = value == false
}
