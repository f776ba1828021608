/*
 * Names BloomreachDomainModule with the id difbyw, the prefix carried by both session tracking use
 * cases.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(id = "difbyw", value = "com.alviren.mclaren.dependencies.bloomreach.di.BloomreachDomainModule")
class _KSP_ComAlvirenMclarenDependenciesBloomreachDiBloomreachDomainModule
