/*
 * Typed wrapper for a permission name string, kept distinct from plain strings.
 */
package com.alviren.mclaren.domain.permissions.model

@JvmInline
value class PermissionName(val name: String)
