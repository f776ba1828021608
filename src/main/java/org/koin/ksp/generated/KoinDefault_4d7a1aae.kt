/*
 * Provides a module with one definition that makes GatedContentChecker available through Koin and
 * builds a new instance on every get.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.domain.gating.GatedContentChecker
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.meta.annotations.ExternalDefinition

public fun KoinApplication.defaultModule(): KoinApplication = modules(defaultModule)

@ExternalDefinition("com.alviren.mclaren.domain.gating")
public fun Module.defineComAlvirenMclarenDomainGatingGatedContentChecker() {
    // A factory keeps no instance, so callers never share one checker object.
    factory { GatedContentChecker() }
}

public val defaultModule: Module
    get() = _defaultModule

public val _defaultModule: Module
    get() = module {
        defineComAlvirenMclarenDomainGatingGatedContentChecker()
    }
