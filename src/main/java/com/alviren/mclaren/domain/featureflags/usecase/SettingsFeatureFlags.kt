/*
 * Holds which settings options to show; the defaults enable all four.
 */
package com.alviren.mclaren.domain.featureflags.usecase

data class SettingsFeatureFlags(
    val isPersonalDetailsEnabled: Boolean = true,
    val isChangeEmailEnabled: Boolean = true,
    val isResetPasswordEnabled: Boolean = true,
    val isPurchaseHistoryEnabled: Boolean = true,
)
