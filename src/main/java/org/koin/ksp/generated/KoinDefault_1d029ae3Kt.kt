// Uses Koin's published internal API, as its inlined definition DSL does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.ksp.generated

import app.di2.DefinitionDispatcher2
import app.di2.ModuleSetup
import com.alviren.mclaren.data.featureflags.repository.FeatureFlagRepositoryImpl
import com.alviren.mclaren.data.featureflags.source.FeatureFlagDataStoreSource
import com.alviren.mclaren.data.featureflags.source.FeatureFlagLocalDataSource
import com.alviren.mclaren.data.featureflags.source.FeatureFlagRemoteSource
import com.alviren.mclaren.data.featureflags.source.FirebaseFeatureFlagRemoteSource
import com.alviren.mclaren.domain.featureflags.repository.FeatureFlagRepository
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
 * Registers this file's defaultModule with the application and returns the application, so module
 * loading can be chained.
 */
fun KoinApplication.defaultModule(): KoinApplication {
	return modules(defaultModule)
}

@ExternalDefinition("com.alviren.mclaren.data.featureflags.repository")
fun Module.defineComAlvirenMclarenDataFeatureflagsRepositoryFeatureFlagRepositoryImpl() {
    // DefinitionDispatcher2(23) is passed as the function Koin runs to build
    // FeatureFlagRepositoryImpl.
    val definition = DefinitionDispatcher2(23)
    // The definition is declared as an unqualified root-scope singleton. Its interface is attached
    // by bind below, not through secondaryTypes, which starts empty.
    val definition_instance = SingleDefinitionHelper.single(
		BeanDefinition(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = FeatureFlagRepositoryImpl::class,
            qualifier = null,
            definition = definition,
            kind = Kind.Singleton,
            secondaryTypes = emptyList<KClass<*>>(),
        ),
        this,
    )

    // The instance is marked for eager creation only if the receiving module was created with
    // createdAtStart. Otherwise it is left out of start-up creation.
    if (_createdAtStart) {
        this.prepareForCreationAtStart(definition_instance)
    }

    // Binding FeatureFlagRepository means code that depends on the repository interface receives
    // this same FeatureFlagRepositoryImpl definition.
    KoinDefinition(
        module = this,
        factory = definition_instance,
    ).bind(
        FeatureFlagRepository::class,
    )
}

@ExternalDefinition("com.alviren.mclaren.data.featureflags.source")
fun Module.defineComAlvirenMclarenDataFeatureflagsSourceFeatureFlagDataStoreSource() {
    // DefinitionDispatcher2(24) supplies the construction function for FeatureFlagDataStoreSource.
    val definition = DefinitionDispatcher2(24)
    // This is another unqualified root-scope singleton. A request for either the concrete class or
    // its bound interface reaches this one definition.
    val definition_instance = SingleDefinitionHelper.single(
		BeanDefinition(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = FeatureFlagDataStoreSource::class,
            qualifier = null,
            definition = definition,
            kind = Kind.Singleton,
            secondaryTypes = emptyList<KClass<*>>(),
        ),
        this,
    )

    // The same createdAtStart rule applies: eager creation follows the module-level flag.
    if (_createdAtStart) {
        this.prepareForCreationAtStart(definition_instance)
    }

    // FeatureFlagLocalDataSource is bound here, so any dependency on the local-source interface
    // resolves to FeatureFlagDataStoreSource.
    KoinDefinition(
        module = this,
        factory = definition_instance,
    ).bind(
        FeatureFlagLocalDataSource::class,
    )
}

@ExternalDefinition("com.alviren.mclaren.data.featureflags.source")
fun Module.defineComAlvirenMclarenDataFeatureflagsSourceFirebaseFeatureFlagRemoteSource() {
    // DefinitionDispatcher2(25) is the construction function for FirebaseFeatureFlagRemoteSource.
    val definition = DefinitionDispatcher2(25)
    // This is registered as a root-scope singleton without a qualifier, like the two definitions
    // above.
    val definition_instance = SingleDefinitionHelper.single(
		BeanDefinition(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = FirebaseFeatureFlagRemoteSource::class,
            qualifier = null,
            definition = definition,
            kind = Kind.Singleton,
            secondaryTypes = emptyList<KClass<*>>(),
        ),
        this,
    )

    // The instance is queued for eager creation only under a module built with createdAtStart.
    if (_createdAtStart) {
        this.prepareForCreationAtStart(definition_instance)
    }

    // Binding FeatureFlagRemoteSource lets code that depends on the remote-source interface
    // receive FirebaseFeatureFlagRemoteSource. No other binding is declared for that interface in
    // these definitions.
    KoinDefinition(
        module = this,
        factory = definition_instance,
    ).bind(
        FeatureFlagRemoteSource::class,
    )
}

val defaultModule: Module get() = _defaultModule

/**
 * Every read of defaultModule or _defaultModule builds a new Module from ModuleSetup(5).
 */
val _defaultModule: Module get() = module(moduleDeclaration = ModuleSetup(5))
