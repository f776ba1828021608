/*
 * Empty marker class whose MetaDefinition records SetFeatureOverrideUseCase in DefaultModule. It
 * needs a FeatureFlagRepository, injected as repository, and declares no bound type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	dependencies = ["repository:com.alviren.mclaren.domain.featureflags.repository.FeatureFlagRepository"],
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.domain.featureflags.usecase.SetFeatureOverrideUseCase",
)
public class _KSP_ComAlvirenMclarenDomainFeatureflagsUsecaseSetFeatureOverrideUseCase
