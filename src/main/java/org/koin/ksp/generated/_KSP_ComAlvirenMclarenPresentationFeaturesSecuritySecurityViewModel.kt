/*
 * Records SecurityViewModel as an MVI definition in SecurityModule. It shares SettingsWebNavigator
 * and GetSettingsFeatureFlagsUseCase with SettingsViewModel, and adds DeleteAccountUseCase and
 * Analytics.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds = ["com.alviren.mclaren.mvi.MVI"], dependencies = ["settingsWebNavigator:com.alviren.mclaren.web.launcher.SettingsWebNavigator",
    "getSettingsFeatureFlagsUseCase:com.alviren.mclaren.domain.featureflags.usecase.GetSettingsFeatureFlagsUseCase",
    "deleteAccountUseCase:com.alviren.mclaren.domain.auth.usecase.DeleteAccountUseCase",
    "analytics:com.alviren.mclaren.domain.analytics.Analytics"], moduleTagId = "v8fqj0:ComAlvirenMclarenPresentationFeaturesSecurityDiSecurityModule", value = "com.alviren.mclaren.presentation.features.security.SecurityViewModel")
class _KSP_ComAlvirenMclarenPresentationFeaturesSecuritySecurityViewModel
