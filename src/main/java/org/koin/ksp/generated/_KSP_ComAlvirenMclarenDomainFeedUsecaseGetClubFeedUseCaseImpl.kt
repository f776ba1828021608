/*
 * Empty marker class whose MetaDefinition records GetClubFeedUseCaseImpl in DefaultModule. It is
 * bound as the GetClubFeedUseCase interface and needs a ClubRepository, injected as repository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	binds = ["com.alviren.mclaren.domain.feed.usecase.GetClubFeedUseCase"],
	dependencies = ["repository:com.alviren.mclaren.domain.feed.repository.ClubRepository"],
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.domain.feed.usecase.GetClubFeedUseCaseImpl",
)
public class _KSP_ComAlvirenMclarenDomainFeedUsecaseGetClubFeedUseCaseImpl
