/*
 * Registers the consent configuration provider with Koin as a lazily created singleton, which bind
 * makes resolvable both as OneTrustConfigurationProviderImpl and as OneTrustConfigurationProvider.
 * KoinApplication.defaultModule() loads it.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.consent.api.config.OneTrustConfigurationProvider
import com.alviren.mclaren.consent.api.config.OneTrustConfigurationProviderImpl
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.meta.annotations.ExternalDefinition

public val _defaultModule: Module
	get() = module { 
		defineComAlvirenMclarenConsentApiConfigOneTrustConfigurationProviderImpl()
	}

public val defaultModule: Module
	get() = _defaultModule

public fun KoinApplication.defaultModule(): KoinApplication {
	return modules(defaultModule)
}
/**
* Definition : Singleton' of 'com.alviren.mclaren.consent.api.config.OneTrustConfigurationProviderImpl'
*/
@ExternalDefinition("com.alviren.mclaren.consent.api.config")
public fun Module.defineComAlvirenMclarenConsentApiConfigOneTrustConfigurationProviderImpl() {
	single<OneTrustConfigurationProviderImpl>(createdAtStart = false) { 
		// When the singleton is first requested, get() must find a context definition, or
		// resolution fails instead of passing null.
		OneTrustConfigurationProviderImpl(context = get()) } bind(OneTrustConfigurationProvider::class)
}
