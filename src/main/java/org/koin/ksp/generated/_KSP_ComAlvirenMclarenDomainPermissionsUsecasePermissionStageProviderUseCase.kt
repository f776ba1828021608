/*
 * Declares PermissionStageProviderUseCase in the permission domain module. It is resolvable
 * through SuspendingUseCase as well and is built from a single PermissionRepository dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds = ["com.alviren.mclaren.usecase.SuspendingUseCase"], dependencies = ["permissionRepository:com.alviren.mclaren.domain.permissions.repository.PermissionRepository"], moduleTagId = "liqr6k:ComAlvirenMclarenDomainPermissionsDiPermissionDomainModule", value = "com.alviren.mclaren.domain.permissions.usecase.PermissionStageProviderUseCase")
class _KSP_ComAlvirenMclarenDomainPermissionsUsecasePermissionStageProviderUseCase
