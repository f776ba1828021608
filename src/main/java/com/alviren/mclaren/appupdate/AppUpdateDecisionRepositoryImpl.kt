/*
 * Stores the app version whose suggested update the user declined, as one integer under a single
 * key, so each new rejection overwrites the previous one.
 */
package com.alviren.mclaren.appupdate

import com.alviren.mclaren.data.datastore.KeyValueStorage
import com.alviren.mclaren.domain.appupdate.repository.AppUpdateDecisionRepository
import org.koin.core.annotation.Single

private const val REJECTED_UPDATE_VERSION_KEY = "rejected_update_version"

@Single
internal class AppUpdateDecisionRepositoryImpl(
    private val keyValueStorage: KeyValueStorage,
) : AppUpdateDecisionRepository {
    /**
     * Gives false when nothing is stored; for example, a stored 42 gives true for 42 and false for
     * 43.
     */
    override suspend fun isSuggestedUpdateRejected(version: Int) = keyValueStorage
        .get(REJECTED_UPDATE_VERSION_KEY, Int::class)?.let { versionCode -> versionCode == version } == true

    override suspend fun setSuggestedUpdateRejected(version: Int) {
        keyValueStorage.set(REJECTED_UPDATE_VERSION_KEY, version)
    }
}
