/*
 * Pairs a platform permission checker, built from a Context, with a permission view model that
 * takes that checker and a stage-evaluation use case. The view model therefore depends on the type
 * the first entry binds, and both share one permissions module tag.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.presentation.permissions.usecase.AndroidPlatformPermissionChecker",
    moduleTagId = "v0o743:ComAlvirenMclarenPresentationPermissionsDiPermissionsModule",
    dependencies = [
        "context:android.content.Context"
    ],
    binds = ["com.alviren.mclaren.domain.permissions.checker.PlatformPermissionChecker"]
)
public val _KSP_ComAlvirenMclarenDomainPermissionsCheckerPlatformPermissionChecker: Unit get() = Unit

/**
 * This entry is bound only as MVI, so its property takes the MVI-derived name that other view
 * models also use.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.presentation.permissions.PermissionViewModel",
    moduleTagId = "v0o743:ComAlvirenMclarenPresentationPermissionsDiPermissionsModule",
    dependencies = [
        "platformPermissionChecker:com.alviren.mclaren.domain.permissions.checker.PlatformPermissionChecker",
        "evaluatePermissionStageUseCase:com.alviren.mclaren.domain.permissions.usecase.EvaluatePermissionStageUseCase"
    ],
    binds = [
        "com.alviren.mclaren.mvi.MVI"
    ]
)
public val _KSP_ComAlvirenMclarenMviMVI: Unit get() = Unit
