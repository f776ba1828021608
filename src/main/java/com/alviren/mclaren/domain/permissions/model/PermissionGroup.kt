/*
 * Groups permission strings in an immutable list; equality compares list contents.
 */
package com.alviren.mclaren.domain.permissions.model

import kotlinx.collections.immutable.ImmutableList

data class PermissionGroup(val permissions: ImmutableList<String>)
