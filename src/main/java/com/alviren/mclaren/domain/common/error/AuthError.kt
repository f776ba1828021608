/*
 * Models authentication failures as exceptions in two sealed branches, so they can be thrown and
 * later sorted with a when. Displayable holds kinds meant for the user, and Silent holds kinds
 * that end the flow quietly. Every constructor passes message and cause on to Exception, so the
 * standard message and cause properties return them.
 */
package com.alviren.mclaren.domain.common.error

/**
 * Failure of an authentication flow. Displayable errors are shown to the user, Silent ones (such
 * as the user closing the login page) are not.
 */
sealed class AuthError(
    message: String?,
    cause: Throwable?,
) : Exception(message, cause) {

    /**
     * Sealed, so a when over the shown error kinds needs no else branch.
     */
    sealed class Displayable(
        message: String?,
        cause: Throwable?,
    ) : AuthError(message, cause) {

        /**
         * Each kind below is a plain class with no state of its own, so callers tell them apart
         * only by type, for example with is checks. Equality is identity.
         */
        class InvalidCredentials(message: String?, cause: Throwable?) : Displayable(message, cause)

        class WeakPassword(message: String?, cause: Throwable?) : Displayable(message, cause)

        class LeakedPassword(message: String?, cause: Throwable?) : Displayable(message, cause)

        class PasswordAlreadyUsed(message: String?, cause: Throwable?) : Displayable(message, cause)

        class TooManyAttempts(message: String?, cause: Throwable?) : Displayable(message, cause)

        class MfaRequired(message: String?, cause: Throwable?) : Displayable(message, cause)

        class MfaEnrollmentRequired(message: String?, cause: Throwable?) : Displayable(message, cause)

        class InvalidMfaCode(message: String?, cause: Throwable?) : Displayable(message, cause)

        class NetworkError(message: String?, cause: Throwable?) : Displayable(message, cause)

        class VerificationRequired(message: String?, cause: Throwable?) : Displayable(message, cause)

        /**
         * AccessDenied carries description separately from the Exception message, so both can be
         * kept.
         */
        class AccessDenied(
            val description: String?,
            message: String?,
            cause: Throwable?,
        ) : Displayable(message, cause)

        /**
         * Every kind except Unknown takes message and cause without defaults, so both must be
         * passed explicitly, even as null.
         */
        class InvalidConfiguration(message: String?, cause: Throwable?) : Displayable(message, cause)

        class InvalidAuthorizeUrl(message: String?, cause: Throwable?) : Displayable(message, cause)

        class PkceNotAvailable(message: String?, cause: Throwable?) : Displayable(message, cause)

        class BrowserNotAvailable(message: String?, cause: Throwable?) : Displayable(message, cause)

        class InvalidRefreshToken(message: String?, cause: Throwable?) : Displayable(message, cause)

        class RefreshTokenDeleted(message: String?, cause: Throwable?) : Displayable(message, cause)

        class IdTokenValidationError(message: String?, cause: Throwable?) : Displayable(message, cause)

        class LoginRequired(message: String?, cause: Throwable?) : Displayable(message, cause)

        /**
         * debugMessage keeps the raw details of an error no other kind matched; it is not shown
         * to the user.
         */
        class Unknown(
            val debugMessage: String,
            message: String? = null,
            cause: Throwable? = null,
        ) : Displayable(message, cause)
    }

    /**
     * Errors that end the flow without telling the user.
     */
    sealed class Silent(
        message: String?,
        cause: Throwable?,
    ) : AuthError(message, cause) {

        /**
         * UserCanceled is the only Silent kind, so a when over Silent has a single branch.
         */
        class UserCanceled(message: String?, cause: Throwable?) : Silent(message, cause)
    }
}
