/*
 * Binds AuthService to a single AuthRetrofitService through the `module` extension on the
 * data-layer AuthModule. Its receiver type keeps it apart from the domain AuthModule's extension
 * of the same name in this package.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.data.apis.auth.di.AuthModule
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * singleOf builds one AuthRetrofitService on the first request for AuthService and returns that
 * instance afterwards, with its constructor parameters taken from the container.
 */
val com_alviren_mclaren_data_apis_auth_di_AuthModule: org.koin.core.module.Module get() = module { singleOf(::com.alviren.mclaren.data.apis.auth.api_implementations.AuthRetrofitService) bind com.alviren.mclaren.data.apis.auth.api.AuthService::class }

// module AuthModule
val AuthModule.module: org.koin.core.module.Module
    get() = com_alviren_mclaren_data_apis_auth_di_AuthModule
