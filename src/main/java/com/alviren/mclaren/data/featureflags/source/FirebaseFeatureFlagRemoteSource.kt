/*
 * Reads a flag from Firebase Remote Config, or null when the config has no value for it.
 */
package com.alviren.mclaren.data.featureflags.source

import com.alviren.mclaren.data.firebaseconfig.FirebaseRemoteConfigDataSource
import com.alviren.mclaren.domain.featureflags.model.FeatureFlag
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.core.annotation.Single

@Single
internal class FirebaseFeatureFlagRemoteSource(
    private val configDataSource: FirebaseRemoteConfigDataSource
) : FeatureFlagRemoteSource {

    override suspend fun isFeatureEnabled(flag: FeatureFlag): Boolean? {
        // A static source means Firebase found no value and would return false, so returning null
        // lets the repository's defaults apply.
        if (configDataSource.getValue(flag.key).source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) return null
        return configDataSource.getBoolean(flag.key)
    }
}
