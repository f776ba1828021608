/*
 * Reads the racing, discover and shop tab flags from the repository and returns them together as
 * TabFeatureFlags.
 */
package com.alviren.mclaren.domain.featureflags.usecase

import com.alviren.mclaren.domain.featureflags.FEATURE_DISCOVER_TAB_ENABLED
import com.alviren.mclaren.domain.featureflags.FEATURE_RACING_TAB_ENABLED
import com.alviren.mclaren.domain.featureflags.FEATURE_SHOP_TAB_ENABLED
import com.alviren.mclaren.domain.featureflags.repository.FeatureFlagRepository
import org.koin.core.annotation.Single

@Single
class GetTabFeatureFlagsUseCase(
    private val repository: FeatureFlagRepository,
) {
    /**
     * The three flags are read one after another. Each one defaults to true when nothing else sets
     * it.
     */
    suspend operator fun invoke(): TabFeatureFlags {
        val racingTabEnabled = repository.isFeatureEnabled(FEATURE_RACING_TAB_ENABLED)
        val discoverTabEnabled = repository.isFeatureEnabled(FEATURE_DISCOVER_TAB_ENABLED)
        val shopTabEnabled = repository.isFeatureEnabled(FEATURE_SHOP_TAB_ENABLED)

        // Each value is passed through as read, with no further conditions.
        return TabFeatureFlags(
            isRacingTabEnabled = racingTabEnabled,
            isDiscoverTabEnabled = discoverTabEnabled,
            isShopTabEnabled = shopTabEnabled,
        )
    }
}
