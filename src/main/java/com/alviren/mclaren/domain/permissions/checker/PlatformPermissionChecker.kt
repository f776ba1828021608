/*
 * Declares a platform-specific boolean status check for a given permission group.
 */
package com.alviren.mclaren.domain.permissions.checker

import com.alviren.mclaren.domain.permissions.model.PermissionGroup

interface PlatformPermissionChecker {
    fun checkStatus(permissionGroup: PermissionGroup): Boolean
}
