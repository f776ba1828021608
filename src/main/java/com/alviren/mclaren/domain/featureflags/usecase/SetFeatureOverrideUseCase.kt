/*
 * Forces a flag on or off through the repository until ClearFeatureOverrideUseCase removes the
 * override.
 */
package com.alviren.mclaren.domain.featureflags.usecase

import com.alviren.mclaren.domain.featureflags.model.FeatureFlag
import com.alviren.mclaren.domain.featureflags.repository.FeatureFlagRepository
import org.koin.core.annotation.Single

@Single
class SetFeatureOverrideUseCase(
    private val repository: FeatureFlagRepository,
) {
    /**
     * The enabled argument becomes the override value.
     */
    suspend operator fun invoke(flag: FeatureFlag, enabled: Boolean) =
        repository.setOverride(flag, enabled)
}
