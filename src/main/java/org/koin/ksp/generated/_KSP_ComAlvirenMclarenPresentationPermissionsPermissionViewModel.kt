/*
 * Records PermissionViewModel as an MVI definition in PermissionsModule. It needs only the
 * permission checker and the stage evaluator, the same pair NotificationOnboardingViewModel also
 * takes.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds = ["com.alviren.mclaren.mvi.MVI"], dependencies = ["platformPermissionChecker:com.alviren.mclaren.domain.permissions.checker.PlatformPermissionChecker",
    "evaluatePermissionStageUseCase:com.alviren.mclaren.domain.permissions.usecase.EvaluatePermissionStageUseCase"], moduleTagId = "v0o743:ComAlvirenMclarenPresentationPermissionsDiPermissionsModule", value = "com.alviren.mclaren.presentation.permissions.PermissionViewModel")
class _KSP_ComAlvirenMclarenPresentationPermissionsPermissionViewModel
