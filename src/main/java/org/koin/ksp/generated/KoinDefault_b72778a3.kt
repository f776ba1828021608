package org.koin.ksp.generated

import app.di2.EvratoFactory
import com.alviren.mclaren.web.launcher.SettingsWebNavigator
import com.alviren.mclaren.web.launcher.ShopWebNavigator
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Loads the generated module [defaultModule] into this application.
 */
public fun KoinApplication.defaultModule() = modules(defaultModule)

@org.koin.meta.annotations.ExternalDefinition(value = "com.alviren.mclaren.web.launcher")
public fun Module.defineComAlvirenMclarenWebLauncherSettingsWebNavigator(): Unit {
  // A new EvratoFactory is made each time this function runs, which happens on every read of
  // _defaultModule.
  val evratoFactory = EvratoFactory(11)
  /**
   * Declare Single for [SettingsWebNavigator]
   */
  single<SettingsWebNavigator>(createdAtStart = false, definition = evratoFactory)
}

@org.koin.meta.annotations.ExternalDefinition(value = "com.alviren.mclaren.web.launcher")
public fun Module.defineComAlvirenMclarenWebLauncherShopWebNavigator(): Unit {
  val evratoFactory = EvratoFactory(10)
  /**
   * Declare Single for [ShopWebNavigator]
   */
  single<ShopWebNavigator>(createdAtStart = false, definition = evratoFactory)
}

/**
 * The generated module, see [_defaultModule].
 */
public val defaultModule: Module get() = _defaultModule

/**
 * Generated module declaring:
 * - [SettingsWebNavigator]
 * - [ShopWebNavigator]
 */
public val _defaultModule: Module get() = module {
  // The two registered types differ, so the order of these calls does not change what either type
  // resolves to.
  defineComAlvirenMclarenWebLauncherSettingsWebNavigator()
  defineComAlvirenMclarenWebLauncherShopWebNavigator()
}
