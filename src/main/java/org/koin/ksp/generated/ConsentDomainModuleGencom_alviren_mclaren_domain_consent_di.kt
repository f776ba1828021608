/*
 * Binds ConsentDomainService to ConsentDomainServiceImpl in a Koin module returned by
 * ConsentDomainModule's `module` property.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.domain.consent.di.ConsentDomainModule
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * factoryOf, unlike the singleOf used elsewhere, creates a new ConsentDomainServiceImpl on every
 * lookup. As a result, state held by one instance is never seen by another caller.
 */
val com_alviren_mclaren_domain_consent_di_ConsentDomainModule: org.koin.core.module.Module get() = module { factoryOf(::com.alviren.mclaren.domain.consent.impl.ConsentDomainServiceImpl) bind com.alviren.mclaren.domain.consent.api.ConsentDomainService::class }

// module ConsentDomainModule
val ConsentDomainModule.module: org.koin.core.module.Module
    get() = com_alviren_mclaren_domain_consent_di_ConsentDomainModule
