/*
 * Provides the notification permission group constant and a converter wrapping any string list
 * into a PermissionGroup via toImmutableList.
 */
@file:JvmName("PermissionGroupKt")

package com.alviren.mclaren.domain.permissions.model

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

val NOTIFICATION_PERMISSION_GROUP = PermissionGroup(
    permissions = persistentListOf("android.permission.POST_NOTIFICATIONS")
)

fun List<String>.toPermissionGroup() = PermissionGroup(this.toImmutableList())
