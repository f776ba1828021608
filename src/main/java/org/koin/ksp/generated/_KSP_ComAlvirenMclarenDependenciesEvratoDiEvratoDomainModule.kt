/*
 * Names EvratoDomainModule with the id xkz5o2, which begins GetEvratoConfigurationUseCase's
 * moduleTagId.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(id = "xkz5o2", value = "com.alviren.mclaren.dependencies.evrato.di.EvratoDomainModule")
class _KSP_ComAlvirenMclarenDependenciesEvratoDiEvratoDomainModule
