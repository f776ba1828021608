/*
 * Registers the notifications view model in the notifications module, bound as MVI. It is built
 * from six injected collaborators that cover analytics, permission checks and push token tracking.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The three push token use cases are separate parameters: one tracks a token, one checks whether a
 * token is tracked, and one clears it.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.mvi.MVI"],
    moduleTagId = "l3e186:ComAlvirenMclarenPresentationFeaturesNotificationsDiNotificationsModule",
    value = "com.alviren.mclaren.presentation.features.notifications.NotificationsViewModel",
    dependencies = [
        "analytics:com.alviren.mclaren.domain.analytics.Analytics",
        "platformPermissionChecker:com.alviren.mclaren.domain.permissions.checker.PlatformPermissionChecker",
        "trackPushTokenUseCase:com.alviren.mclaren.domain.notifications.TrackPushTokenUseCase",
        "isPushTokenTrackedUseCase:com.alviren.mclaren.domain.notifications.IsPushTokenTrackedUseCase",
        "clearPushTokenUseCase:com.alviren.mclaren.domain.notifications.ClearPushTokenUseCase",
        "evaluatePermissionStageUseCase:com.alviren.mclaren.domain.permissions.usecase.EvaluatePermissionStageUseCase"
    ]
)
val _KSP_ComAlvirenMclarenMviMVI = Unit
