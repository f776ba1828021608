/*
 * Empty marker class whose MetaDefinition records GetAccessBlockerItemsUseCase in DefaultModule.
 * It needs an OnboardingRepository, injected as repository, and declares no bound type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	dependencies = ["repository:com.alviren.mclaren.domain.feed.repository.OnboardingRepository"],
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.domain.feed.usecase.GetAccessBlockerItemsUseCase",
)
public class _KSP_ComAlvirenMclarenDomainFeedUsecaseGetAccessBlockerItemsUseCase
