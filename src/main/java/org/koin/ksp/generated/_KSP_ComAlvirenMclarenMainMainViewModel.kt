/*
 * Declares MainViewModel in the default module with seven dependencies. They cover the schedule
 * URL, onboarding state, connectivity, consent initialization, tab feature flags, the user profile
 * flow and logging.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(dependencies = ["getScheduleUrlUseCase:com.alviren.mclaren.domain.feed.usecase.GetScheduleUrlUseCase",
        "isOnboardingCompleteUseCase:com.alviren.mclaren.domain.feed.usecase.IsOnboardingCompleteUseCase",
        "connectivityObserver:com.alviren.mclaren.domain.connectivity.ConnectivityObserver",
        "awaitConsentInitializationUseCase:com.alviren.mclaren.domain.consent.AwaitConsentInitializationUseCase",
        "getTabFeatureFlagsUseCase:com.alviren.mclaren.domain.featureflags.usecase.GetTabFeatureFlagsUseCase",
        "userProfileFlowUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase",
        "logger:com.alviren.mclaren.domain.logger.Logger"], moduleTagId = "g9ryox:DefaultModule", value = "com.alviren.mclaren.main.MainViewModel")
/**
 * With no binds entry, it is looked up by its own class type.
 */
class _KSP_ComAlvirenMclarenMainMainViewModel
