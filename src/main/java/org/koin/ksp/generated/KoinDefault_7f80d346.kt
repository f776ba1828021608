package org.koin.ksp.generated

import com.alviren.mclaren.dependencies.evrato.EvratoConfigurationProvider
import com.alviren.mclaren.evrato.api.config.EvratoConfigurationProviderImpl
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.meta.annotations.ExternalDefinition

/**
 * Loads the module read from defaultModule, which is built anew for this call.
 */
public fun KoinApplication.defaultModule(): KoinApplication = modules(defaultModule)

public val defaultModule: Module get() = _defaultModule

// Builds a fresh module on every access
public val _defaultModule: Module get() = module {
  defineComAlvirenMclarenEvratoApiConfigEvratoConfigurationProviderImpl()
}

@ExternalDefinition("com.alviren.mclaren.evrato.api.config")
public fun Module.defineComAlvirenMclarenEvratoApiConfigEvratoConfigurationProviderImpl() {
    // The bind lets callers ask for the EvratoConfigurationProvider interface and receive this
    // same single Impl instance.
    single { EvratoConfigurationProviderImpl() } bind EvratoConfigurationProvider::class
}
