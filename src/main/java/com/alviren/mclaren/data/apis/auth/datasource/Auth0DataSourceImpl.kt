/*
 * Implements AuthDataSource on top of the Auth0 Android SDK: browser login, signup and logout
 * through WebAuthProvider, credential storage in SecureCredentialsManager, profile reading and SSO
 * session transfer tokens. Login and signup share authenticate, which turns the SDK callback into
 * a coroutine result, keeps an earlier refresh token when the new credentials lack one, and saves
 * what it gets. Every read of stored credentials goes through getCredentials, which waits for the
 * manager's answer and also updates the resettable-password flag from the access token. SDK
 * AuthenticationExceptions become AuthError values through mapAuthException, and the public
 * methods report outcomes as Result values.
 */
package com.alviren.mclaren.data.apis.auth.datasource

import android.webkit.CookieManager
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.auth0.android.result.SSOCredentials
import com.alviren.mclaren.data.apis.auth.di.Auth0Audience
import com.alviren.mclaren.data.apis.auth.di.Auth0Scheme
import com.alviren.mclaren.data.apis.auth.helper.Auth0ClaimExtractor
import com.alviren.mclaren.data.apis.auth.usecase.HasResettablePasswordUpdater
import com.alviren.mclaren.domain.common.error.AuthError
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.user.model.UserProfile
import com.alviren.mclaren.lifecycle.provider.CurrentActivityProvider
import java.util.concurrent.CompletableFuture
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.annotation.Single

/**
 * Registered as a single Koin instance bound to AuthDataSource. The scheme and audience come from
 * qualified injections and are used to build the web login and logout requests.
 */
