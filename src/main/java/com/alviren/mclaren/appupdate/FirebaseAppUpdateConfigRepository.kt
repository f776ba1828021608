/*
 * Builds the app update thresholds from two integer remote config values, the minimum required
 * version and the latest version. The values are read fresh on every call to get.
 */
package com.alviren.mclaren.appupdate

import com.alviren.mclaren.data.firebaseconfig.FirebaseRemoteConfigDataSource
import com.alviren.mclaren.domain.appupdate.model.AppUpdateConfig
import com.alviren.mclaren.domain.appupdate.repository.AppUpdateConfigRepository
import org.koin.core.annotation.Single

@Single
internal class FirebaseAppUpdateConfigRepository(
    private val configDataSource: FirebaseRemoteConfigDataSource,
) : AppUpdateConfigRepository {
    override suspend fun get(): AppUpdateConfig {
        // The two reads suspend one after the other. The result pairs them as returned, with no
        // ordering check between them.
        val minRequiredVersion = configDataSource.getInt("android_min_required_version")
        val latestVersion = configDataSource.getInt("android_latest_version")

        return AppUpdateConfig(
            minRequiredVersion = minRequiredVersion,
            latestVersion = latestVersion,
        )
    }
}
