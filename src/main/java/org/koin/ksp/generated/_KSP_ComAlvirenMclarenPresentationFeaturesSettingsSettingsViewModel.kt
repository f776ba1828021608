/*
 * Records SettingsViewModel as an MVI definition in SettingsModule. It depends on profile, login,
 * signup and sign-out use cases, the settings web navigator, settings feature flags, analytics and
 * an application version string.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * applicationVersion is a plain String, so its entry carries the AppVersionString qualifier after
 * _Q_ to tell it apart from any other String definition.
 */
@MetaDefinition(binds = ["com.alviren.mclaren.mvi.MVI"], dependencies = ["userProfileFlow:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase",
    "loginUseCase:com.alviren.mclaren.domain.auth.usecase.LoginUseCase",
    "signupUseCase:com.alviren.mclaren.domain.auth.usecase.SignupUseCase",
    "signOutUseCase:com.alviren.mclaren.domain.auth.usecase.SignOutUseCase",
    "settingsWebNavigator:com.alviren.mclaren.web.launcher.SettingsWebNavigator",
    "applicationVersion:kotlin.String_Q_ComAlvirenMclarenDomainAppupdateDiAppVersionString",
    "getSettingsFeatureFlagsUseCase:com.alviren.mclaren.domain.featureflags.usecase.GetSettingsFeatureFlagsUseCase",
    "analytics:com.alviren.mclaren.domain.analytics.Analytics"], moduleTagId = "wmun8u:ComAlvirenMclarenPresentationFeaturesSettingsDiSettingsModule", value = "com.alviren.mclaren.presentation.features.settings.SettingsViewModel")
class _KSP_ComAlvirenMclarenPresentationFeaturesSettingsSettingsViewModel
