/*
 * Turns a caught error into a copy of one of three screen states that carries the error's message
 * for display.
 */
package app.screens

import com.alviren.mclaren.domain.common.error.AuthError
import com.alviren.mclaren.presentation.features.privacy.PrivacyScreenState
import com.alviren.mclaren.presentation.features.security.SecurityDialogState
import com.alviren.mclaren.presentation.features.security.SecurityScreenState
import com.alviren.mclaren.presentation.features.settings.SettingsScreenState

/**
 * kind picks the screen state type. state must be that type, or the cast throws ClassCastException.
 */
class ErrorStateReducer(
    val kind: Int,
    val error: Throwable
) : Function1<Any?, Any?> {
    override fun invoke(state: Any?) = when (kind) {
        // Privacy state stores the message as it is, so an error with no message gives null.
        0 -> (state as PrivacyScreenState).copy(errorMessage = error.message)
        // Security state also clears loading; this branch and the settings one wrap the message in
        // AuthError.Displayable.Unknown, with an empty string when it is null.
        1 -> (state as SecurityScreenState).copy(
            isLoading = false,
            dialogState = SecurityDialogState.ResetPasswordError(AuthError.Displayable.Unknown(error.message ?: ""))
        )

        else -> (state as SettingsScreenState).copy(error = AuthError.Displayable.Unknown(error.message ?: ""))
    }
}
