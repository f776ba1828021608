/*
 * Binds ConfigProvider to a single ConfigProviderImpl within a Koin module exposed by
 * ConfigModule.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.config.ConfigModule
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * singleOf shares one instance across all lookups of ConfigProvider, created on first use with
 * arguments supplied by the container.
 */
val com_alviren_mclaren_config_ConfigModule: org.koin.core.module.Module get() = module { singleOf(::com.alviren.mclaren.config.ConfigProviderImpl) bind com.alviren.mclaren.config.ConfigProvider::class }

// module ConfigModule
val ConfigModule.module: org.koin.core.module.Module
    get() = com_alviren_mclaren_config_ConfigModule
