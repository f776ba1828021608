/*
 * Copies feature flag values into either the security or the settings screen state, with the
 * target picked by kind.
 */
package app.nav.graphs

import com.alviren.mclaren.domain.featureflags.usecase.SettingsFeatureFlags
import com.alviren.mclaren.presentation.features.security.SecurityScreenState
import com.alviren.mclaren.presentation.features.settings.SettingsScreenState

class SettingsStateFlagUpdater(
    val flags: SettingsFeatureFlags,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Kind 0 needs a SecurityScreenState and takes only the reset password flag. Any other kind
     * needs a SettingsScreenState and stores the whole flags object.
     */
    override fun invoke(state: Any?): Any? = if (kind == 0) {
        (state as SecurityScreenState).copy(
            isResetPasswordEnabled = flags.isResetPasswordEnabled,
        )
    } else {
        (state as SettingsScreenState).copy(
            featureFlags = flags,
        )
    }
}
