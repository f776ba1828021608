/*
 * Answers whether a single flag is on by asking the repository directly.
 */
package com.alviren.mclaren.domain.featureflags.usecase

import com.alviren.mclaren.domain.featureflags.model.FeatureFlag
import com.alviren.mclaren.domain.featureflags.repository.FeatureFlagRepository
import org.koin.core.annotation.Single

@Single
class IsFeatureEnabledUseCase(
    private val repository: FeatureFlagRepository,
) {
    suspend operator fun invoke(flag: FeatureFlag): Boolean =
        repository.isFeatureEnabled(flag)

    /**
     * Alias of invoke for callers not using operator syntax; it gives the same result.
     */
    suspend fun isEnabled(flag: FeatureFlag): Boolean = invoke(flag)
}
