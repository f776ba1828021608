/*
 * Empty marker class whose MetaDefinition records IsFeatureEnabledUseCase in DefaultModule. It
 * needs a FeatureFlagRepository, injected as repository, and HandleFeedItemNavigationUseCase lists
 * it as a dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	dependencies = ["repository:com.alviren.mclaren.domain.featureflags.repository.FeatureFlagRepository"],
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase",
)
public class _KSP_ComAlvirenMclarenDomainFeatureflagsUsecaseIsFeatureEnabledUseCase
