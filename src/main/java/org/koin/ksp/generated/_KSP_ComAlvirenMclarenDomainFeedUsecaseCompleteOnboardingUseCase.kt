/*
 * Empty marker class whose MetaDefinition records CompleteOnboardingUseCase in DefaultModule. It
 * needs an OnboardingRepository, injected as onboardingRepository, and is also bound as
 * SuspendingUseCase.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	binds = ["com.alviren.mclaren.usecase.SuspendingUseCase"],
	dependencies = ["onboardingRepository:com.alviren.mclaren.domain.feed.repository.OnboardingRepository"],
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.domain.feed.usecase.CompleteOnboardingUseCase",
)
public class _KSP_ComAlvirenMclarenDomainFeedUsecaseCompleteOnboardingUseCase
