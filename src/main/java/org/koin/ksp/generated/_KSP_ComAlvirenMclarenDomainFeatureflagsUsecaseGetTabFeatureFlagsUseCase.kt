/*
 * Empty marker class whose MetaDefinition records GetTabFeatureFlagsUseCase in DefaultModule. It
 * needs a FeatureFlagRepository, injected as repository, and has no binds entry.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	dependencies = ["repository:com.alviren.mclaren.domain.featureflags.repository.FeatureFlagRepository"],
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.domain.featureflags.usecase.GetTabFeatureFlagsUseCase",
)
public class _KSP_ComAlvirenMclarenDomainFeatureflagsUsecaseGetTabFeatureFlagsUseCase
