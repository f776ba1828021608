/*
 * Binds AuthDomainService to a single AuthDomainServiceImpl, exposed through the `module`
 * extension on the domain-package AuthModule.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.domain.auth.di.AuthModule
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The top-level name spells out the package, so it does not collide with the data-layer
 * AuthModule's value, which lives in this same package.
 */
val com_alviren_mclaren_domain_auth_di_AuthModule: org.koin.core.module.Module get() = module { singleOf(::com.alviren.mclaren.domain.auth.impl.AuthDomainServiceImpl) bind com.alviren.mclaren.domain.auth.api.AuthDomainService::class }

// module AuthModule
val AuthModule.module: org.koin.core.module.Module
    get() = com_alviren_mclaren_domain_auth_di_AuthModule
