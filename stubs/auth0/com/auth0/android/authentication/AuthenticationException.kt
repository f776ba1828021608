// Stand-in for the Auth0 Android SDK 3.x (not served here): the error of a failed sign-in, sign-out, refresh or exchange.
package com.auth0.android.authentication

/**
 * An error answer of the authorization server: an OAuth error [code] (or an "a0." code for
 * failures on the device) and its human readable [description]. The is* flags classify it.
 */
class AuthenticationException(
    val code: String,
    val description: String,
    cause: Throwable? = null,
) : RuntimeException(description, cause) {

    val isCanceled: Boolean get() = code == CODE_CANCELED
    val isInvalidCredentials: Boolean get() = code == CODE_INVALID_USER_PASSWORD
    val isPasswordNotStrongEnough: Boolean get() = code == CODE_INVALID_PASSWORD
    val isPasswordLeaked: Boolean get() = code == CODE_PASSWORD_LEAKED
    val isPasswordAlreadyUsed: Boolean get() = code == CODE_PASSWORD_ALREADY_USED
    val isTooManyAttempts: Boolean get() = code == CODE_TOO_MANY_ATTEMPTS
    val isMultifactorRequired: Boolean get() = code == CODE_MFA_REQUIRED
    val isMultifactorEnrollRequired: Boolean get() = code == CODE_MFA_ENROLL_REQUIRED
    val isMultifactorCodeInvalid: Boolean get() = code == CODE_MFA_CODE_INVALID
    val isMultifactorTokenInvalid: Boolean get() = code == CODE_MFA_TOKEN_INVALID
    /**
     * Here any IOException cause counts, whereas the SDK wraps network failures in
     * NetworkErrorException and tests for that class.
     */
    val isNetworkError: Boolean get() = cause is java.io.IOException
    val isAccessDenied: Boolean get() = code == CODE_ACCESS_DENIED
    val isVerificationRequired: Boolean get() = code == CODE_REQUIRES_VERIFICATION
    val isInvalidConfiguration: Boolean get() = code == CODE_INVALID_CONFIGURATION
    val isInvalidAuthorizeURL: Boolean get() = code == CODE_INVALID_AUTHORIZE_URL
    val isPKCENotAvailable: Boolean get() = code == CODE_PKCE_NOT_AVAILABLE
    val isBrowserAppNotAvailable: Boolean get() = code == CODE_BROWSER_NOT_AVAILABLE
    val isInvalidRefreshToken: Boolean
        get() = code == CODE_INVALID_GRANT && description == DESCRIPTION_INVALID_REFRESH_TOKEN
    val isRefreshTokenDeleted: Boolean
        get() = code == CODE_INVALID_GRANT && description == DESCRIPTION_REFRESH_TOKEN_DELETED
    val isIdTokenValidationError: Boolean get() = code == CODE_ID_TOKEN_VALIDATION
    val isLoginRequired: Boolean get() = code == CODE_LOGIN_REQUIRED

    internal companion object {
        const val CODE_CANCELED = "a0.authentication_canceled"
        const val CODE_INVALID_USER_PASSWORD = "invalid_user_password"
        const val CODE_INVALID_PASSWORD = "invalid_password"
        const val CODE_PASSWORD_LEAKED = "password_leaked"
        const val CODE_PASSWORD_ALREADY_USED = "password_already_used"
        const val CODE_TOO_MANY_ATTEMPTS = "too_many_attempts"
        const val CODE_MFA_REQUIRED = "mfa_required"
        const val CODE_MFA_ENROLL_REQUIRED = "mfa_enroll_required"
        const val CODE_MFA_CODE_INVALID = "mfa_code_invalid"
        const val CODE_MFA_TOKEN_INVALID = "mfa_token_invalid"
        const val CODE_ACCESS_DENIED = "access_denied"
        const val CODE_REQUIRES_VERIFICATION = "requires_verification"
        const val CODE_INVALID_CONFIGURATION = "a0.invalid_configuration"
        const val CODE_INVALID_AUTHORIZE_URL = "a0.invalid_authorize_url"
        const val CODE_PKCE_NOT_AVAILABLE = "a0.pkce_not_available"
        const val CODE_BROWSER_NOT_AVAILABLE = "a0.browser_not_available"
        const val CODE_INVALID_GRANT = "invalid_grant"
        const val CODE_ID_TOKEN_VALIDATION = "a0.id_token_validation"
        const val CODE_LOGIN_REQUIRED = "login_required"

        const val DESCRIPTION_INVALID_REFRESH_TOKEN = "Unknown or invalid refresh token."
        const val DESCRIPTION_REFRESH_TOKEN_DELETED = "The refresh token belongs to a user that no longer exists."
    }
}
