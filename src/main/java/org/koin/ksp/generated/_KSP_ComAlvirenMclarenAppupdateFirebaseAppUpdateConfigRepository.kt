/*
 * Records for Koin that FirebaseAppUpdateConfigRepository, in DefaultModule, is built from a
 * FirebaseRemoteConfigDataSource and bound as AppUpdateConfigRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Code that injects AppUpdateConfigRepository receives this type without naming Firebase.
 */
@MetaDefinition(value = "com.alviren.mclaren.appupdate.FirebaseAppUpdateConfigRepository", moduleTagId = "g9ryox:DefaultModule", dependencies = arrayOf("configDataSource:com.alviren.mclaren.data.firebaseconfig.FirebaseRemoteConfigDataSource"), binds = arrayOf("com.alviren.mclaren.domain.appupdate.repository.AppUpdateConfigRepository"))
class _KSP_ComAlvirenMclarenAppupdateFirebaseAppUpdateConfigRepository {
}
