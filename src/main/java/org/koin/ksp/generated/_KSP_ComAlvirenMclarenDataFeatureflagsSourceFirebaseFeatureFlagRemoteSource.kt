/*
 * Declares FirebaseFeatureFlagRemoteSource, bound as FeatureFlagRemoteSource. Its
 * FirebaseRemoteConfigDataSource dependency is defined under the FirebaseConfigModule tag rather
 * than DefaultModule, so resolving it needs that module loaded as well.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.featureflags.source.FirebaseFeatureFlagRemoteSource",
    moduleTagId = "g9ryox:DefaultModule",
    dependencies = ["configDataSource:com.alviren.mclaren.data.firebaseconfig.FirebaseRemoteConfigDataSource"],
    binds = ["com.alviren.mclaren.data.featureflags.source.FeatureFlagRemoteSource"])
class _KSP_ComAlvirenMclarenDataFeatureflagsSourceFirebaseFeatureFlagRemoteSource {}
