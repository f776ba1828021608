/*
 * Binds BuildInfoProvider to a single BuildInfoProviderImpl through a Koin module that
 * BuildInfoModule exposes.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.build.BuildInfoModule
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The instance is created lazily on the first lookup of BuildInfoProvider or of the implementation
 * class, and then reused.
 */
val com_alviren_mclaren_build_BuildInfoModule: org.koin.core.module.Module get() = module { singleOf(::com.alviren.mclaren.build.BuildInfoProviderImpl) bind com.alviren.mclaren.build.BuildInfoProvider::class }

// module BuildInfoModule
val BuildInfoModule.module: org.koin.core.module.Module
    get() = com_alviren_mclaren_build_BuildInfoModule
