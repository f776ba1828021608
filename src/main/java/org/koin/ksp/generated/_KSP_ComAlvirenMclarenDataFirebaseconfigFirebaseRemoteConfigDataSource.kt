/*
 * Koin metadata for FirebaseRemoteConfigDataSource in FirebaseConfigModule, with no dependencies
 * and no extra bound types.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.firebaseconfig.FirebaseRemoteConfigDataSource",
    moduleTagId = "pczouj:ComAlvirenMclarenDataFirebaseconfigDiFirebaseConfigModule")
class _KSP_ComAlvirenMclarenDataFirebaseconfigFirebaseRemoteConfigDataSource {}
