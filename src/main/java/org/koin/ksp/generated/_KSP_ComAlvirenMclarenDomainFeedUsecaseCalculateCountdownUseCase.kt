/*
 * Empty marker class whose MetaDefinition records CalculateCountdownUseCase in DefaultModule, with
 * no dependencies and no bound types.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.domain.feed.usecase.CalculateCountdownUseCase",
)
public class _KSP_ComAlvirenMclarenDomainFeedUsecaseCalculateCountdownUseCase
