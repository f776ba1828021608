// Uses Koin's published internal API, as its inlined definition DSL does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.ksp.generated

import app.di2.DefinitionDispatcher2
import app.di2.ModuleSetup
import com.alviren.mclaren.data.permissions.PermissionRepositoryImpl
import com.alviren.mclaren.domain.permissions.repository.PermissionRepository
import definitionhelpers.SingleDefinitionHelper
import kotlin.reflect.KClass
import org.koin.core.KoinApplication
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.meta.annotations.ExternalDefinition

/**
 * Loads this file's defaultModule into the KoinApplication. It returns the application from
 * modules(), so startup calls can be chained.
 */
fun KoinApplication.defaultModule(): KoinApplication {
	return modules(defaultModule)
}

@ExternalDefinition("com.alviren.mclaren.data.permissions")
fun Module.defineComAlvirenMclarenDataPermissionsPermissionRepositoryImpl() {
    // The dispatcher becomes the BeanDefinition's definition, which is the function Koin calls to
    // construct the instance.
    val definition = DefinitionDispatcher2(19)
    // The definition is marked Kind.Singleton in the root scope with no qualifier. The helper's
    // result is the instance factory that the KoinDefinition below wraps.
    val definition_instance = SingleDefinitionHelper.single(
		BeanDefinition(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = PermissionRepositoryImpl::class,
            qualifier = null,
            definition = definition,
            kind = Kind.Singleton,
            secondaryTypes = emptyList<KClass<*>>(),
        ),
        this,
    )

    // The instance is queued for eager creation at Koin start only when the receiving module was
    // built with createdAtStart set. Otherwise it is not queued.
    if (_createdAtStart) {
        this.prepareForCreationAtStart(definition_instance)
    }

    // bind adds PermissionRepository as a secondary type, so a request for the interface resolves
    // to this same definition.
    KoinDefinition(
        module = this,
        factory = definition_instance,
    ).bind(
        PermissionRepository::class,
    )
}

val defaultModule: Module get() = _defaultModule

/**
 * This is a getter, not a stored value, so every access to defaultModule or _defaultModule builds
 * a new Module from ModuleSetup(3).
 */
val _defaultModule: Module get() = module(moduleDeclaration = ModuleSetup(3))
