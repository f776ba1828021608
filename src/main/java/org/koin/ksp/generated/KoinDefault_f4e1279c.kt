package org.koin.ksp.generated

import app.di2.EvratoFactory
import com.alviren.maclaren.domain.datetime.TimeProvider
import com.alviren.mclaren.datetime.Iso8601TimestampParserImpl
import com.alviren.mclaren.datetime.SystemTimeProvider
import com.alviren.mclaren.datetime.TimestampParser
import com.alviren.mclaren.datetime.UiDateTimeFormatter
import com.alviren.mclaren.datetime.UiDateTimeFormatterImpl
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Loads the generated module [defaultModule] into this application.
 */
public fun KoinApplication.defaultModule() = modules(defaultModule)

@org.koin.meta.annotations.ExternalDefinition(value = "com.alviren.mclaren.datetime")
public fun Module.defineComAlvirenMclarenDatetimeIso8601TimestampParserImpl(): Unit {
  // As a factory, every TimestampParser or Iso8601TimestampParserImpl lookup creates a new
  // instance.
  val evratoFactory = EvratoFactory(17)
  /**
   * Declare Factory for [Iso8601TimestampParserImpl]
   */
  factory<Iso8601TimestampParserImpl>(definition = evratoFactory).bind<TimestampParser>()
}

@org.koin.meta.annotations.ExternalDefinition(value = "com.alviren.mclaren.datetime")
public fun Module.defineComAlvirenMclarenDatetimeSystemTimeProvider(): Unit {
  // This is the only single in this file. TimeProvider and SystemTimeProvider lookups share one
  // instance, created on first use. TimeProvider is imported from
  // com.alviren.maclaren.domain.datetime, spelled as shown.
  val evratoFactory = EvratoFactory(19)
  /**
   * Declare Single for [SystemTimeProvider]
   */
  single<SystemTimeProvider>(createdAtStart = false, definition = evratoFactory).bind<TimeProvider>()
}

@org.koin.meta.annotations.ExternalDefinition(value = "com.alviren.mclaren.datetime")
public fun Module.defineComAlvirenMclarenDatetimeUiDateTimeFormatterImpl(): Unit {
  // This is a factory bound to UiDateTimeFormatter. Each lookup returns a new
  // UiDateTimeFormatterImpl.
  val evratoFactory = EvratoFactory(18)
  /**
   * Declare Factory for [UiDateTimeFormatterImpl]
   */
  factory<UiDateTimeFormatterImpl>(definition = evratoFactory).bind<UiDateTimeFormatter>()
}

/**
 * The generated module, see [_defaultModule].
 */
public val defaultModule: Module get() = _defaultModule

/**
 * Generated module declaring:
 * - [Iso8601TimestampParserImpl]
 * - [SystemTimeProvider]
 * - [UiDateTimeFormatterImpl]
 */
public val _defaultModule: Module get() = module {
  // The arguments passed to EvratoFactory above are fixed per definition and do not follow the
  // order of these calls.
  defineComAlvirenMclarenDatetimeIso8601TimestampParserImpl()
  defineComAlvirenMclarenDatetimeSystemTimeProvider()
  defineComAlvirenMclarenDatetimeUiDateTimeFormatterImpl()
}
