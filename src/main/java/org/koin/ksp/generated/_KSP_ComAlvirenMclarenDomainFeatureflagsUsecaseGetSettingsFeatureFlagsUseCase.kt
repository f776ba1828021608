/*
 * Empty marker class whose MetaDefinition records GetSettingsFeatureFlagsUseCase in DefaultModule.
 * Each dependency entry pairs a constructor parameter name with a type, here a
 * FeatureFlagRepository and a HasResettablePasswordUseCase.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	dependencies = [
		"repository:com.alviren.mclaren.domain.featureflags.repository.FeatureFlagRepository",
		"userHasResettablePassword:com.alviren.mclaren.domain.user.usecase.HasResettablePasswordUseCase",
	],
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.domain.featureflags.usecase.GetSettingsFeatureFlagsUseCase",
)
public class _KSP_ComAlvirenMclarenDomainFeatureflagsUsecaseGetSettingsFeatureFlagsUseCase
