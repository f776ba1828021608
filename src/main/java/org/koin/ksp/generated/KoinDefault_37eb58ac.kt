/*
 * Registers six classes from the zalbetec manager and usecase packages as Koin singletons and
 * gathers them into one module. Each is built lazily on its first get and then reused for the life
 * of the container. Two of them also carry the SuspendingUseCase type, so that type does not point
 * to a single object. The module is loaded the same way as elsewhere, with defaultModule() handing
 * defaultModule to modules().
 */
package org.koin.ksp.generated

import com.alviren.mclaren.domain.zalbetec.manager.ZalbeTecCommentaryManager
import com.alviren.mclaren.domain.zalbetec.manager.ZalbeTecCountdownManager
import com.alviren.mclaren.domain.zalbetec.manager.ZalbeTecPollingManager
import com.alviren.mclaren.domain.zalbetec.usecase.FetchZalbeTecSessionUseCase
import com.alviren.mclaren.domain.zalbetec.usecase.LoadZalbeTecDataUseCase
import com.alviren.mclaren.domain.zalbetec.usecase.ZalbeTecUrlBuilder
import com.alviren.mclaren.usecase.SuspendingUseCase
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.meta.annotations.ExternalDefinition

/**
 * Returns the same KoinApplication after adding the module, so calls can be chained.
 */
public fun KoinApplication.defaultModule(): KoinApplication = modules(defaultModule)

@ExternalDefinition("com.alviren.mclaren.domain.zalbetec.manager")
public fun Module.defineComAlvirenMclarenDomainZalbetecManagerZalbeTecCommentaryManager() {
    // The three manager definitions add no secondary type, so each is found only by its own class.
    single { ZalbeTecCommentaryManager() }
}

@ExternalDefinition("com.alviren.mclaren.domain.zalbetec.manager")
public fun Module.defineComAlvirenMclarenDomainZalbetecManagerZalbeTecCountdownManager() {
    single { ZalbeTecCountdownManager() }
}

@ExternalDefinition("com.alviren.mclaren.domain.zalbetec.manager")
public fun Module.defineComAlvirenMclarenDomainZalbetecManagerZalbeTecPollingManager() {
    single { ZalbeTecPollingManager() }
}

@ExternalDefinition("com.alviren.mclaren.domain.zalbetec.usecase")
public fun Module.defineComAlvirenMclarenDomainZalbetecUsecaseFetchZalbeTecSessionUseCase() {
    // Also bound to SuspendingUseCase, which LoadZalbeTecDataUseCase binds too.
    // getAll<SuspendingUseCase>() returns both, so request this one by its own class.
    single { FetchZalbeTecSessionUseCase() } bind SuspendingUseCase::class
}

@ExternalDefinition("com.alviren.mclaren.domain.zalbetec.usecase")
public fun Module.defineComAlvirenMclarenDomainZalbetecUsecaseLoadZalbeTecDataUseCase() {
    // Second SuspendingUseCase binding in this module, alongside FetchZalbeTecSessionUseCase.
    single { LoadZalbeTecDataUseCase() } bind SuspendingUseCase::class
}

@ExternalDefinition("com.alviren.mclaren.domain.zalbetec.usecase")
public fun Module.defineComAlvirenMclarenDomainZalbetecUsecaseZalbeTecUrlBuilder() {
    // A plain single with no bind, so only a get for ZalbeTecUrlBuilder itself resolves it.
    single { ZalbeTecUrlBuilder() }
}

public val defaultModule: Module
    get() = _defaultModule

/**
 * Because this is a getter, each read runs module {} again and yields a new Module. defaultModule
 * delegates here, so it is rebuilt on every access too.
 */
public val _defaultModule: Module
    get() = module {
        defineComAlvirenMclarenDomainZalbetecManagerZalbeTecCommentaryManager()
        defineComAlvirenMclarenDomainZalbetecManagerZalbeTecCountdownManager()
        defineComAlvirenMclarenDomainZalbetecManagerZalbeTecPollingManager()
        defineComAlvirenMclarenDomainZalbetecUsecaseFetchZalbeTecSessionUseCase()
        defineComAlvirenMclarenDomainZalbetecUsecaseLoadZalbeTecDataUseCase()
        defineComAlvirenMclarenDomainZalbetecUsecaseZalbeTecUrlBuilder()
    }
