/*
 * Registers two presentation classes with Koin: the table converter as one shared instance and the
 * view model as a new instance per request. The defaultModule extension installs the module that
 * _defaultModule assembles from the two define functions.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.domain.common.model.content.TableBuilder
import com.alviren.mclaren.presentation.shared.session.RaceWeekendTableConverter
import com.alviren.mclaren.presentation.shared.session.state.RaceWeekendViewModel
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.meta.annotations.ExternalDefinition

public fun KoinApplication.defaultModule(): KoinApplication = modules(defaultModule)

public val defaultModule: Module get() = _defaultModule

// Builds a fresh module on every access
public val _defaultModule: Module get() = module {
  defineComAlvirenMclarenPresentationSharedSessionRaceWeekendTableConverter()
  defineComAlvirenMclarenPresentationSharedSessionStateRaceWeekendViewModel()
}

@ExternalDefinition("com.alviren.mclaren.presentation.shared.session")
public fun Module.defineComAlvirenMclarenPresentationSharedSessionRaceWeekendTableConverter() {
    // Asking for either RaceWeekendTableConverter or TableBuilder returns this same instance
    // within one Koin container.
    single { RaceWeekendTableConverter() } bind TableBuilder::class
}

@ExternalDefinition("com.alviren.mclaren.presentation.shared.session.state")
public fun Module.defineComAlvirenMclarenPresentationSharedSessionStateRaceWeekendViewModel() {
    // Each request builds a new RaceWeekendViewModel, so state held in one view model is never
    // shared between callers.
    factory { RaceWeekendViewModel() }
}
