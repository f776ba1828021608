/*
 * Declares FeatureFlagRepositoryImpl, which takes a local and a remote feature-flag source. Both
 * are interfaces, met here by FeatureFlagDataStoreSource and FirebaseFeatureFlagRemoteSource
 * through their binds entries.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.featureflags.repository.FeatureFlagRepositoryImpl",
    moduleTagId = "g9ryox:DefaultModule",
    dependencies = ["local:com.alviren.mclaren.data.featureflags.source.FeatureFlagLocalDataSource",
        "remote:com.alviren.mclaren.data.featureflags.source.FeatureFlagRemoteSource"],
    binds = ["com.alviren.mclaren.domain.featureflags.repository.FeatureFlagRepository"])
class _KSP_ComAlvirenMclarenDataFeatureflagsRepositoryFeatureFlagRepositoryImpl {}
