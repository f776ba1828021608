/*
 * Empty marker class whose MetaDefinition records HeroCardStateManager in DefaultModule. It
 * depends on CalculateCountdownUseCase and ParseIsoDurationUseCase, both recorded in DefaultModule
 * with no dependencies of their own.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	dependencies = [
		"calculateCountdown:com.alviren.mclaren.domain.feed.usecase.CalculateCountdownUseCase",
		"parseIsoDuration:com.alviren.mclaren.domain.feed.usecase.ParseIsoDurationUseCase",
	],
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.domain.feed.manager.HeroCardStateManager",
)
public class _KSP_ComAlvirenMclarenDomainFeedManagerHeroCardStateManager
