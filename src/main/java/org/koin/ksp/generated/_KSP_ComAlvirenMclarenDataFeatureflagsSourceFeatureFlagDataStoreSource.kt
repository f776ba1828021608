/*
 * Koin metadata for FeatureFlagDataStoreSource. Its binds entry makes it the
 * FeatureFlagLocalDataSource that FeatureFlagRepositoryImpl asks for, and it needs the
 * KeyValueStorage bound by provideKeyValueStorage.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.featureflags.source.FeatureFlagDataStoreSource",
    moduleTagId = "g9ryox:DefaultModule",
    dependencies = ["storage:com.alviren.mclaren.data.datastore.KeyValueStorage"],
    binds = ["com.alviren.mclaren.data.featureflags.source.FeatureFlagLocalDataSource"])
class _KSP_ComAlvirenMclarenDataFeatureflagsSourceFeatureFlagDataStoreSource {}
