/*
 * Empty marker class whose MetaDefinition records RacingFeedUseCaseImpl in DefaultModule. It is
 * bound as the RacingFeedUseCase interface and needs a RacingRepository, injected as repository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	binds = ["com.alviren.mclaren.domain.feed.usecase.RacingFeedUseCase"],
	dependencies = ["repository:com.alviren.mclaren.domain.feed.repository.RacingRepository"],
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.domain.feed.usecase.RacingFeedUseCaseImpl",
)
public class _KSP_ComAlvirenMclarenDomainFeedUsecaseRacingFeedUseCaseImpl