@Single(binds = [AuthDataSource::class])
class Auth0DataSourceImpl(
    private val auth0: Auth0,
    private val credentialsManager: SecureCredentialsManager,
    private val activityProvider: CurrentActivityProvider,
    private val logger: Logger,
    @param:Auth0Scheme private val scheme: String,
    @param:Auth0Audience private val audience: String,
    private val auth0ClaimExtractor: Auth0ClaimExtractor,
    private val userHasResettablePasswordUpdater: HasResettablePasswordUpdater,
) : AuthDataSource {

    /**
     * Reads the boolean claim from the given access token and passes a present value to the
     * updater. Any failure in extraction or in the update ends up inside the returned Result,
     * which is dropped here, so it never reaches the caller.
     */
    private fun extractAndUpdateHasResettablePassword(accessToken: String) {
        // A missing or unreadable claim leaves the stored flag untouched
        auth0ClaimExtractor.extractClaim<Boolean>(claim = "hasResettablePassword", accessToken = accessToken)
            .mapCatching { hasResettablePassword ->
                hasResettablePassword?.let {
                    userHasResettablePasswordUpdater.setUserHasResettablePassword(it)
                }
            }
    }

    /**
     * Branches are tested top to bottom and the first true flag wins, so an exception that is both
     * canceled and a network error becomes UserCanceled. Only cancellation maps to a Silent error;
     * every other case, including the fallback, is Displayable.
     */
    private fun mapAuthException(e: AuthenticationException): AuthError {
        val message = e.description
        return when {
            // User actions
            e.isCanceled -> AuthError.Silent.UserCanceled(message, e)
            e.isInvalidCredentials -> AuthError.Displayable.InvalidCredentials(message, e)
            e.isPasswordNotStrongEnough -> AuthError.Displayable.WeakPassword(message, e)
            e.isPasswordLeaked -> AuthError.Displayable.LeakedPassword(message, e)
            e.isPasswordAlreadyUsed -> AuthError.Displayable.PasswordAlreadyUsed(message, e)
            e.isTooManyAttempts -> AuthError.Displayable.TooManyAttempts(message, e)

            // Multi-factor authentication
            e.isMultifactorRequired || e.isMultifactorEnrollRequired ||
                e.isMultifactorCodeInvalid || e.isMultifactorTokenInvalid ->
                when {
                    // Both an invalid MFA code and an invalid MFA token fall through to
                    // InvalidMfaCode, because only the first two flags get their own branch.
                    e.isMultifactorRequired -> AuthError.Displayable.MfaRequired(message, e)
                    e.isMultifactorEnrollRequired -> AuthError.Displayable.MfaEnrollmentRequired(message, e)
                    else -> AuthError.Displayable.InvalidMfaCode(message, e)
                }

            // Network & connectivity
            e.isNetworkError -> AuthError.Displayable.NetworkError(message, e)

            // Auth flow states
            e.isAccessDenied -> AuthError.Displayable.AccessDenied(e.description, message, e)
            e.isVerificationRequired -> AuthError.Displayable.VerificationRequired(message, e)
            e.isInvalidConfiguration -> AuthError.Displayable.InvalidConfiguration(message, e)
            e.isInvalidAuthorizeURL -> AuthError.Displayable.InvalidAuthorizeUrl(message, e)
            e.isPKCENotAvailable -> AuthError.Displayable.PkceNotAvailable(message, e)
            e.isBrowserAppNotAvailable -> AuthError.Displayable.BrowserNotAvailable(message, e)
            e.isInvalidRefreshToken -> AuthError.Displayable.InvalidRefreshToken(message, e)
            e.isRefreshTokenDeleted -> AuthError.Displayable.RefreshTokenDeleted(message, e)
            e.isIdTokenValidationError -> AuthError.Displayable.IdTokenValidationError(message, e)
            // Anything unmatched becomes Unknown with a debug text built from the code and the
            // description, for example code "x" and description "y" give "x: y".
            e.isLoginRequired -> AuthError.Displayable.LoginRequired(message, e)

            // Fallback
            else -> AuthError.Displayable.Unknown(
                debugMessage = "${e.code}: ${e.description}",
                message,
                e,
            )
        }
    }

    /**
     * Shared by login and signup, which differ only in extraParams. The result is failure when no
     * activity is available, when the SDK reports an error (as a mapped AuthError) or when saving
     * throws inside mapCatching.
     */
    private suspend fun authenticate(extraParams: Map<String, String>): Result<Unit> {
        val activity = activityProvider.get()
            ?: run {
                val errorMsg = "No current activity available for authentication"
                logger.e(errorMsg)
                // This failure is a plain Exception rather than an AuthError, so callers that
                // check for AuthError do not match it.
                return Result.failure(Exception(errorMsg))
            }

        logger.d("Starting WebAuthProvider login with scheme: $scheme, audience: $audience")

        return suspendCancellableCoroutine<Result<Credentials>> { continuation ->
            WebAuthProvider.login(auth0)
                .withScheme(scheme)
                .withScope("openid profile email offline_access")
                .withAudience("https://$audience")
                .withParameters(extraParams)
                .start(
                    activity,
                    object : Callback<Credentials, AuthenticationException> {
                        override fun onSuccess(result: Credentials) {
                            logger.d("Authentication successful, refreshToken present: ${result.refreshToken != null}")
                            continuation.resume(
                                Result.success(
                                    result,
                                ),
                            )
                        }

                        override fun onFailure(error: AuthenticationException) {
                            logger.e("Authentication failed: ${error.description}", error)
                            // Errors are delivered as a failed Result instead of
                            // resumeWithException, so the outer mapCatching is skipped and the
                            // AuthError is returned unchanged.
                            continuation.resume(Result.failure(mapAuthException(error)))
                        }
                    },
                )
        }.mapCatching { newCredentials ->
            val credentials = if (newCredentials.refreshToken == null) {
                logger.d("New credentials missing refresh token, attempting to preserve existing")
                // The earlier credentials are read before the new ones are saved, so their refresh
                // token is carried over; if none are stored, the new credentials are saved without
                // one. This read also updates the resettable-password flag from the old access
                // token.
                getCredentials().getOrNull()?.let {
                    newCredentials.copy(refreshToken = it.refreshToken)
                } ?: newCredentials
            } else {
                logger.d("Using new credentials with refresh token")
                newCredentials
            }
            logger.d("Saving credentials to manager")
            credentialsManager.saveCredentials(credentials)
            Unit
        }
    }

    /**
     * Turns the callback API into a blocking call: future.get() holds the calling thread until one
     * of the callbacks completes the future. The manager may refresh expired credentials before
     * answering.
     */
    private fun getCredentials(): Result<Credentials> {
        logger.d("Fetching credentials from Auth0")
        val future = CompletableFuture<Result<Credentials>>()
        credentialsManager.getCredentials(
            object : Callback<Credentials, CredentialsManagerException> {
                override fun onSuccess(result: Credentials) {
                    // The flag is updated before the future completes, so it is already up to date
                    // when the caller receives the credentials.
                    extractAndUpdateHasResettablePassword(result.accessToken)
                    logger.d("Successfully fetched credentials")
                    future.complete(Result.success(result))
                }

                override fun onFailure(error: CredentialsManagerException) {
                    logger.e("Failed to fetch credentials: ${error.message}", error)
                    future.complete(Result.failure(error))
                }
            },
        )
        return future.get()
    }

    override suspend fun getSessionTransferToken(): Result<String> {
        logger.d("Getting session transfer token")

        // A stored set with no refresh token becomes a failure with "Invalid Refresh Token", which
        // is returned as is, because its type already matches Result<String>.
        val refreshTokenResult = getCredentials()
            .mapCatching { it.refreshToken ?: error("Invalid Refresh Token") }

        refreshTokenResult.onFailure { logger.e("Failed to get refresh token", it) }

        if (refreshTokenResult.isFailure) return refreshTokenResult

        return runCatching {
            val refreshToken = refreshTokenResult.getOrThrow()
            logger.d("Initiating SSO exchange with refresh token")

            // The SSO exchange trades the refresh token for a session transfer token. Exceptions
            // from the callbacks, including the mapped AuthError, come out of
            // suspendCancellableCoroutine and are caught by runCatching into a failed Result.
            val authClient = AuthenticationAPIClient(auth0)
            suspendCancellableCoroutine<String> { continuation ->
                authClient.ssoExchange(refreshToken)
                    .start(
                        object : Callback<SSOCredentials, AuthenticationException> {
                            override fun onSuccess(result: SSOCredentials) {
                                logger.d("SSO exchange successful, new refreshToken present: ${result.refreshToken != null}")
                                val sessionToken = result.sessionTransferToken
                                // Stored credentials are read again inside the callback, so the
                                // save below acts on the latest stored set and not on the one read
                                // before the exchange.
                                val currentCredentials = getCredentials().getOrNull()

                                // If the exchange returned a new refresh token, it replaces the
                                // stored one. Otherwise the token that was sent is written back.
                                // When no credentials could be read, nothing is saved in either
                                // branch.
                                if (result.refreshToken != null && currentCredentials != null) {
                                    logger.d("Merging new refresh token into existing credentials")
                                    val mergedCredentials = currentCredentials.copy(refreshToken = result.refreshToken)
                                    credentialsManager.saveCredentials(mergedCredentials)
                                } else {
                                    logger.d("Preserving original refresh token in credentials")
                                    currentCredentials?.let {
                                        val preservedCredentials = it.copy(refreshToken = refreshToken)
                                        credentialsManager.saveCredentials(preservedCredentials)
                                    }
                                }

                                // Credentials are saved before this check, so an empty token still
                                // leaves the refresh token updated while the call fails.
                                if (sessionToken.isNotEmpty()) {
                                    logger.d("Session transfer token obtained successfully")
                                    continuation.resume(sessionToken)
                                } else {
                                    logger.e("Session transfer token is empty")
                                    continuation.resumeWithException(
                                        IllegalStateException("Invalid sessionTransfer Token"),
                                    )
                                }
                            }

                            override fun onFailure(error: AuthenticationException) {
                                logger.e("SSO exchange failed: ${error.description}", error)
                                continuation.resumeWithException(mapAuthException(error))
                            }
                        },
                    )
            }
        }
    }

    companion object {
        /**
         * Key under which the user's extra profile info holds the subscription tier.
         */
        const val SUBSCRIBER_TIER_STRING = "tier"
    }

    /**
     * Builds the profile from the user info in the stored credentials. An empty or null id makes
     * check throw, so the result is a failure with "Invalid profile".
     */
    override suspend fun getUserProfile(): Result<UserProfile> {
        logger.d("Getting user profile from credentials")
        return getCredentials()
            .mapCatching {
                it.user.also { user ->
                    check(!user.id.isNullOrEmpty()) { "Invalid profile" }
                }.let { user ->
                    UserProfile(
                        id = user.id ?: "",
                        email = user.email ?: "",
                        givenName = user.givenName ?: "",
                        tier = Tier.fromString(user.extraInfo[SUBSCRIBER_TIER_STRING].toString()),
                    )
                }.also { logger.d("User profile retrieved") }
            }
            .onFailure { logger.e("Failed to get user profile", it) }
    }

    override suspend fun login(): Result<Unit> {
        logger.d("Starting login flow")
        return authenticate(emptyMap())
    }

    /**
     * The missing-activity check runs inside the coroutine block, so it resumes with a failure and
     * returns from the lambda rather than from signOut.
     */
    override suspend fun signOut(): Result<Unit> {
        logger.d("Starting sign out flow")
        return suspendCancellableCoroutine { continuation ->
            val activity = activityProvider.get()
                ?: run {
                    val errorMsg = "No current activity available for signOut"
                    logger.e(errorMsg)
                    continuation.resume(Result.failure(Exception(errorMsg)))
                    return@suspendCancellableCoroutine
                }

            WebAuthProvider.logout(auth0)
                .withScheme(scheme)
                .start(
                    activity,
                    object : Callback<Void?, AuthenticationException> {
                        override fun onSuccess(result: Void?) {
                            logger.d("Sign out successful, clearing credentials")
                            // Stored credentials are cleared only after the browser logout
                            // succeeds; on failure they stay, and the mapped error is returned.
                            credentialsManager.clearCredentials()
                            continuation.resume(Result.success(Unit))
                            // Session cookies are removed after the caller has been resumed, with
                            // no completion callback, so nothing waits for this step.
                            CookieManager.getInstance().removeSessionCookies(null)
                        }

                        override fun onFailure(error: AuthenticationException) {
                            logger.e("Sign out failed: ${error.description}", error)
                            continuation.resume(Result.failure(mapAuthException(error)))
                        }
                    },
                )
        }
    }

    override suspend fun signup(): Result<Unit> {
        logger.d("Starting signup flow")
        // screen_hint=signup is sent as an extra authorize parameter, so the login page opens on
        // its signup screen; the rest of the flow matches login.
        return authenticate(mapOf("screen_hint" to "signup"))
    }
}
