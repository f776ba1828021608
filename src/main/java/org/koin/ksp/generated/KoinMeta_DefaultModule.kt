/*
 * Records three Koin definitions under the tag g9ryox:DefaultModule, and they form a chain.
 * FeatureFlagDataStoreSource reads from KeyValueStorage, and FirebaseFeatureFlagRemoteSource reads
 * from FirebaseRemoteConfigDataSource. Both are consumed by FeatureFlagRepositoryImpl.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds=["com.alviren.mclaren.data.featureflags.source.FeatureFlagLocalDataSource"], dependencies=["storage:com.alviren.mclaren.data.datastore.KeyValueStorage"], moduleTagId="g9ryox:DefaultModule", value="com.alviren.mclaren.data.featureflags.source.FeatureFlagDataStoreSource")
val _KSP_ComAlvirenMclarenDataFeatureflagsSourceFeatureFlagLocalDataSource: Unit get() = Unit

@MetaDefinition(binds=["com.alviren.mclaren.data.featureflags.source.FeatureFlagRemoteSource"], dependencies=["configDataSource:com.alviren.mclaren.data.firebaseconfig.FirebaseRemoteConfigDataSource"], moduleTagId="g9ryox:DefaultModule", value="com.alviren.mclaren.data.featureflags.source.FirebaseFeatureFlagRemoteSource")
val _KSP_ComAlvirenMclarenDataFeatureflagsSourceFeatureFlagRemoteSource: Unit get() = Unit

/**
 * The local and remote dependencies are exactly the two types bound above, so this definition
 * resolves only when those entries are in the same graph.
 */
@MetaDefinition(binds=["com.alviren.mclaren.domain.featureflags.repository.FeatureFlagRepository"], dependencies=["local:com.alviren.mclaren.data.featureflags.source.FeatureFlagLocalDataSource", "remote:com.alviren.mclaren.data.featureflags.source.FeatureFlagRemoteSource"], moduleTagId="g9ryox:DefaultModule", value="com.alviren.mclaren.data.featureflags.repository.FeatureFlagRepositoryImpl")
val _KSP_ComAlvirenMclarenDomainFeatureflagsRepositoryFeatureFlagRepository: Unit get() = Unit
