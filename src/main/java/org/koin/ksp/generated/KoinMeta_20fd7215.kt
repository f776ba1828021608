/*
 * Describes the two app update repositories in the default module tag. Their implementations sit
 * in the appupdate package rather than under data or domain.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Reads its settings through FirebaseRemoteConfigDataSource, its only dependency.
 */
@MetaDefinition(value = "com.alviren.mclaren.appupdate.FirebaseAppUpdateConfigRepository", binds = ["com.alviren.mclaren.domain.appupdate.repository.AppUpdateConfigRepository"], moduleTagId = "g9ryox:DefaultModule", dependencies = ["configDataSource:com.alviren.mclaren.data.firebaseconfig.FirebaseRemoteConfigDataSource"])
val _KSP_ComAlvirenMclarenDomainAppupdateRepositoryAppUpdateConfigRepository: Unit
    get() = Unit

/**
 * Needs a KeyValueStorage, the same dependency type that PermissionRepositoryImpl lists.
 */
@MetaDefinition(value = "com.alviren.mclaren.appupdate.AppUpdateDecisionRepositoryImpl", binds = ["com.alviren.mclaren.domain.appupdate.repository.AppUpdateDecisionRepository"], moduleTagId = "g9ryox:DefaultModule", dependencies = ["keyValueStorage:com.alviren.mclaren.data.datastore.KeyValueStorage"])
val _KSP_ComAlvirenMclarenDomainAppupdateRepositoryAppUpdateDecisionRepository: Unit
    get() = Unit
