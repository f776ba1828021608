/*
 * Contract for a flag's remote value, where null lets callers fall back to defaults.
 */
package com.alviren.mclaren.data.featureflags.source

import com.alviren.mclaren.domain.featureflags.model.FeatureFlag

internal interface FeatureFlagRemoteSource {
    suspend fun isFeatureEnabled(flag: FeatureFlag): Boolean?
}
