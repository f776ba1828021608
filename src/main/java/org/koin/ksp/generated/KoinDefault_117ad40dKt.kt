// Uses Koin's published internal API, as its inlined definition DSL does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.ksp.generated

import app.di2.DefinitionDispatcher2
import app.di2.ModuleSetup
import com.alviren.mclaren.data.validation.socials.validation.SocialPlatformResolver
import com.alviren.mclaren.data.validation.socials.validation.SocialUrlValidator
import com.alviren.mclaren.data.validation.socials.validation.TwitterShortUrlResolver
import definitionhelpers.SingleDefinitionHelper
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
 * Adds defaultModule to the application's module list and returns the same KoinApplication, so
 * calls can be chained.
 */
fun KoinApplication.defaultModule(): KoinApplication {
	return modules(defaultModule)
}

@ExternalDefinition("com.alviren.mclaren.data.validation.socials.validation")
fun Module.defineComAlvirenMclarenDataValidationSocialsValidationSocialPlatformResolver() {
    // DefinitionDispatcher2(20) is the construction function Koin invokes to produce the
    // SocialPlatformResolver instance.
    val definition = DefinitionDispatcher2(20)
    // This is a root-scope singleton with no qualifier and an empty secondaryTypes list. Because
    // nothing is bound afterwards, it is resolvable only by the concrete SocialPlatformResolver
    // class.
    val definition_instance = SingleDefinitionHelper.single(
		BeanDefinition(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = SocialPlatformResolver::class,
            qualifier = null,
            definition = definition,
            kind = Kind.Singleton,
            secondaryTypes = emptyList<KClass<*>>(),
        ),
        this,
    )

    // Eager creation happens only if the module running this extension was built with
    // createdAtStart set. Otherwise the singleton is not queued for start.
    if (_createdAtStart) {
        this.prepareForCreationAtStart(definition_instance)
    }

    // No bind follows, so no interface maps to this definition. The function returns Unit, so the
    // KoinDefinition is not handed back to the caller.
    KoinDefinition(
        module = this,
        factory = definition_instance,
    )
}

@ExternalDefinition("com.alviren.mclaren.data.validation.socials.validation")
fun Module.defineComAlvirenMclarenDataValidationSocialsValidationSocialUrlValidator() {
    // DefinitionDispatcher2(21) supplies the construction function for SocialUrlValidator.
    val definition = DefinitionDispatcher2(21)
    // It is registered the same way as the resolver above: root scope, unqualified and
    // Kind.Singleton, with an empty secondaryTypes list.
    val definition_instance = SingleDefinitionHelper.single(
		BeanDefinition(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = SocialUrlValidator::class,
            qualifier = null,
            definition = definition,
            kind = Kind.Singleton,
            secondaryTypes = emptyList<KClass<*>>(),
        ),
        this,
    )

    // Eager creation depends on the receiving module's _createdAtStart flag, not on anything set
    // in this definition.
    if (_createdAtStart) {
        this.prepareForCreationAtStart(definition_instance)
    }

    // Without a bind call, callers must ask for SocialUrlValidator itself to get this instance.
    KoinDefinition(
        module = this,
        factory = definition_instance,
    )
}

@ExternalDefinition("com.alviren.mclaren.data.validation.socials.validation")
fun Module.defineComAlvirenMclarenDataValidationSocialsValidationTwitterShortUrlResolver() {
    // DefinitionDispatcher2(22) is the construction function for TwitterShortUrlResolver.
    val definition = DefinitionDispatcher2(22)
    // This follows the same root-scope, unqualified singleton registration as the two definitions
    // above.
    val definition_instance = SingleDefinitionHelper.single(
		BeanDefinition(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = TwitterShortUrlResolver::class,
            qualifier = null,
            definition = definition,
            kind = Kind.Singleton,
            secondaryTypes = emptyList<KClass<*>>(),
        ),
        this,
    )

    // When the module has createdAtStart, the instance is added to the set Koin builds eagerly at
    // start.
    if (_createdAtStart) {
        this.prepareForCreationAtStart(definition_instance)
    }

    // Only the concrete TwitterShortUrlResolver type resolves this definition, because no
    // interface is bound.
    KoinDefinition(
        module = this,
        factory = definition_instance,
    )
}

val defaultModule: Module get() = _defaultModule

/**
 * This getter builds a new Module from ModuleSetup(4) each time defaultModule or _defaultModule is
 * read.
 */
val _defaultModule: Module get() = module(moduleDeclaration = ModuleSetup(4))
