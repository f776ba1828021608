/*
 * Pairs a permission name with how far its request has progressed.
 */
package com.alviren.mclaren.domain.permissions.model

data class PermissionStage(
    val permission: PermissionName,
    val permissionRequestLevel: PermissionRequestLevel,
)
