/*
 * Shows a modal alert for a sign-in error of type AuthError.Displayable, with a fixed title, one
 * dismiss button and a message chosen for the error's kind. AuthErrorDialog builds the Material 3
 * AlertDialog, and the private toErrorMessage helper maps each Displayable subtype to its string
 * resource. That when has no else branch and is used as a value, so the compiler requires it to
 * cover every subtype, and a new displayable error won't build until it gets a message here.
 */
package com.alviren.mclaren.presentation.shared.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.domain.common.error.AuthError
import com.alviren.mclaren.presentation.resources.R

/**
 * onDismiss runs both from the button and from any dismiss request, such as a back press or a tap
 * outside. AlertDialog stays on screen while it is composed, so the caller must stop composing it
 * to close it.
 */
@Composable
fun AuthErrorDialog(
    error: AuthError.Displayable,
    onDismiss: () -> Unit,
) {
    // The title and the button text are the same for every error, and only the text slot depends
    // on error.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                // Labels are read with stringResource, so they follow the app's current locale and
                // configuration.
                Text(
                    stringResource(id = R.string.authentication_error_button_dismiss)
                )
            }
        },
        title = {
            Text(
                stringResource(id = R.string.authentication_error_title)
            )
        },
        text = {
            Text(
                toErrorMessage(error)
            )
        },
    )
}

/**
 * The message the user sees for each kind of sign-in error.
 */
@Composable
private fun toErrorMessage(error: AuthError.Displayable): String = stringResource(
    when (error) {
        is AuthError.Displayable.InvalidCredentials -> R.string.auth_error_invalid_credentials
        is AuthError.Displayable.WeakPassword -> R.string.auth_error_weak_password
        is AuthError.Displayable.LeakedPassword -> R.string.auth_error_leaked_password
        is AuthError.Displayable.PasswordAlreadyUsed -> R.string.auth_error_password_already_used
        is AuthError.Displayable.TooManyAttempts -> R.string.auth_error_too_many_attempts
        is AuthError.Displayable.MfaRequired -> R.string.auth_error_mfa_required
        is AuthError.Displayable.MfaEnrollmentRequired -> R.string.auth_error_mfa_enrollment_required
        is AuthError.Displayable.InvalidMfaCode -> R.string.auth_error_invalid_mfa_code
        is AuthError.Displayable.NetworkError -> R.string.auth_error_network
        is AuthError.Displayable.VerificationRequired -> R.string.auth_error_verification_required
        is AuthError.Displayable.AccessDenied -> R.string.auth_error_access_denied
        is AuthError.Displayable.InvalidConfiguration -> R.string.auth_error_invalid_configuration
        is AuthError.Displayable.InvalidAuthorizeUrl -> R.string.auth_error_invalid_authorize_url
        is AuthError.Displayable.PkceNotAvailable -> R.string.auth_error_pkce_not_available
        is AuthError.Displayable.BrowserNotAvailable -> R.string.auth_error_browser_not_available
        is AuthError.Displayable.InvalidRefreshToken -> R.string.auth_error_invalid_refresh_token
        is AuthError.Displayable.RefreshTokenDeleted -> R.string.auth_error_refresh_token_deleted
        is AuthError.Displayable.IdTokenValidationError -> R.string.auth_error_id_token_validation
        is AuthError.Displayable.LoginRequired -> R.string.auth_error_login_required
        is AuthError.Displayable.Unknown -> R.string.auth_error_unknown
    }
)
