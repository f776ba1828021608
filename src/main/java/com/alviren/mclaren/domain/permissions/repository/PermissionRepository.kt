/*
 * Defines the storage contract for how far each named permission has progressed through being
 * requested, read and written one permission at a time.
 */
package com.alviren.mclaren.domain.permissions.repository

import com.alviren.mclaren.domain.permissions.model.PermissionName
import com.alviren.mclaren.domain.permissions.model.PermissionRequestLevel

interface PermissionRepository {
    suspend fun getStage(permission: PermissionName): PermissionRequestLevel
    suspend fun setStage(permission: PermissionName, permissionRequestLevel: PermissionRequestLevel)
}
