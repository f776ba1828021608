/*
 * Records the settings view model's definition, bound to MVI in the settings module. It draws on
 * the profile-flow, login, sign-up and sign-out use cases, a web navigator, a feature-flag use
 * case and analytics. It also takes the app version String, which the AppVersionString qualifier
 * picks out.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

// Koin compile-time metadata for the settings view model.
@MetaDefinition(
    value = "com.alviren.mclaren.presentation.features.settings.SettingsViewModel",
    moduleTagId = "wmun8u:ComAlvirenMclarenPresentationFeaturesSettingsDiSettingsModule",
    dependencies = ["userProfileFlow:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase", "loginUseCase:com.alviren.mclaren.domain.auth.usecase.LoginUseCase", "signupUseCase:com.alviren.mclaren.domain.auth.usecase.SignupUseCase", "signOutUseCase:com.alviren.mclaren.domain.auth.usecase.SignOutUseCase", "settingsWebNavigator:com.alviren.mclaren.web.launcher.SettingsWebNavigator", "applicationVersion:kotlin.String_Q_ComAlvirenMclarenDomainAppupdateDiAppVersionString", "getSettingsFeatureFlagsUseCase:com.alviren.mclaren.domain.featureflags.usecase.GetSettingsFeatureFlagsUseCase", "analytics:com.alviren.mclaren.domain.analytics.Analytics"],
    binds = ["com.alviren.mclaren.mvi.MVI"]
)
/**
 * The property name comes from the bound MVI type.
 */
val `_KSP_ComAlvirenMclarenMviMVI`: Unit get() = Unit
