package com.alviren.mclaren.domain.featureflags.repository

import com.alviren.mclaren.domain.featureflags.model.FeatureFlag

interface FeatureFlagRepository {
    /**
     * An active override from setOverride takes precedence over the flag's usual value.
     */
    suspend fun isFeatureEnabled(flag: FeatureFlag): Boolean
    /**
     * This is the only member that does not suspend, so it can be called outside a coroutine.
     */
    fun setDefault(flag: FeatureFlag, value: Boolean)

    /** Overrides the value of [flag] until [clearOverride] is called. */
    suspend fun setOverride(flag: FeatureFlag, value: Boolean)

    /** Removes an override previously set with [setOverride]. */
    suspend fun clearOverride(flag: FeatureFlag)
}
