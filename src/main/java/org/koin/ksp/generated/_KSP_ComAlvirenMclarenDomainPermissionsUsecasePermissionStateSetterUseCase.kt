/*
 * Marks PermissionStateSetterUseCase as a permission domain definition bound to SuspendingUseCase.
 * Like the evaluate and provider use cases, it depends only on a PermissionRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds = ["com.alviren.mclaren.usecase.SuspendingUseCase"], dependencies = ["permissionRepository:com.alviren.mclaren.domain.permissions.repository.PermissionRepository"], moduleTagId = "liqr6k:ComAlvirenMclarenDomainPermissionsDiPermissionDomainModule", value = "com.alviren.mclaren.domain.permissions.usecase.PermissionStateSetterUseCase")
class _KSP_ComAlvirenMclarenDomainPermissionsUsecasePermissionStateSetterUseCase
