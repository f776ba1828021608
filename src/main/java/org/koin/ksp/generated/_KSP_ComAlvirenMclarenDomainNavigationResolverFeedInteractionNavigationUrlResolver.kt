/*
 * Empty marker class whose MetaDefinition records FeedInteractionNavigationUrlResolver under
 * module id 541ylx. It needs a ShopBaseUrl and a Logger, injected as shopBaseUrl and logger, and
 * HandleFeedItemNavigationUseCase consumes it as urlResolver.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	dependencies = [
		"shopBaseUrl:com.alviren.mclaren.domain.shop.model.ShopBaseUrl",
		"logger:com.alviren.mclaren.domain.logger.Logger",
	],
	moduleTagId = "541ylx:ComAlvirenMclarenDomainNavigationDiNavigationDomainModule",
	value = "com.alviren.mclaren.domain.navigation.resolver.FeedInteractionNavigationUrlResolver",
)
public class _KSP_ComAlvirenMclarenDomainNavigationResolverFeedInteractionNavigationUrlResolver
