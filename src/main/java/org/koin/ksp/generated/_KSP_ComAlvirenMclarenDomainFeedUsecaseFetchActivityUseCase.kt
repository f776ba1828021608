/*
 * Empty marker class whose MetaDefinition records FetchActivityUseCase in DefaultModule. It needs
 * an ActivityRepository, injected as repository, and declares no bound type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	dependencies = ["repository:com.alviren.mclaren.domain.feed.repository.ActivityRepository"],
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.domain.feed.usecase.FetchActivityUseCase",
)
public class _KSP_ComAlvirenMclarenDomainFeedUsecaseFetchActivityUseCase
