/*
 * Tracks the signed-in user's profile and exposes it as a hot state flow that starts as
 * UserProfile.ANONYMOUS. Login and signup call AuthRepository, and on success they run
 * refreshSession, which checks the tokens and then fetches the profile through
 * GetUserProfileUseCase. Sign-out, account deletion, a token failure and a profile failure all
 * write ANONYMOUS to the state and clear the analytics user id. refreshSession holds a mutex, so
 * concurrent refreshes run one after another and lastRefreshMs is read and written only under that
 * lock.
 */
package com.alviren.mclaren.data.apis.auth.session

import com.alviren.maclaren.domain.datetime.TimeProvider
import com.alviren.mclaren.data.apis.auth.repository.UserProfileRepository
import com.alviren.mclaren.data.apis.auth.usecase.GetUserProfileUseCase
import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.analytics.AnalyticsDispatcher
import com.alviren.mclaren.domain.auth.repository.AuthRepository
import com.alviren.mclaren.domain.auth.session.AuthService
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.notifications.ClearPushTokenUseCase
import com.alviren.mclaren.domain.user.model.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.annotation.Single

@Single(binds = [AuthService::class])
internal class AuthServiceImpl(
    private val authRepository: AuthRepository,
    private val userProfileRepository: UserProfileRepository,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val timeProvider: TimeProvider,
    private val logger: Logger,
    private val clearPushTokenUseCase: ClearPushTokenUseCase,
    private val profileTtlMs: Long = 0L,
) : AuthService {
    // User profile emitted in a hot flow
    private val userProfileState: MutableStateFlow<UserProfile> = MutableStateFlow(UserProfile.ANONYMOUS)
    /**
     * Kotlin's Mutex is not reentrant, so nothing running inside refreshSession's lock may call
     * refreshSession again, or it will suspend forever.
     */
    private val refreshMutex = Mutex()

    /**
     * Stays 0 until the first profile fetch succeeds, so the first fetch runs once the current
     * time exceeds profileTtlMs.
     */
    private var lastRefreshMs: Long = 0L

    override suspend fun performLogin(): Result<Unit> {
        logger.d("Performing login")
        val result = authRepository.login()

        // The repository result is returned unchanged, and refreshSession finishes before this
        // method returns. A refresh failure only shows up as an anonymous profile in the flow; it
        // does not change this Result.
        if (result.isSuccess) {
            logger.d("Login successful, refreshing session")
            refreshSession()
        }

        result.exceptionOrNull()?.let {
            logger.e("Login failed: ${it.message}", it)
        }

        return result
    }

    override suspend fun performSignup(): Result<Unit> {
        logger.d("Performing signup")
        val result = authRepository.signup()

        if (result.isSuccess) {
            logger.d("Signup successful, refreshing session")
            refreshSession()
        }

        result.exceptionOrNull()?.let {
            logger.e("Signup failed: ${it.message}", it)
        }

        return result
    }

    override suspend fun performSignOut(): Result<Unit> {
        logger.d("Performing signOut")
        val result = authRepository.signOut()

        if (result.isSuccess) {
            logger.d("SignOut successful, emitting anonymous user")
            userProfileState.value = UserProfile.ANONYMOUS
            analyticsDispatcher.setUserId(null)
            // The push token was tracked for the signed-in customer; signing out clears it.
            clearPushTokenUseCase()
        }

        result.exceptionOrNull()?.let {
            logger.e("SignOut failed: ${it.message}", it)
        }

        return result
    }

    override suspend fun performDeleteAccount(): Result<Unit> {
        return try {
            logger.d("Performing account deletion")
            when (val response = userProfileRepository.deleteAccount()) {
                is ApiResponse.Success -> {
                    logger.d("Account deletion successful, clearing session and signing out")
                    userProfileState.value = UserProfile.ANONYMOUS
                    analyticsDispatcher.setUserId(null)
                    // getOrThrow turns a failed sign-out into an exception, which the catch below
                    // turns into Result.failure, even though the server-side deletion already
                    // succeeded.
                    performSignOut().getOrThrow()
                }

                is ApiResponse.Failure -> {
                    // An Error response carries a payload rather than a throwable, so it is
                    // wrapped in a plain Exception whose message is the payload's string form.
                    val throwable = when (response) {
                        is ApiResponse.Failure.Exception -> response.throwable
                        is ApiResponse.Failure.Error -> Exception("${response.payload}")
                    }
                    logger.e("Account deletion failed: ${throwable.message}", throwable)
                    throw throwable
                }
            }
            Result.success(Unit)
        } catch (throwable: Throwable) {
            // Receives both the failure rethrown from the branch above and any exception from the
            // sign-out step, so callers always get a Result rather than an exception.
            logger.e("Account deletion failed: ${throwable.message}", throwable)
            Result.failure(throwable)
        }
    }

    override suspend fun refreshSession() {
        refreshMutex.withLock {
            logger.d("Refreshing session")
            refreshAuthTokens()
                .onSuccess {
                    logger.d("Auth tokens are valid. Trying to fetch User Profile.")
                    // force is true, so only the TTL check inside refreshUserProfile can skip the
                    // fetch.
                    refreshUserProfile(true)
                }.onFailure { throwable ->
                    logger.e("Failed to refresh auth tokens due to ${throwable.message}")
                    userProfileState.value = UserProfile.ANONYMOUS
                    analyticsDispatcher.setUserId(null)
                }
        }
    }

    private suspend fun refreshAuthTokens(): Result<UserProfile?> {
        return authRepository.getUserProfile()
    }

    private suspend fun refreshUserProfile(force: Boolean) {
        // Take profileTtlMs = 60000, lastRefreshMs = 1000 and now = 50000: the elapsed 49000 is
        // within the TTL, so the fetch is skipped. With the default TTL of 0, the fetch is skipped
        // only when the clock has not moved past lastRefreshMs.
        val now = timeProvider.currentEpochMillis()
        // Fetches only when requested and the cached profile is older than the TTL
        if (!force || (now - lastRefreshMs) <= profileTtlMs) {
            logger.d("User profile refresh skipped.")
            return
        }

        when (val response = getUserProfileUseCase.execute(Unit)) {
            is ApiResponse.Success -> {
                logger.d("Session refreshed successfully for user")
                // lastRefreshMs advances only on success, so after a failed fetch the next refresh
                // tries again whatever the TTL.
                lastRefreshMs = now
                userProfileState.value = response.data
                analyticsDispatcher.setUserId(response.data.email)
            }

            is ApiResponse.Failure -> {
                logger.e("Failed to get user profile")
                userProfileState.value = UserProfile.ANONYMOUS
                analyticsDispatcher.setUserId(null)
            }
        }
    }

    /**
     * New collectors get the current profile at once. StateFlow does not emit a value equal to the
     * previous one, so repeated writes of ANONYMOUS emit nothing.
     */
    override fun userProfileFlow(): Flow<UserProfile?> {
        /* Returns the userProfileState as a read-only StateFlow. */

        return userProfileState.asStateFlow()
    }
}
