/*
 * Gives AppModule a `module` property that returns a Koin module with no definitions.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.di.AppModule
import org.koin.dsl.module

/**
 * Loading this module adds nothing to the container, and each read builds a new empty Module.
 */
val com_alviren_mclaren_di_AppModule: org.koin.core.module.Module get() = module { }

// module AppModule
val AppModule.module: org.koin.core.module.Module
    get() = com_alviren_mclaren_di_AppModule
