/*
 * Persists one boolean under a single key in KeyValueStorage, recording whether the push token has
 * been tracked. hasTrackedToken reads it, setTokenTracked writes it and clearTokenTracking removes
 * it.
 */
package com.alviren.mclaren.bloomreach.impl

import com.alviren.mclaren.data.datastore.KeyValueStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single

@Single
internal class PushTokenStorage(
    private val keyValueStorage: KeyValueStorage
) {
    companion object {
        private const val KEY_TOKEN_TRACKED = "push_token_tracked"
    }

    // Store a flag indicating whether token tracking has been done
    val hasTrackedToken: Flow<Boolean> = flow {
        // Each collection reads storage again and emits exactly one value, with a missing key read
        // as false.
        emit(keyValueStorage.get(KEY_TOKEN_TRACKED, Boolean::class) ?: false)
    }

    suspend fun setTokenTracked(tracked: Boolean) {
        keyValueStorage.set(KEY_TOKEN_TRACKED, tracked)
    }

    suspend fun clearTokenTracking() {
        keyValueStorage.remove(KEY_TOKEN_TRACKED, Boolean::class)
    }
}
