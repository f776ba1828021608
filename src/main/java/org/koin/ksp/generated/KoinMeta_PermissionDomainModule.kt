/*
 * Records one Koin definition under the PermissionDomainModule tag:
 * EvaluatePermissionStageUseCase, bound as SuspendingUseCase and built from a
 * PermissionRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds=["com.alviren.mclaren.usecase.SuspendingUseCase"], dependencies=["permissionRepository:com.alviren.mclaren.domain.permissions.repository.PermissionRepository"], moduleTagId="liqr6k:ComAlvirenMclarenDomainPermissionsDiPermissionDomainModule", value="com.alviren.mclaren.domain.permissions.usecase.EvaluatePermissionStageUseCase")
val _KSP_ComAlvirenMclarenUsecaseSuspendingUseCase: Unit get() = Unit
