/*
 * Per-tab on/off switches; every tab is enabled unless a caller sets it to false.
 */
package com.alviren.mclaren.domain.featureflags.usecase

data class TabFeatureFlags(
    val isRacingTabEnabled: Boolean = true,
    val isDiscoverTabEnabled: Boolean = true,
    val isShopTabEnabled: Boolean = true
)
