/*
 * Registers BloomreachConfigurationProviderImpl in a Koin module as one lazily made instance, also
 * resolvable by its BloomreachConfigurationProvider interface. KoinApplication.defaultModule()
 * hands defaultModule to modules(); that getter reads _defaultModule, which builds a new Module on
 * each read.
 */
package org.koin.ksp.generated

import app.di2.EvratoFactory
import com.alviren.mclaren.bloomreach.api.config.BloomreachConfigurationProvider
import com.alviren.mclaren.bloomreach.api.config.BloomreachConfigurationProviderImpl
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Loads the generated module [defaultModule] into this application.
 */
public fun KoinApplication.defaultModule() = modules(defaultModule)

@org.koin.meta.annotations.ExternalDefinition(value = "com.alviren.mclaren.bloomreach.api.config")
public fun Module.defineComAlvirenMclarenBloomreachApiConfigBloomreachConfigurationProviderImpl():
    Unit {
  // EvratoFactory(12) is the definition Koin calls to build the instance; with createdAtStart =
  // false that call waits for the first lookup.
  val evratoFactory = EvratoFactory(12)
  /**
   * Declare Single for [BloomreachConfigurationProviderImpl]
   */
  single<BloomreachConfigurationProviderImpl>(createdAtStart = false, definition = evratoFactory)
    .bind<BloomreachConfigurationProvider>()
}

/**
 * The generated module, see [_defaultModule].
 */
public val defaultModule: Module get() = _defaultModule

/**
 * Generated module declaring:
 * - [BloomreachConfigurationProviderImpl]
 */
public val _defaultModule: Module get() = module {
  defineComAlvirenMclarenBloomreachApiConfigBloomreachConfigurationProviderImpl()
}
