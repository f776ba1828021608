/*
 * Binds ImageLoaderFactory to a single CoilImageLoaderFactory, and callers reach the module
 * through CoilModule's `module` property.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.coil.CoilModule
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The implementation lives in an infrastructure package while the module class sits in another
 * package, and this binding connects the two for the container.
 */
val com_alviren_mclaren_coil_CoilModule: org.koin.core.module.Module get() = module { singleOf(::com.alviren.mclaren.infrastructure.coil.CoilImageLoaderFactory) bind com.alviren.mclaren.infrastructure.coil.ImageLoaderFactory::class }

// module CoilModule
val CoilModule.module: org.koin.core.module.Module
    get() = com_alviren_mclaren_coil_CoilModule
