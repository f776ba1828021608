/*
 * Contract for reading, writing and removing Boolean flag overrides by key.
 */
package com.alviren.mclaren.data.featureflags.source

internal interface FeatureFlagLocalDataSource {
    suspend fun get(key: String): Boolean?
    suspend fun set(key: String, value: Boolean)
    suspend fun remove(key: String)
}
