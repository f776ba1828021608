/*
 * Records the onboarding notification view model, bound as MVI. Its five parameters cover
 * onboarding completion, permission checking, stage evaluation, push token tracking and the user
 * profile flow. Its permission checker and stage use case have the same types as those the
 * permission view model takes, so both resolve the same bindings.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.presentation.features.onboarding.notification.NotificationOnboardingViewModel",
    moduleTagId = "11sita:ComAlvirenMclarenPresentationFeaturesOnboardingDiOnboardingModule",
    dependencies = [
        "completeOnboardingUseCase:com.alviren.mclaren.domain.feed.usecase.CompleteOnboardingUseCase",
        "platformPermissionChecker:com.alviren.mclaren.domain.permissions.checker.PlatformPermissionChecker",
        "evaluatePermissionStageUseCase:com.alviren.mclaren.domain.permissions.usecase.EvaluatePermissionStageUseCase",
        "trackPushTokenUseCase:com.alviren.mclaren.domain.notifications.TrackPushTokenUseCase",
        "userProfileFlowUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase"
    ],
    binds = [
        "com.alviren.mclaren.mvi.MVI"
    ]
)
public val _KSP_ComAlvirenMclarenMviMVI: Unit get() = Unit
