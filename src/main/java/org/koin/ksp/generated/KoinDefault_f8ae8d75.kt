/*
 * Registers two app update use cases with Koin as singletons, each also bound to
 * SuspendingUseCase. Each define extension adds one definition to a Module. _defaultModule calls
 * both inside module { }, defaultModule returns that module, and KoinApplication.defaultModule()
 * passes it to modules().
 */
package org.koin.ksp.generated

import com.alviren.mclaren.domain.appupdate.usecase.AppUpdateCheckUseCase
import com.alviren.mclaren.domain.appupdate.usecase.DismissSuggestedUpdateUseCase
import com.alviren.mclaren.usecase.SuspendingUseCase
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.meta.annotations.ExternalDefinition

/**
 * Returns the result of modules(), so the call can be chained on the application.
 */
fun KoinApplication.defaultModule() : KoinApplication {
    return modules(defaultModule)
}

val defaultModule: Module
    get() = _defaultModule

// Builds a new module instance on every access
val _defaultModule: Module
    get() = module {
        defineComAlvirenMclarenDomainAppupdateUsecaseAppUpdateCheckUseCase()
        defineComAlvirenMclarenDomainAppupdateUsecaseDismissSuggestedUpdateUseCase()
    }

@ExternalDefinition("com.alviren.mclaren.domain.appupdate.usecase")
fun Module.defineComAlvirenMclarenDomainAppupdateUsecaseAppUpdateCheckUseCase() {
    // Both get() calls are resolved by AppUpdateCheckUseCase's constructor parameter types, and
    // bind adds SuspendingUseCase as a second type for the same single instance.
    single { AppUpdateCheckUseCase(get(), get()) } bind(SuspendingUseCase::class)
}

@ExternalDefinition("com.alviren.mclaren.domain.appupdate.usecase")
fun Module.defineComAlvirenMclarenDomainAppupdateUsecaseDismissSuggestedUpdateUseCase() {
    // Both definitions bind SuspendingUseCase, so that type alone does not pick out one of them.
    single { DismissSuggestedUpdateUseCase(get()) } bind(SuspendingUseCase::class)
}
