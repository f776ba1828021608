/*
 * Empty marker class whose MetaDefinition records GatedContentChecker in DefaultModule with no
 * dependencies. HandleFeedItemNavigationUseCase requires it.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.domain.gating.GatedContentChecker",
)
public class _KSP_ComAlvirenMclarenDomainGatingGatedContentChecker
