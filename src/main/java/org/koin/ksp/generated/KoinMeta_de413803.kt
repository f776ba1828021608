/*
 * Registers GetEvratoConfigurationUseCase in its domain module as the generic UseCase type, taking
 * an EvratoConfigurationProvider as its configurationProvider parameter.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    binds = ["com.alviren.mclaren.usecase.UseCase"],
    moduleTagId = "xkz5o2:ComAlvirenMclarenDependenciesEvratoDiEvratoDomainModule",
    value = "com.alviren.mclaren.dependencies.evrato.GetEvratoConfigurationUseCase",
    dependencies = ["configurationProvider:com.alviren.mclaren.dependencies.evrato.EvratoConfigurationProvider"]
)
val _KSP_ComAlvirenMclarenUsecaseUseCase = Unit
