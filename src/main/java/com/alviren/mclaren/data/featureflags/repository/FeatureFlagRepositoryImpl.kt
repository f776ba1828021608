/*
 * Decides whether a flag is on from four sources in priority order: a stored local override, the
 * remote value, a default set at runtime, then the flag's built-in default. Overrides persist
 * through the local source, while runtime defaults stay in memory.
 */
package com.alviren.mclaren.data.featureflags.repository

import com.alviren.mclaren.data.featureflags.source.FeatureFlagLocalDataSource
import com.alviren.mclaren.data.featureflags.source.FeatureFlagRemoteSource
import com.alviren.mclaren.domain.featureflags.model.FeatureFlag
import com.alviren.mclaren.domain.featureflags.repository.FeatureFlagRepository
import org.koin.core.annotation.Single

@Single
internal class FeatureFlagRepositoryImpl(
    local: FeatureFlagLocalDataSource,
    remote: FeatureFlagRemoteSource
) : FeatureFlagRepository {

    private val localDataSource = local
    private val remoteSource = remote

    private val defaults = LinkedHashMap<String, Boolean>()

    override suspend fun isFeatureEnabled(flag: FeatureFlag): Boolean {
        // Each null falls through to the next source; with no override, a null remote value and
        // setDefault(flag, true), the result is true.
        return localDataSource.get(flag.key)
            ?: remoteSource.isFeatureEnabled(flag)
            ?: defaults[flag.key]
            ?: flag.defaultValue
    }

    override suspend fun setOverride(flag: FeatureFlag, value: Boolean) {
        localDataSource.set(flag.key, value)
    }

    override suspend fun clearOverride(flag: FeatureFlag) {
        localDataSource.remove(flag.key)
    }

    override fun setDefault(flag: FeatureFlag, value: Boolean) {
        defaults[flag.key] = value
    }
}
