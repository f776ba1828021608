/*
 * Registers the two shop URL use cases as Koin singletons and bundles them into a module that
 * defaultModule() loads into an application.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.domain.shop.usecase.BuildAuthenticatedShopUrlUseCase
import com.alviren.mclaren.domain.shop.usecase.BuildShopUrlUseCase
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.meta.annotations.ExternalDefinition

public fun KoinApplication.defaultModule(): KoinApplication = modules(defaultModule)

@ExternalDefinition("com.alviren.mclaren.domain.shop.usecase")
public fun Module.defineComAlvirenMclarenDomainShopUsecaseBuildAuthenticatedShopUrlUseCase() {
    // Neither definition binds an extra type, so each is found only by its own class. Both are
    // built on their first get and then reused.
    single { BuildAuthenticatedShopUrlUseCase() }
}

@ExternalDefinition("com.alviren.mclaren.domain.shop.usecase")
public fun Module.defineComAlvirenMclarenDomainShopUsecaseBuildShopUrlUseCase() {
    single { BuildShopUrlUseCase() }
}

public val defaultModule: Module
    get() = _defaultModule

/**
 * Each read of this getter constructs a new Module.
 */
public val _defaultModule: Module
    get() = module {
        defineComAlvirenMclarenDomainShopUsecaseBuildAuthenticatedShopUrlUseCase()
        defineComAlvirenMclarenDomainShopUsecaseBuildShopUrlUseCase()
    }
