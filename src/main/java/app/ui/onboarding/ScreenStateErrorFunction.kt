/*
 * Builds a reducer that writes a displayable auth error into a screen state and turns its loading
 * flag off. The mode set at construction decides which state type invoke casts its input to. Mode
 * 0 expects the guest-user confirmation state, 1 and 2 the signup state, 3 to 5 the club state and
 * 6 the security state. Modes 7, 8 and any other value expect the settings state. A state of
 * another type makes the cast throw.
 */
package app.ui.onboarding

import com.alviren.mclaren.domain.common.error.AuthError
import com.alviren.mclaren.presentation.features.club.ClubScreenState
import com.alviren.mclaren.presentation.features.onboarding.guestuserconfirmation.GuestUserConfirmationState
import com.alviren.mclaren.presentation.features.onboarding.mrcsignup.MrcSignupScreenState
import com.alviren.mclaren.presentation.features.security.SecurityDialogState
import com.alviren.mclaren.presentation.features.security.SecurityScreenState
import com.alviren.mclaren.presentation.features.settings.SettingsScreenState

/**
 * error may be null, and then every mode except 6 writes null into the state's error field.
 */
class ScreenStateErrorFunction(
    private val error: AuthError.Displayable?,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        when (mode) {
            // For example, mode 0 with error E returns the guest state with error E and isLoading
            // false, and all other fields keep their values.
            0 -> { return (state as GuestUserConfirmationState).copy(error = error, isLoading = false) }
            1 -> { return (state as MrcSignupScreenState).copy(error = error, isLoading = false) }
            2 -> { return (state as MrcSignupScreenState).copy(error = error, isLoading = false) }
            3 -> {
                return (state as ClubScreenState).copy(
                    error = error,
                    isLoading = false,
                )
            }

            4 -> {
                return (state as ClubScreenState).copy(
                    error = error,
                    isLoading = false,
                )
            }

            5 -> {
                return (state as ClubScreenState).copy(
                    error = error,
                    isLoading = false,
                )
            }

            // This mode puts the error into dialogState, not into an error field: a non-null error
            // becomes a DeleteError dialog, and a null error sets dialogState to null.
            6 -> {
                val current = state as SecurityScreenState
                return current.copy(
                    isLoading = false,
                    dialogState = error?.let { SecurityDialogState.DeleteError(it) },
                )
            }

            7 -> { return (state as SettingsScreenState).copy(error = error, isLoading = false) }
            8 -> { return (state as SettingsScreenState).copy(error = error, isLoading = false) }
            else -> { return (state as SettingsScreenState).copy(error = error, isLoading = false) }
        }
    }
}
