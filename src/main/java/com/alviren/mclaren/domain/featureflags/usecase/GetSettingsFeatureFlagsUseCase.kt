/*
 * Reads the four settings-screen flags from the repository and packs them into
 * SettingsFeatureFlags. The reset-password option also depends on the user check.
 */
package com.alviren.mclaren.domain.featureflags.usecase

import com.alviren.mclaren.domain.featureflags.FEATURE_SETTINGS_CHANGE_EMAIL_ENABLED
import com.alviren.mclaren.domain.featureflags.FEATURE_SETTINGS_PERSONAL_DETAILS_ENABLED
import com.alviren.mclaren.domain.featureflags.FEATURE_SETTINGS_PURCHASE_HISTORY_ENABLED
import com.alviren.mclaren.domain.featureflags.FEATURE_SETTINGS_RESET_PASSWORD_ENABLED
import com.alviren.mclaren.domain.featureflags.repository.FeatureFlagRepository
import com.alviren.mclaren.domain.user.usecase.HasResettablePasswordUseCase
import org.koin.core.annotation.Single

@Single
class GetSettingsFeatureFlagsUseCase(
    private val repository: FeatureFlagRepository,
    private val userHasResettablePassword: HasResettablePasswordUseCase,
) {
    /**
     * The flags are read one after another, each through a separate suspend call to the
     * repository.
     */
    suspend operator fun invoke(): SettingsFeatureFlags {
        val personalDetailsEnabled = repository.isFeatureEnabled(FEATURE_SETTINGS_PERSONAL_DETAILS_ENABLED)
        val changeEmailEnabled = repository.isFeatureEnabled(FEATURE_SETTINGS_CHANGE_EMAIL_ENABLED)
        // This is true only when the user has a resettable password and the flag is on. Because &&
        // short-circuits, the flag is not read when the user check returns false. For example,
        // check false with flag true gives false.
        val resetPasswordEnabled = userHasResettablePassword.execute(Unit) &&
            repository.isFeatureEnabled(FEATURE_SETTINGS_RESET_PASSWORD_ENABLED)
        val purchaseHistoryEnabled = repository.isFeatureEnabled(FEATURE_SETTINGS_PURCHASE_HISTORY_ENABLED)

        // Every field is set explicitly, so the data class defaults of true never apply here.
        return SettingsFeatureFlags(
            isPersonalDetailsEnabled = personalDetailsEnabled,
            isChangeEmailEnabled = changeEmailEnabled,
            isResetPasswordEnabled = resetPasswordEnabled,
            isPurchaseHistoryEnabled = purchaseHistoryEnabled,
        )
    }
}
