/*
 * Reads the stored request level for a single permission name by passing it straight to the
 * repository. The evaluator builds its own instance around the same repository.
 */
package com.alviren.mclaren.domain.permissions.usecase

import com.alviren.mclaren.domain.permissions.model.PermissionName
import com.alviren.mclaren.domain.permissions.model.PermissionRequestLevel
import com.alviren.mclaren.domain.permissions.repository.PermissionRepository
import com.alviren.mclaren.usecase.SuspendingUseCase

import org.koin.core.annotation.Single

@Single
class PermissionStageProviderUseCase(
    permissionRepository: PermissionRepository,
) : SuspendingUseCase<PermissionName, PermissionRequestLevel> {

    private val repository = permissionRepository

    override suspend fun execute(params: PermissionName): PermissionRequestLevel {
        return repository.getStage(params)
    }
}
