/*
 * Named PermissionRequestLevel constants for raw values 0, 1 and 2: never requested, requested
 * once, dismissed.
 */
@file:JvmName("PermissionRequestLevelKt")

package com.alviren.mclaren.domain.permissions.model

val PermissionRequestLevelNeverRequested = PermissionRequestLevel(0)
val PermissionRequestLevelRequestedOnce = PermissionRequestLevel(1)
val PermissionRequestLevelDismissed = PermissionRequestLevel(2)
