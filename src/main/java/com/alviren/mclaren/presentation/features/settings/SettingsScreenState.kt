/*
 * Immutable snapshot of the settings screen, which SettingsRoute collects from the view model; the
 * defaults describe a logged-out, idle screen with an empty version and no error.
 */
package com.alviren.mclaren.presentation.features.settings

import androidx.compose.runtime.Stable
import com.alviren.mclaren.domain.common.error.AuthError
import com.alviren.mclaren.domain.featureflags.usecase.SettingsFeatureFlags
import com.alviren.mclaren.mvi.state.State

@Stable
data class SettingsScreenState(
    val isLoggedIn: Boolean = false,
    val appVersion: String = "",
    val isLoading: Boolean = false,
    val featureFlags: SettingsFeatureFlags = SettingsFeatureFlags(),
    val error: AuthError.Displayable? = null
) : State
