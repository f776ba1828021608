/*
 * Registers the coordinator class and FcmTokenRefreshBloomreachUseCase behind the bloomreach
 * domain interfaces, grouped in one Koin module that BloomreachModule exposes.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.bloomreach.impl.di.BloomreachModule
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * binds arrayOf attaches both BloomreachService and BloomreachTokenCacheInvalidator to one
 * singleton definition, so both lookups return the same coordinator instance.
 * FcmTokenRefreshService gets a singleton of its own.
 */
val com_alviren_mclaren_bloomreach_impl_di_BloomreachModule: org.koin.core.module.Module get() = module { singleOf(::com.alviren.mclaren.bloomreach.impl.MclarenBloomreachCoordinator) binds arrayOf(com.alviren.mclaren.domain.bloomreach.api.BloomreachService::class, com.alviren.mclaren.domain.bloomreach.api.BloomreachTokenCacheInvalidator::class); singleOf(::com.alviren.mclaren.bloomreach.impl.FcmTokenRefreshBloomreachUseCase) bind com.alviren.mclaren.domain.bloomreach.api.FcmTokenRefreshService::class }

// module BloomreachModule
val BloomreachModule.module: org.koin.core.module.Module
    get() = com_alviren_mclaren_bloomreach_impl_di_BloomreachModule
