/*
 * Declares TrackSessionStartUseCase with the same module tag and the same single
 * BloomreachAnalytics dependency as the end use case, so both draw on one analytics definition.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	dependencies = ["bloomreachAnalytics:com.alviren.mclaren.dependencies.bloomreach.BloomreachAnalytics"],
	moduleTagId = "difbyw:ComAlvirenMclarenDependenciesBloomreachDiBloomreachDomainModule",
	value = "com.alviren.mclaren.dependencies.bloomreach.TrackSessionStartUseCase",
)
class _KSP_ComAlvirenMclarenDependenciesBloomreachTrackSessionStartUseCase
