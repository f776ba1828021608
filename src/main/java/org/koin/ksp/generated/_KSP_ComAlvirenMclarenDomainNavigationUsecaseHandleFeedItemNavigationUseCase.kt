/*
 * Empty marker class whose MetaDefinition records HandleFeedItemNavigationUseCase under module id
 * 541ylx. Its four dependencies cross modules. GatedContentChecker and IsFeatureEnabledUseCase are
 * tagged DefaultModule, so that module's definitions must be available wherever this one resolves.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	dependencies = [
		"gatedContentChecker:com.alviren.mclaren.domain.gating.GatedContentChecker",
		"urlResolver:com.alviren.mclaren.domain.navigation.resolver.FeedInteractionNavigationUrlResolver",
		"isFeatureEnabledUseCase:com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase",
		"logger:com.alviren.mclaren.domain.logger.Logger",
	],
	moduleTagId = "541ylx:ComAlvirenMclarenDomainNavigationDiNavigationDomainModule",
	value = "com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase",
)
public class _KSP_ComAlvirenMclarenDomainNavigationUsecaseHandleFeedItemNavigationUseCase
