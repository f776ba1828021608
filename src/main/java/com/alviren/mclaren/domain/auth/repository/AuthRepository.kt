/*
 * Suspending authentication contract whose operations report their outcome through Kotlin Result,
 * with the profile and token calls carrying a value on success.
 */
package com.alviren.mclaren.domain.auth.repository

import com.alviren.mclaren.domain.user.model.UserProfile

interface AuthRepository {
    suspend fun login(): Result<Unit>
    suspend fun signup(): Result<Unit>
    suspend fun getUserProfile(): Result<UserProfile>
    suspend fun getSessionTransferToken(): Result<String>
    suspend fun signOut(): Result<Unit>
}
