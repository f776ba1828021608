/*
 * Registers two analytics classes with Koin and bundles them into one module, which an application
 * loads by calling defaultModule(). ConsentAwareAnalytics is one shared instance per container,
 * while every request for EventDispatcher gets a newly built EventDispatcherImpl.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.domain.analytics.AnalyticsDispatcher
import com.alviren.mclaren.domain.analytics.ConsentAwareAnalytics
import com.alviren.mclaren.domain.analytics.EventDispatcher
import com.alviren.mclaren.domain.analytics.EventDispatcherImpl
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.meta.annotations.ExternalDefinition

/**
 * Passes the module to modules() and returns the same KoinApplication, so the call can be chained
 * with other setup.
 */
public fun KoinApplication.defaultModule(): KoinApplication = modules(defaultModule)

// Eagerly created singleton, also exposed as AnalyticsDispatcher.
@ExternalDefinition("com.alviren.mclaren.domain.analytics")
public fun Module.defineComAlvirenMclarenDomainAnalyticsConsentAwareAnalytics() {
    // createdAtStart makes Koin build this object when the container starts rather than on first
    // get. Resolving either type returns that one object.
    single(createdAtStart = true) { ConsentAwareAnalytics() } bind AnalyticsDispatcher::class
}

@ExternalDefinition("com.alviren.mclaren.domain.analytics")
public fun Module.defineComAlvirenMclarenDomainAnalyticsEventDispatcherImpl() {
    // As a factory, no instance is kept, so each get builds a new object.
    factory { EventDispatcherImpl() } bind EventDispatcher::class
}

public val defaultModule: Module
    get() = _defaultModule

/**
 * This is a getter, so every read runs module {} again and returns a new Module object.
 */
public val _defaultModule: Module
    get() = module {
        defineComAlvirenMclarenDomainAnalyticsConsentAwareAnalytics()
        defineComAlvirenMclarenDomainAnalyticsEventDispatcherImpl()
    }
