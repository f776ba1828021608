/*
 * Removes a flag's override through the repository, undoing an earlier setOverride call for that
 * flag.
 */
package com.alviren.mclaren.domain.featureflags.usecase

import com.alviren.mclaren.domain.featureflags.model.FeatureFlag
import com.alviren.mclaren.domain.featureflags.repository.FeatureFlagRepository
import org.koin.core.annotation.Single

/**
 * Koin keeps one shared instance.
 */
@Single
class ClearFeatureOverrideUseCase(
    private val repository: FeatureFlagRepository,
) {
    suspend operator fun invoke(flag: FeatureFlag) = repository.clearOverride(flag)
}
