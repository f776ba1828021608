/*
 * Declares GetEvratoConfigurationUseCase bound as the generic UseCase interface, so it can be
 * looked up by that type, with one EvratoConfigurationProvider dependency named
 * configurationProvider.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	binds = ["com.alviren.mclaren.usecase.UseCase"],
	dependencies = ["configurationProvider:com.alviren.mclaren.dependencies.evrato.EvratoConfigurationProvider"],
	moduleTagId = "xkz5o2:ComAlvirenMclarenDependenciesEvratoDiEvratoDomainModule",
	value = "com.alviren.mclaren.dependencies.evrato.GetEvratoConfigurationUseCase",
)
class _KSP_ComAlvirenMclarenDependenciesEvratoGetEvratoConfigurationUseCase
