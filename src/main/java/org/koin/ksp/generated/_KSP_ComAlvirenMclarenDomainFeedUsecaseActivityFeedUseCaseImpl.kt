/*
 * Empty marker class whose MetaDefinition records ActivityFeedUseCaseImpl in DefaultModule. It is
 * bound as the ActivityFeedUseCase interface and needs an ActivityRepository, injected as
 * repository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	binds = ["com.alviren.mclaren.domain.feed.usecase.ActivityFeedUseCase"],
	dependencies = ["repository:com.alviren.mclaren.domain.feed.repository.ActivityRepository"],
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.domain.feed.usecase.ActivityFeedUseCaseImpl",
)
public class _KSP_ComAlvirenMclarenDomainFeedUsecaseActivityFeedUseCaseImpl
