/*
 * Registers the app update repositories with Koin as lazy singletons, each also reachable through
 * its domain interface via bind. The decision repository takes no dependencies. The config
 * repository gets its remote config and its dispatchers through getOrNull, so a missing definition
 * gives null rather than a failure.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.appupdate.AppUpdateDecisionRepositoryImpl
import com.alviren.mclaren.appupdate.FirebaseAppUpdateConfigRepository
import com.alviren.mclaren.domain.appupdate.repository.AppUpdateConfigRepository
import com.alviren.mclaren.domain.appupdate.repository.AppUpdateDecisionRepository
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.meta.annotations.ExternalDefinition

public val _defaultModule: Module
	get() = module { 
		defineComAlvirenMclarenAppupdateAppUpdateDecisionRepositoryImpl()
		defineComAlvirenMclarenAppupdateFirebaseAppUpdateConfigRepository()
	}

public val defaultModule: Module
	get() = _defaultModule

public fun KoinApplication.defaultModule(): KoinApplication {
	return modules(defaultModule)
}
/**
* Definition : Singleton' of 'com.alviren.mclaren.appupdate.AppUpdateDecisionRepositoryImpl'
*/
@ExternalDefinition("com.alviren.mclaren.appupdate")
public fun Module.defineComAlvirenMclarenAppupdateAppUpdateDecisionRepositoryImpl() {
	// One instance per Koin container, created the first time either this class or
	// AppUpdateDecisionRepository is requested, and shared by both lookups.
	single<AppUpdateDecisionRepositoryImpl>(createdAtStart = false) { AppUpdateDecisionRepositoryImpl() } bind(AppUpdateDecisionRepository::class)
}
/**
* Definition : Singleton' of 'com.alviren.mclaren.appupdate.FirebaseAppUpdateConfigRepository'
*/
@ExternalDefinition("com.alviren.mclaren.appupdate")
public fun Module.defineComAlvirenMclarenAppupdateFirebaseAppUpdateConfigRepository() {
	single<FirebaseAppUpdateConfigRepository>(createdAtStart = false) { 
		// Both values are resolved once, when the singleton is built, so a null from a missing
		// definition stays for the instance's whole life.
		FirebaseAppUpdateConfigRepository(remoteConfig = getOrNull(),
				remoteConfigDispatchers = getOrNull()) } bind(AppUpdateConfigRepository::class)
}
