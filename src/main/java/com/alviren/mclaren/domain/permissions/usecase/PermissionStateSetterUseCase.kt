/*
 * Writes one permission's request level to the repository, unpacking the name and level from a
 * PermissionStage. The evaluator calls it once per permission on each denial.
 */
package com.alviren.mclaren.domain.permissions.usecase

import com.alviren.mclaren.domain.permissions.model.PermissionStage
import com.alviren.mclaren.domain.permissions.repository.PermissionRepository
import com.alviren.mclaren.usecase.SuspendingUseCase

import org.koin.core.annotation.Single

@Single
class PermissionStateSetterUseCase(
    permissionRepository: PermissionRepository,
) : SuspendingUseCase<PermissionStage, Unit> {

    private val repository = permissionRepository

    override suspend fun execute(params: PermissionStage) {
        repository.setStage(params.permission, params.permissionRequestLevel)
    }
}
