/*
 * Persists flag overrides as Booleans in the key-value storage under the flag key.
 */
package com.alviren.mclaren.data.featureflags.source

import com.alviren.mclaren.data.datastore.KeyValueStorage
import org.koin.core.annotation.Single

@Single
internal class FeatureFlagDataStoreSource(
    private val storage: KeyValueStorage
) : FeatureFlagLocalDataSource {

    override suspend fun get(key: String): Boolean? {
        // A null result makes the repository fall through to the remote value.
        return storage.get(key, Boolean::class)
    }

    override suspend fun set(key: String, value: Boolean) {
        storage.set(key, value)
    }

    override suspend fun remove(key: String) {
        storage.remove(key, Boolean::class)
    }
}
