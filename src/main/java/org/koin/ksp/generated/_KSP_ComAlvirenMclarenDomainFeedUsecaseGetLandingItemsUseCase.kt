/*
 * Empty marker class whose MetaDefinition records GetLandingItemsUseCase in DefaultModule. It
 * needs an OnboardingRepository, injected as repository, and has no binds entry.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	dependencies = ["repository:com.alviren.mclaren.domain.feed.repository.OnboardingRepository"],
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.domain.feed.usecase.GetLandingItemsUseCase",
)
public class _KSP_ComAlvirenMclarenDomainFeedUsecaseGetLandingItemsUseCase
