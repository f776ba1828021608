/*
 * Records Koin definition metadata for three feed use cases and an onboarding use case, all tagged
 * with the DefaultModule moduleTagId. Each @MetaDefinition sits on a Unit value that exists only
 * to carry the annotation. In each annotation, value names the implementation and binds lists the
 * types it is exposed as. The dependencies field lists its parameters as name:type pairs, which
 * must match the real constructor.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The entry repository:...ActivityRepository reads as a parameter named repository that is
 * resolved by the ActivityRepository type. The next two entries have the same single-repository
 * shape.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.domain.feed.usecase.ActivityFeedUseCase"],
    moduleTagId = "g9ryox:DefaultModule",
    value = "com.alviren.mclaren.domain.feed.usecase.ActivityFeedUseCaseImpl",
    dependencies = ["repository:com.alviren.mclaren.domain.feed.repository.ActivityRepository"]
)
val _KSP_ComAlvirenMclarenDomainFeedUsecaseActivityFeedUseCase = Unit

@MetaDefinition(
    binds = ["com.alviren.mclaren.domain.feed.usecase.GetClubFeedUseCase"],
    moduleTagId = "g9ryox:DefaultModule",
    value = "com.alviren.mclaren.domain.feed.usecase.GetClubFeedUseCaseImpl",
    dependencies = ["repository:com.alviren.mclaren.domain.feed.repository.ClubRepository"]
)
val _KSP_ComAlvirenMclarenDomainFeedUsecaseGetClubFeedUseCase = Unit

@MetaDefinition(
    binds = ["com.alviren.mclaren.domain.feed.usecase.RacingFeedUseCase"],
    moduleTagId = "g9ryox:DefaultModule",
    value = "com.alviren.mclaren.domain.feed.usecase.RacingFeedUseCaseImpl",
    dependencies = ["repository:com.alviren.mclaren.domain.feed.repository.RacingRepository"]
)
val _KSP_ComAlvirenMclarenDomainFeedUsecaseRacingFeedUseCase = Unit

@MetaDefinition(
    binds = ["com.alviren.mclaren.usecase.SuspendingUseCase"],
    moduleTagId = "g9ryox:DefaultModule",
    value = "com.alviren.mclaren.domain.feed.usecase.CompleteOnboardingUseCase",
    dependencies = ["onboardingRepository:com.alviren.mclaren.domain.feed.repository.OnboardingRepository"]
)
val _KSP_ComAlvirenMclarenUsecaseSuspendingUseCase = Unit
