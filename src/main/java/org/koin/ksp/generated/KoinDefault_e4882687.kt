/*
 * Declares three mappers in one Koin module: ImageMapper and SessionTimesMapper as singles built
 * on first lookup, TierMapper as a factory. ImageMapper and TierMapper are also bound to Mapper<*,
 * *>, so that one secondary type covers both. Each read of _defaultModule returns a new Module
 * built by the three define functions.
 */
package org.koin.ksp.generated

import app.di2.EvratoFactory
import com.alviren.mclaren.data.common.mapper.ImageMapper
import com.alviren.mclaren.data.common.mapper.SessionTimesMapper
import com.alviren.mclaren.data.common.mapper.TierMapper
import com.alviren.mclaren.mapper.Mapper
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Loads the generated module [defaultModule] into this application.
 */
public fun KoinApplication.defaultModule() = modules(defaultModule)

@org.koin.meta.annotations.ExternalDefinition(value = "com.alviren.mclaren.data.common.mapper")
public fun Module.defineComAlvirenMclarenDataCommonMapperImageMapper(): Unit {
  // Koin caches what EvratoFactory(14) returns on the first lookup and reuses it for both
  // ImageMapper and Mapper<*, *> requests.
  val evratoFactory = EvratoFactory(14)
  /**
   * Declare Single for [ImageMapper]
   */
  single<ImageMapper>(createdAtStart = false, definition = evratoFactory).bind<Mapper<*, *>>()
}

@org.koin.meta.annotations.ExternalDefinition(value = "com.alviren.mclaren.data.common.mapper")
public fun Module.defineComAlvirenMclarenDataCommonMapperSessionTimesMapper(): Unit {
  // With no bind, SessionTimesMapper is found only by its own class.
  val evratoFactory = EvratoFactory(15)
  /**
   * Declare Single for [SessionTimesMapper]
   */
  single<SessionTimesMapper>(createdAtStart = false, definition = evratoFactory)
}

@org.koin.meta.annotations.ExternalDefinition(value = "com.alviren.mclaren.data.common.mapper")
public fun Module.defineComAlvirenMclarenDataCommonMapperTierMapper(): Unit {
  // As a factory, TierMapper makes Koin call EvratoFactory(16) on every lookup instead of caching
  // one result.
  val evratoFactory = EvratoFactory(16)
  /**
   * Declare Factory for [TierMapper]
   */
  factory<TierMapper>(definition = evratoFactory).bind<Mapper<*, *>>()
}

/**
 * The generated module, see [_defaultModule].
 */
public val defaultModule: Module get() = _defaultModule

/**
 * Generated module declaring:
 * - [ImageMapper]
 * - [SessionTimesMapper]
 * - [TierMapper]
 */
public val _defaultModule: Module get() = module {
  defineComAlvirenMclarenDataCommonMapperImageMapper()
  defineComAlvirenMclarenDataCommonMapperSessionTimesMapper()
  defineComAlvirenMclarenDataCommonMapperTierMapper()
}
