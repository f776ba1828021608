/*
 * Session-level authentication contract that exposes the current profile as a Flow of nullable
 * UserProfile and suspending account actions.
 */
package com.alviren.mclaren.domain.auth.session

import com.alviren.mclaren.domain.user.model.UserProfile
import kotlinx.coroutines.flow.Flow

/**
 * Domain contract for user authentication and session management.
 */
interface AuthService {
    fun userProfileFlow(): Flow<UserProfile?>

    suspend fun performLogin(): Result<Unit>
    suspend fun performSignup(): Result<Unit>

    suspend fun performDeleteAccount(): Result<Unit>

    /**
     * Unlike the other actions here, this returns no Result, so callers cannot read its outcome.
     */
    suspend fun refreshSession()
    suspend fun performSignOut(): Result<Unit>
}
