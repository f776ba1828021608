/*
 * Remembers, per permission, how far its request has progressed, as an integer level in
 * KeyValueStorage. getStage reads that level and setStage writes it, and both build the same key
 * from a fixed prefix plus permission.name.
 */
package com.alviren.mclaren.data.permissions

import com.alviren.mclaren.data.datastore.KeyValueStorage
import com.alviren.mclaren.domain.permissions.model.PermissionName
import com.alviren.mclaren.domain.permissions.model.PermissionRequestLevel
import com.alviren.mclaren.domain.permissions.repository.PermissionRepository
import org.koin.core.annotation.Single

private const val PERMISSION_REQUESTED_PREFIX = "permission_requested_"

@Single
class PermissionRepositoryImpl(private val keyValueStorage: KeyValueStorage) : PermissionRepository {
	override suspend fun getStage(permission: PermissionName): PermissionRequestLevel {
		val key = PERMISSION_REQUESTED_PREFIX + permission.name

		// getStage reads this key with Int::class, so the value setStage stores must have a
		// matching type.
		val level = keyValueStorage.get(key, Int::class)

		// A permission that was never stored reads as level 0.
		return PermissionRequestLevel(
			(level ?: 0),
		)
	}

	override suspend fun setStage(permission: PermissionName, permissionRequestLevel: PermissionRequestLevel) {
		val key = PERMISSION_REQUESTED_PREFIX + permission.name
		keyValueStorage.set(key, permissionRequestLevel.current)
	}
}
