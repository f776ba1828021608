/*
 * Declares TrackSessionEndUseCase in the Bloomreach domain module with no binds and one
 * dependency, a BloomreachAnalytics named bloomreachAnalytics.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	dependencies = ["bloomreachAnalytics:com.alviren.mclaren.dependencies.bloomreach.BloomreachAnalytics"],
	moduleTagId = "difbyw:ComAlvirenMclarenDependenciesBloomreachDiBloomreachDomainModule",
	value = "com.alviren.mclaren.dependencies.bloomreach.TrackSessionEndUseCase",
)
class _KSP_ComAlvirenMclarenDependenciesBloomreachTrackSessionEndUseCase
