// Uses Koin's published internal API, as its inlined definition DSL does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.ksp.generated

import ComposeNodeHelpers.ComposeNodeHelper
import app.di2.DefinitionDispatcher2
import app.di2.ModuleSetup
import com.alviren.mclaren.data.paging.PagingProvider
import kotlin.reflect.KClass
import org.koin.core.KoinApplication
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.module
import org.koin.meta.annotations.ExternalDefinition

/**
 * Adds this file's defaultModule to the KoinApplication and returns the application.
 */
fun KoinApplication.defaultModule(): KoinApplication {
	return modules(defaultModule)
}

@ExternalDefinition("com.alviren.mclaren.data.paging")
fun Module.defineComAlvirenMclarenDataPagingPagingProvider() {
    // DefinitionDispatcher2(26) is the function Koin calls to construct a PagingProvider.
    val definition = DefinitionDispatcher2(26)
    // This is Kind.Factory rather than a singleton, so Koin builds a new PagingProvider on each
    // resolution instead of sharing one instance.
    val definition_instance = ComposeNodeHelper.factory(
		BeanDefinition(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = PagingProvider::class,
            qualifier = null,
            definition = definition,
            kind = Kind.Factory,
            secondaryTypes = emptyList<KClass<*>>(),
        ),
        this,
    )

    // There is no createdAtStart check, because a factory keeps no instance that could be created
    // in advance. No bind follows, so only PagingProvider itself resolves here.
    KoinDefinition(
        module = this,
        factory = definition_instance,
    )
}

val defaultModule: Module get() = _defaultModule

/**
 * This getter builds a new Module from ModuleSetup(6) on every access to defaultModule or
 * _defaultModule.
 */
val _defaultModule: Module get() = module(moduleDeclaration = ModuleSetup(6))
