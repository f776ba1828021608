/*
 * Records NotificationOnboardingViewModel as an MVI definition in the 11sita onboarding module.
 * Its five dependencies cover completing onboarding, checking permissions and evaluating the
 * permission stage, tracking the push token, and the user profile flow.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds = ["com.alviren.mclaren.mvi.MVI"], dependencies = ["completeOnboardingUseCase:com.alviren.mclaren.domain.feed.usecase.CompleteOnboardingUseCase",
    "platformPermissionChecker:com.alviren.mclaren.domain.permissions.checker.PlatformPermissionChecker",
    "evaluatePermissionStageUseCase:com.alviren.mclaren.domain.permissions.usecase.EvaluatePermissionStageUseCase",
    "trackPushTokenUseCase:com.alviren.mclaren.domain.notifications.TrackPushTokenUseCase",
    "userProfileFlowUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase"], moduleTagId = "11sita:ComAlvirenMclarenPresentationFeaturesOnboardingDiOnboardingModule", value = "com.alviren.mclaren.presentation.features.onboarding.notification.NotificationOnboardingViewModel")
class _KSP_ComAlvirenMclarenPresentationFeaturesOnboardingNotificationNotificationOnboardingViewModel
