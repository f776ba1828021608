/*
 * Makes NoOpBloomreachDomainService answer both BloomreachDomainService and
 * BloomreachTokenCacheInvalidator. The definitions sit in a Koin module that callers reach through
 * BloomreachDomainModule's `module` property.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.dependencies.bloomreach.di.BloomreachDomainModule
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The two singleOf calls give two definitions of the same class, one per interface. This differs
 * from the binds arrayOf form in BloomreachModule, where a single definition carries both types.
 */
val com_alviren_mclaren_dependencies_bloomreach_di_BloomreachDomainModule: org.koin.core.module.Module get() = module { singleOf(::com.alviren.mclaren.dependencies.bloomreach.noop.NoOpBloomreachDomainService) bind com.alviren.mclaren.domain.bloomreach.api.BloomreachDomainService::class; singleOf(::com.alviren.mclaren.dependencies.bloomreach.noop.NoOpBloomreachDomainService) bind com.alviren.mclaren.domain.bloomreach.api.BloomreachTokenCacheInvalidator::class }

// module BloomreachDomainModule
val BloomreachDomainModule.module: org.koin.core.module.Module
    get() = com_alviren_mclaren_dependencies_bloomreach_di_BloomreachDomainModule
