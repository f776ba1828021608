/*
 * Records the security module's one definition, for SecurityViewModel.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * SecurityViewModel is bound to MVI, hence the property name. It requests SettingsWebNavigator,
 * GetSettingsFeatureFlagsUseCase, DeleteAccountUseCase and Analytics.
 */
@MetaDefinition(value = "com.alviren.mclaren.presentation.features.security.SecurityViewModel", moduleTagId = "v8fqj0:ComAlvirenMclarenPresentationFeaturesSecurityDiSecurityModule", dependencies = ["settingsWebNavigator:com.alviren.mclaren.web.launcher.SettingsWebNavigator", "getSettingsFeatureFlagsUseCase:com.alviren.mclaren.domain.featureflags.usecase.GetSettingsFeatureFlagsUseCase", "deleteAccountUseCase:com.alviren.mclaren.domain.auth.usecase.DeleteAccountUseCase", "analytics:com.alviren.mclaren.domain.analytics.Analytics"], binds = ["com.alviren.mclaren.mvi.MVI"])
public val `_KSP_ComAlvirenMclarenMviMVI`: Unit get() = Unit
