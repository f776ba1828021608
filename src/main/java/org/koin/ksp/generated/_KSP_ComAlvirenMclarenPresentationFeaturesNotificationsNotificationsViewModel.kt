/*
 * Records NotificationsViewModel, bound to MVI, in module l3e186. It takes Analytics, a
 * PlatformPermissionChecker and EvaluatePermissionStageUseCase, plus three push token use cases
 * that track, query and clear the token.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

@StabilityInferred(parameters = 1)
@MetaDefinition(
    binds = ["com.alviren.mclaren.mvi.MVI"],
    value = "com.alviren.mclaren.presentation.features.notifications.NotificationsViewModel",
    moduleTagId = "l3e186:ComAlvirenMclarenPresentationFeaturesNotificationsDiNotificationsModule",
    dependencies = [
        "analytics:com.alviren.mclaren.domain.analytics.Analytics",
        "platformPermissionChecker:com.alviren.mclaren.domain.permissions.checker.PlatformPermissionChecker",
        "trackPushTokenUseCase:com.alviren.mclaren.domain.notifications.TrackPushTokenUseCase",
        "isPushTokenTrackedUseCase:com.alviren.mclaren.domain.notifications.IsPushTokenTrackedUseCase",
        "clearPushTokenUseCase:com.alviren.mclaren.domain.notifications.ClearPushTokenUseCase",
        "evaluatePermissionStageUseCase:com.alviren.mclaren.domain.permissions.usecase.EvaluatePermissionStageUseCase"
    ]
)
/**
 * Each of the six dependencies is a separate entry of parameter name and type, and the names must
 * stay in step with the constructor.
 */
class _KSP_ComAlvirenMclarenPresentationFeaturesNotificationsNotificationsViewModel
