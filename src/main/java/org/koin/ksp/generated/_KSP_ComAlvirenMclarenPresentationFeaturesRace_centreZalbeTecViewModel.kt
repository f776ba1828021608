/*
 * Records ZalbeTecViewModel as an MVI definition in ZalbeTecModule, with thirteen dependencies,
 * the most of any definition listed. It combines ZalbeTec data and session loading, countdown,
 * polling and commentary managers, and a lifecycle observer. It also takes the profile, login,
 * signup, navigation, feature flag and analytics dependencies that other screens use too.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * SavedStateHandle is the only androidx type in this list. Every other entry is a domain use case,
 * manager, observer or analytics type.
 */
@MetaDefinition(binds = ["com.alviren.mclaren.mvi.MVI"], dependencies = ["savedStateHandle:androidx.lifecycle.SavedStateHandle",
    "loadZalbeTecDataUseCase:com.alviren.mclaren.domain.zalbetec.usecase.LoadZalbeTecDataUseCase",
    "fetchSessionUseCase:com.alviren.mclaren.domain.zalbetec.usecase.FetchZalbeTecSessionUseCase",
    "countdownManager:com.alviren.mclaren.domain.zalbetec.manager.ZalbeTecCountdownManager",
    "pollingManager:com.alviren.mclaren.domain.zalbetec.manager.ZalbeTecPollingManager",
    "commentaryManager:com.alviren.mclaren.domain.zalbetec.manager.ZalbeTecCommentaryManager",
    "lifecycleObserver:com.alviren.mclaren.domain.lifecycle.LifecycleObserver",
    "userProfileFlowUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase",
    "loginUseCase:com.alviren.mclaren.domain.auth.usecase.LoginUseCase",
    "signupUseCase:com.alviren.mclaren.domain.auth.usecase.SignupUseCase",
    "handleNavigation:com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase",
    "isFeatureEnabledUseCase:com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase",
    "analytics:com.alviren.mclaren.domain.analytics.Analytics"], moduleTagId = "qjnoqf:ComAlvirenMclarenPresentationFeaturesRace_centreDiZalbeTecModule", value = "com.alviren.mclaren.presentation.features.race_centre.ZalbeTecViewModel")
class _KSP_ComAlvirenMclarenPresentationFeaturesRace_centreZalbeTecViewModel
