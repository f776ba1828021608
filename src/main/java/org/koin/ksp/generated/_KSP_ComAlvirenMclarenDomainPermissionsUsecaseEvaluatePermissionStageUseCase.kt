/*
 * Records that EvaluatePermissionStageUseCase belongs to the permission domain module, takes a
 * PermissionRepository named permissionRepository, and is also exposed as SuspendingUseCase.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds = ["com.alviren.mclaren.usecase.SuspendingUseCase"], dependencies = ["permissionRepository:com.alviren.mclaren.domain.permissions.repository.PermissionRepository"], moduleTagId = "liqr6k:ComAlvirenMclarenDomainPermissionsDiPermissionDomainModule", value = "com.alviren.mclaren.domain.permissions.usecase.EvaluatePermissionStageUseCase")
class _KSP_ComAlvirenMclarenDomainPermissionsUsecaseEvaluatePermissionStageUseCase
